// Stands in for the location SDK's internal daily detection limit (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.evvetro.android.j.a.GeoState;

/** Counts the day's geo detections against the SDK's daily limit setting (no setting: no limit). */
public final class GeoDetectionLimit {
    public static final Companion Companion = new Companion();
    public static final String KEY_LIMIT = "geo_daily_limit";
    public static final String KEY_COUNT = "geo_count";
    public static final String KEY_DAY = "geo_count_day";

    private final SharedPreferences prefs;

    private GeoDetectionLimit(Context context) {
        this.prefs = GeoState.prefs(context);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private int todayCount() {
        return today().equals(prefs.getString(KEY_DAY, null)) ? prefs.getInt(KEY_COUNT, 0) : 0;
    }

    /** True when the day's detections have reached the limit. */
    public boolean isReached() {
        return prefs.contains(KEY_LIMIT) && todayCount() >= prefs.getInt(KEY_LIMIT, 0);
    }

    void count() {
        prefs.edit().putString(KEY_DAY, today()).putInt(KEY_COUNT, todayCount() + 1).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public GeoDetectionLimit from(Context context) {
            return new GeoDetectionLimit(context);
        }
    }
}
