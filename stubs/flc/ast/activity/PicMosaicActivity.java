// Stand-in screen (README).
package flc.ast.activity;

import stark.common.basic.base.ScreenStandIn;

public class PicMosaicActivity extends ScreenStandIn {
}
