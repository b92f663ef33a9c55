// Stand-in for the maker's SDK (not served): the click on a permission rationale.
package stark.common.basic.utils;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

public final class StkPermissionHelper {
    /** The rationale's click lets the permission request go on. */
    public static void handleClick(PermissionUtils.OnRationaleListener.ShouldRequest request, View view) {
        request.again(true);
    }
}
