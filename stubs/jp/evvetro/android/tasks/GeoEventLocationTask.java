// Stands in for the location SDK's internal location task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import com.google.android.gms.location.GeofencingEvent;

import jp.evvetro.android.j.a.GeoState;

/** Keeps the location that triggered the last geofence event. */
public final class GeoEventLocationTask {
    public static final GeoEventLocationTask INSTANCE = new GeoEventLocationTask();
    public static final String KEY_LOCATION = "geo_event_location";

    private GeoEventLocationTask() {
    }

    public void save(Context context, GeofencingEvent event) {
        GeoState.saveLocation(context, KEY_LOCATION, event.getTriggeringLocation());
    }
}
