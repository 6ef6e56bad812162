// Stand-in for LogUtil of the library LitePal 1.x (org.litepal.util), written for this project (not
// the library's code).
package org.litepal.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tagName, String message) {
        // This logs every message, while LitePal's LogUtil skips it when its level is set above
        // debug.
        Log.d(tagName, message);
    }
}
