// Stands in for the location SDK's class of the same name (newer API; only the members this project calls).
package jp.co.evvetro.ppsdk.geo

import android.content.Context
import jp.evvetro.android.PPGeoAreaResult
import jp.evvetro.android.tasks.PPSdkApiReceiver

/** Hands the geo-area broadcasts of PPSdkApiReceiver on as PPGEOResult events. */
abstract class PPGEOReceiver : PPSdkApiReceiver() {

    abstract fun onGeoEvent(context: Context?, geoInfo: PPGEOResult): Boolean

    override fun onGeoAreaAt(context: Context, result: PPGeoAreaResult?) {
        handOn(context, result, PPGEOEvent.AT)
    }

    override fun onGeoAreaInside(context: Context, result: PPGeoAreaResult?) {
        handOn(context, result, PPGEOEvent.INSIDE)
    }

    override fun onGeoAreaLeft(context: Context, result: PPGeoAreaResult?) {
        handOn(context, result, PPGEOEvent.LEFT)
    }

    private fun handOn(context: Context, result: PPGeoAreaResult?, event: PPGEOEvent) {
        val area = result?.ppGeoArea ?: return
        onGeoEvent(context, PPGEOResult(area.geoAreaID, area.geoAreaName, area.tags.map { it.tagId }, event))
    }
}
