// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android.util;

import android.content.Context;
import android.util.Log;

/** The SDK's log, written through android.util.Log under a tag named after the app. */
public final class PPLog {
    private static String tag = "PPSDK";

    private PPLog() {
    }

    public static void setup(Context context) {
        tag = "PPSDK:" + context.getPackageName();
    }

    public static void debug(String message) {
        Log.d(tag, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
