// Stands in for the location SDK's internal log class (only the members this project calls).
package jp.evvetro.android.j;

import android.content.Context;

import jp.evvetro.android.util.PPLog;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }

    /** Sets up the log. */
    public void a(Context context) {
        PPLog.setup(context);
    }

    public void b(String message) {
        PPLog.debug(message);
    }

    public void b(String message, Throwable t) {
        PPLog.error(message, t);
    }
}
