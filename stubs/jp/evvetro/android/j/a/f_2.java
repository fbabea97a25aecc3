// Stands in for the location SDK's internal PP-geo exit task (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;

import java.util.HashSet;
import java.util.List;

/** Records the ids of the PP-geo fences just left. */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static final String KEY_LEFT = "geo_left_ids";

    private f_2() {
    }

    public void a(Context context, List<String> ids) {
        i_2.prefs(context).edit().putStringSet(KEY_LEFT, new HashSet<>(ids)).apply();
    }
}
