/*
 * Logs each geo-detection event the SDK hands to this receiver: its ID, name and tag info, then a
 * line naming the kind of event when it is "at", "inside" or "left".
 */
package jp.co.quarotia.ppsdk

import android.content.Context

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import jp.co.evvetro.ppsdk.geo.PPGEOReceiver
import jp.co.evvetro.ppsdk.geo.PPGEOResult

/**
 * ジオ検知イベントを受け取るReceiver
 */
class PPSDKGeoReceiver : PPGEOReceiver() {

    override fun onGeoEvent(context: Context?, geoInfo: PPGEOResult): Boolean {
        LogInstrumentation.d(TAG, "ジオ検知(ジオID): ${geoInfo.geoId}")
        LogInstrumentation.d(TAG, "ジオ検知(ジオ名): ${geoInfo.geoName}")
        LogInstrumentation.d(TAG, "ジオ検知(ジオタグ情報): ${geoInfo.geoTags}")
        // Matches on the event's string value; any other value adds no extra line.
        when (geoInfo.geoEvent.value) {
            "at"      -> {
                LogInstrumentation.d(TAG, "ジオ検知(ジオイベント:at)")
            }

            "inside"  -> {
                LogInstrumentation.d(TAG, "ジオ検知(ジオイベント:inside)")
            }

            "left"    -> {
                LogInstrumentation.d(TAG, "ジオ検知(ジオイベント:left)")
            }
        }
        // Returns true for every event, whatever its kind.
        return true
    }

    companion object {
        private val TAG = "PPSDKGeoEvent"
    }
}
