// Stand-in for the popup library (not served): only the member app.callback uses.
package com.lxj.xpopup.util;

public final class XPopupUtils {
    /** Runs the task handed to it. */
    public static void b(Runnable task) {
        task.run();
    }
}
