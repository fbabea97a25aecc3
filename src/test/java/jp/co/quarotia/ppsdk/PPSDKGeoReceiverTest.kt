/*
 * Checks the lines logged under tag PPSDKGeoEvent when a geo-area broadcast reaches this package.
 * logsFor clears the log and sends a broadcast whose extra key ends with the event name and
 * carries a one-tag polygon result. It then runs the main looper so the receiver handles the
 * broadcast, and returns the logged messages. For "at" the test expects the area ID, name, tag IDs
 * and event, in that order; for inside and left it checks only the last line.
 */
package jp.co.quarotia.ppsdk

import android.content.Context
import android.content.Intent
import android.os.Looper
import jp.evvetro.android.PPGeoAreaPolygon
import jp.evvetro.android.PPGeoAreaResult
import jp.evvetro.android.PPGeoAreaTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PPSDKGeoReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun logsFor(event: String): List<String> {
        // Clearing first means each call returns only the lines from its own broadcast.
        ShadowLog.clear()
        val area = PPGeoAreaPolygon("A1", "area", listOf(PPGeoAreaTag("g1", "first", event)), listOf())
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(Intent("jp.evvetro.android.GEOAREA").setPackage(context.packageName)
            .putExtra("ppsdk_action_geo_area_$event", PPGeoAreaResult(area)))
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowLog.getLogsForTag("PPSDKGeoEvent").map { it.msg }
    }

    @Test
    fun eachGeoEventIsLoggedWithItsArea() {
        assertEquals(listOf("ジオ検知(ジオID): A1", "ジオ検知(ジオ名): area", "ジオ検知(ジオタグ情報): [g1]",
            "ジオ検知(ジオイベント:at)"), logsFor("at"))
        assertEquals("ジオ検知(ジオイベント:inside)", logsFor("inside").last())
        assertEquals("ジオ検知(ジオイベント:left)", logsFor("left").last())
    }
}
