// Stands in for the location SDK's internal polygon-detection task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;
import android.location.Location;

import jp.evvetro.android.j.a.GeoState;

/** Keeps the location that polygon detection was re-armed around. */
public final class PolygonDetectTask {
    public static final PolygonDetectTask INSTANCE = new PolygonDetectTask();
    public static final String KEY_LOCATION = "geo_polygon_location";

    private PolygonDetectTask() {
    }

    public void arm(Context context, Location location, boolean force, boolean polygon) {
        GeoState.saveLocation(context, KEY_LOCATION, location);
    }
}
