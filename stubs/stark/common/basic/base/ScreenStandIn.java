// Stand-in base of the app's screens (whole editing screens are not rebuilt): a click closes the screen.
package stark.common.basic.base;

import android.app.Activity;
import android.view.View;

public class ScreenStandIn extends Activity {
    public static void handleClick(Activity screen, View view) {
        screen.finish();
    }
}
