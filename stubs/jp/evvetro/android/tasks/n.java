// Stands in for the location SDK's internal location task (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import com.google.android.gms.location.GeofencingEvent;

import jp.evvetro.android.j.a.i_2;

/** Keeps the location that triggered the last geofence event. */
public final class n {
    public static final n a = new n();
    public static final String KEY_LOCATION = "geo_event_location";

    private n() {
    }

    public void a(Context context, GeofencingEvent event) {
        i_2.saveLocation(context, KEY_LOCATION, event.getTriggeringLocation());
    }
}
