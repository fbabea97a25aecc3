// Stands in for the location SDK's internal polygon-geo task (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;

/** Records the polygon-geo fences detected. */
public final class g_2 {
    public static final g_2 a = new g_2();
    public static final String KEY_POLYGON = "geo_polygon_ids";

    private g_2() {
    }

    public void f(Context context, String id) {
        i_2.updateIds(context, KEY_POLYGON, id, true);
    }
}
