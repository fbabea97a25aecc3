// Stands in for the location SDK's internal PP-geo enter/exit task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import jp.evvetro.android.j.a.i_2;

/** Keeps the ids of the PP-geo fences the device is inside; each enter counts toward the day's detections. */
public final class m {
    public static final m a = new m();
    public static final String KEY_INSIDE = "geo_inside_ids";

    private m() {
    }

    /** Enter. */
    public void a(Context context, String id) {
        i_2.updateIds(context, KEY_INSIDE, id, true);
        b.a_4.a(context).count();
    }

    /** Exit. */
    public void b(Context context, String id) {
        i_2.updateIds(context, KEY_INSIDE, id, false);
    }
}
