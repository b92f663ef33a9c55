// Stand-in screen (README).
package stark.common.basic.base;

public class BaseNoModelWebViewActivity extends ScreenStandIn {
}
