// Stands in for the location SDK's internal geo controller (only the members this project calls).
package jp.evvetro.android.c;

import android.content.Context;

import jp.evvetro.android.j.a.i_2;

/** Stops geo detection. */
public final class e_2 {
    public static final Companion a_4 = new Companion();
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public void n(Context context) {
        i_2.prefs(context).edit().putBoolean(i_2.KEY_STOPPED, true).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public e_2 a() {
            return INSTANCE;
        }
    }
}
