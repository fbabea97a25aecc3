// Stands in for the location SDK's internal PP-geo exit task (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;

import java.util.HashSet;
import java.util.List;

/** Records the ids of the PP-geo fences just left. */
public final class PPGeoExitTask {
    public static final PPGeoExitTask INSTANCE = new PPGeoExitTask();
    public static final String KEY_LEFT = "geo_left_ids";

    private PPGeoExitTask() {
    }

    public void onExit(Context context, List<String> ids) {
        GeoState.prefs(context).edit().putStringSet(KEY_LEFT, new HashSet<>(ids)).apply();
    }
}
