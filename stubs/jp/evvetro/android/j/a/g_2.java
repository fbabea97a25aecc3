// Stands in for the location SDK's internal polygon-geo task (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Records the polygon-geo fences detected. */
public final class g_2 {
    public static final g_2 a = new g_2();
    public static final String KEY_POLYGON = "geo_polygon_ids";

    private g_2() {
    }

    public void f(Context context, String id) {
        SharedPreferences prefs = i_2.prefs(context);
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_POLYGON, new HashSet<>()));
        ids.add(id);
        prefs.edit().putStringSet(KEY_POLYGON, ids).apply();
    }
}
