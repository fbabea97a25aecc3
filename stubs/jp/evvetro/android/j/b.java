// Stands in for the location SDK's internal detection check (only the members this project calls).
package jp.evvetro.android.j;

import android.content.Context;

public final class b {
    public static final b a = new b();

    private b() {
    }

    /** True while the day's detection limit has not been reached. */
    public boolean d(Context context) {
        return !jp.evvetro.android.tasks.b.a_4.a(context).a();
    }
}
