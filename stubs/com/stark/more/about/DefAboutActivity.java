// Stand-in screen (README).
package com.stark.more.about;

import stark.common.basic.base.ScreenStandIn;

public class DefAboutActivity extends ScreenStandIn {
}
