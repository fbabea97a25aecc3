// Stands in for the location SDK's internal geo controller (only the members this project calls).
package jp.evvetro.android.c;

import android.content.Context;

import jp.evvetro.android.j.a.GeoState;

/** Stops geo detection. */
public final class GeoController {
    public static final Companion Companion = new Companion();
    private static final GeoController INSTANCE = new GeoController();

    private GeoController() {
    }

    public void stopGeo(Context context) {
        GeoState.prefs(context).edit().putBoolean(GeoState.KEY_STOPPED, true).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public GeoController getInstance() {
            return INSTANCE;
        }
    }
}
