// Stands in for the location SDK's internal polygon-detection task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;
import android.location.Location;

import jp.evvetro.android.j.a.i_2;

/** Keeps the location that polygon detection was re-armed around. */
public final class q {
    public static final q a = new q();
    public static final String KEY_LOCATION = "geo_polygon_location";

    private q() {
    }

    public void a(Context context, Location location, boolean force, boolean polygon) {
        i_2.saveLocation(context, KEY_LOCATION, location);
    }
}
