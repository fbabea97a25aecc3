// Stands in for the location SDK's internal detection check (only the members this project calls).
package jp.evvetro.android.j;

import android.content.Context;

import jp.evvetro.android.tasks.GeoDetectionLimit;

public final class GeoDetectionCheck {
    public static final GeoDetectionCheck INSTANCE = new GeoDetectionCheck();

    private GeoDetectionCheck() {
    }

    /** True while the day's detection limit has not been reached. */
    public boolean isBelowLimit(Context context) {
        return !GeoDetectionLimit.Companion.from(context).isReached();
    }
}
