// Stand-in for the maker's SDK (not served): the exit dialog.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DefExitAppDialog extends Dialog {
    public DefExitAppDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
    }

    /** Confirming the exit closes the dialog and the screen that shows it. */
    public static void handleClick(DefExitAppDialog dialog, View view) {
        dialog.dismiss();
        dialog.getOwnerActivity().finish();
    }
}
