// Stand-in for the maker's SDK (not served): only the member app.callback uses.
package stark.common.basic.utils;

import android.graphics.Bitmap;

public final class BitmapUtil {
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
