// Stands in for the location SDK's internal geo-detection state (only the members this project calls).
package jp.evvetro.android.j.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.util.HashSet;
import java.util.Set;

/** Whether geo detection runs, kept in the SDK's own preferences file. */
public final class GeoState {
    public static final GeoState INSTANCE = new GeoState();

    /** The SDK's preferences file, that its geo stand-ins share. */
    public static final String PREFS = "ppsdk_geo";
    public static final String KEY_STOPPED = "geo_stopped";

    private GeoState() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Adds the id to, or removes it from, the set of ids kept under the key. */
    public static void updateIds(Context context, String key, String id, boolean add) {
        SharedPreferences prefs = prefs(context);
        Set<String> ids = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        if (add) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        prefs.edit().putStringSet(key, ids).apply();
    }

    /** Keeps the location as "latitude,longitude" under the key; a null location keeps nothing. */
    public static void saveLocation(Context context, String key, Location location) {
        if (location != null) {
            prefs(context).edit().putString(key, location.getLatitude() + "," + location.getLongitude()).apply();
        }
    }

    /** True while geo detection runs (until it is stopped). */
    public boolean isRunning(Context context) {
        return !prefs(context).getBoolean(KEY_STOPPED, false);
    }
}
