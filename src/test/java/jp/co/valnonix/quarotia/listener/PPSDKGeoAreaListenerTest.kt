/*
 * Sends geo-area broadcasts to this package and counts the notifications that result. On at and
 * inside the test expects one notification per tag, showing the tag ID as its text, on channel
 * ppsdk_geoarea_tag. It expects none for left, for an area without tags, or for a result without
 * an area.
 */
package jp.co.valnonix.quarotia.listener

import android.app.Notification
import android.app.NotificationManager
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

@RunWith(RobolectricTestRunner::class)
class PPSDKGeoAreaListenerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the shadow NotificationManager's list as it stands at that
     * moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    private fun send(event: String, result: PPGeoAreaResult?) {
        context.sendBroadcast(Intent("jp.evvetro.android.GEOAREA").setPackage(context.packageName)
            .putExtra("ppsdk_action_geo_area_$event", result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every tag's own event is at. The left case therefore shows that the extra key, not the tag,
     * decides whether notifications are sent.
     */
    private fun area(vararg tagIds: String) =
        PPGeoAreaResult(PPGeoAreaPolygon("A1", "area", tagIds.map { PPGeoAreaTag(it, "name $it", "at") }, listOf()))

    @Test
    fun atAndInsideSendOneNotificationPerTag() {
        send("at", area("g1", "g2"))
        assertEquals(listOf("g1", "g2"), notifications.map { it.extras.getString(Notification.EXTRA_TEXT) })
        assertEquals(setOf("ppsdk_geoarea_tag"), notifications.map { it.channelId }.toSet())
        send("inside", area("g1", "g2"))
        // Notifications accumulate: two from at plus two from inside make four.
        assertEquals(4, notifications.size)
    }

    @Test
    fun leftOrAnAreaWithoutTagsSendsNothing() {
        send("left", area("g1", "g2"))
        send("at", area())
        send("inside", PPGeoAreaResult(null))
        assertEquals(0, notifications.size)
    }
}
