// Stands in for the location SDK's internal polygon-geo task (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;

/** Records the polygon-geo fences detected. */
public final class PolygonGeoTask {
    public static final PolygonGeoTask INSTANCE = new PolygonGeoTask();
    public static final String KEY_POLYGON = "geo_polygon_ids";

    private PolygonGeoTask() {
    }

    public void onDetect(Context context, String id) {
        GeoState.updateIds(context, KEY_POLYGON, id, true);
    }
}
