// Stand-in screen (README).
package com.stark.jigsaw.pinct;

import stark.common.basic.base.ScreenStandIn;

public class PinChangTuActivity extends ScreenStandIn {
}
