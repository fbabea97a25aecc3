// Stands in for the location SDK's internal PP-geo enter/exit task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import jp.evvetro.android.j.a.i_2;

/** Keeps the ids of the PP-geo fences the device is inside; each enter counts toward the day's detections. */
public final class m {
    public static final m a = new m();
    public static final String KEY_INSIDE = "geo_inside_ids";

    private m() {
    }

    /** Enter. */
    public void a(Context context, String id) {
        SharedPreferences prefs = i_2.prefs(context);
        Set<String> inside = new HashSet<>(prefs.getStringSet(KEY_INSIDE, new HashSet<>()));
        inside.add(id);
        prefs.edit().putStringSet(KEY_INSIDE, inside).apply();
        b.a_4.a(context).count();
    }

    /** Exit. */
    public void b(Context context, String id) {
        SharedPreferences prefs = i_2.prefs(context);
        Set<String> inside = new HashSet<>(prefs.getStringSet(KEY_INSIDE, new HashSet<>()));
        inside.remove(id);
        prefs.edit().putStringSet(KEY_INSIDE, inside).apply();
    }
}
