// Stands in for the location SDK's internal PP-geo enter/exit task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import jp.evvetro.android.j.a.GeoState;

/** Keeps the ids of the PP-geo fences the device is inside; each enter counts toward the day's detections. */
public final class PPGeoTask {
    public static final PPGeoTask INSTANCE = new PPGeoTask();
    public static final String KEY_INSIDE = "geo_inside_ids";

    private PPGeoTask() {
    }

    /** Enter. */
    public void enter(Context context, String id) {
        GeoState.updateIds(context, KEY_INSIDE, id, true);
        GeoDetectionLimit.Companion.from(context).count();
    }

    /** Exit. */
    public void exit(Context context, String id) {
        GeoState.updateIds(context, KEY_INSIDE, id, false);
    }
}
