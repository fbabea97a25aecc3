/*
 * Drives the geofence receiver with intents built in the form Play services uses and checks what
 * it leaves in the ppsdk_geo preferences. geofenceIntent puts each fence in as marshalled parcel
 * bytes, along with the transition and a triggering location. receive sends the intent, runs the
 * main looper, then waits for a marker task queued on TaskQueue before anything is read. In these
 * tests shop IDs land in the inside and left sets and PolyGeoArea7 lands in the polygon set. The
 * tests also cover the stop flag, a daily limit, and error or empty intents.
 */
package jp.evvetro.android.geoarea.receiver

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import jp.evvetro.android.j.a.GeoState
import jp.evvetro.android.tasks.TaskQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PPGeoAreaReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences = context.getSharedPreferences("ppsdk_geo", Context.MODE_PRIVATE)

    /** A geofence intent as Play services sends it to the receiver. */
    private fun geofenceIntent(transition: Int, vararg ids: String): Intent {
        // The geofence_list extra is a list of byte arrays, one per fence.
        val fences = ArrayList<ByteArray>()
        for (id in ids) {
            val fence = Geofence.Builder().setRequestId(id).setCircularRegion(35.0, 139.0, 100f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT).build()
            // Each fence is written to its own Parcel and marshalled to bytes; recycle then
            // returns the parcel to the pool.
            val p = Parcel.obtain()
            (fence as Parcelable).writeToParcel(p, 0)
            fences.add(p.marshall())
            p.recycle()
        }
        // Latitude 35.5 and longitude 139.5 are later expected back as the stored string
        // "35.5,139.5".
        val location = Location("fused").apply { latitude = 35.5; longitude = 139.5 }
        return Intent(context, PPGeoAreaReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
    }

    /** Sends the broadcast and waits until the SDK's task queue has run its task. */
    private fun receive(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        val done = CountDownLatch(1)
        // The marker is queued after the broadcast has been handled on the main looper.
        TaskQueue.INSTANCE.get(context).enqueue { done.countDown() }
        // Fails after five seconds instead of letting the test read state that is not yet written.
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * An absent key reads as an empty set.
     */
    private fun ids(key: String) = prefs.getStringSet(key, setOf())

    @Test
    fun enterRoutesPpGeoAndPolygonIds() {
        // For one enter carrying a plain ID and a polygon ID, the test expects each ID in its own
        // set, a count of 1, and the location stored as both the event and the polygon location.
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "shop1", "PolyGeoArea7"))
        assertEquals(setOf("shop1"), ids("geo_inside_ids"))
        assertEquals(setOf("PolyGeoArea7"), ids("geo_polygon_ids"))
        assertEquals(1, prefs.getInt("geo_count", 0))
        assertEquals("35.5,139.5", prefs.getString("geo_event_location", null))
        assertEquals("35.5,139.5", prefs.getString("geo_polygon_location", null))
    }

    @Test
    fun largePolygonAreaSuppressesPolygonRearm() {
        // With PolyGeoAreaLarge the test expects no polygon ID and no polygon location, while the
        // event location is still stored.
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "PolyGeoAreaLarge"))
        assertEquals(setOf<String>(), ids("geo_polygon_ids"))
        assertEquals("35.5,139.5", prefs.getString("geo_event_location", null))
        assertNull(prefs.getString("geo_polygon_location", null))
    }

    @Test
    fun exitRecordsLeftPpGeoIds() {
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "shop1", "shop2"))
        // The exit moves shop1 from the inside set to the left set. It also carries a polygon ID,
        // and the test expects the polygon location to be set.
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_EXIT, "shop1", "PolyGeoArea7"))
        assertEquals(setOf("shop2"), ids("geo_inside_ids"))
        assertEquals(setOf("shop1"), ids("geo_left_ids"))
        assertEquals("35.5,139.5", prefs.getString("geo_polygon_location", null))
    }

    @Test
    fun nothingIsHandledWhileGeoDetectionIsStopped() {
        // With the stop flag set, the enter is expected to leave no inside IDs and no event
        // location.
        prefs.edit().putBoolean(GeoState.KEY_STOPPED, true).apply()
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "shop1"))
        assertEquals(setOf<String>(), ids("geo_inside_ids"))
        assertNull(prefs.getString("geo_event_location", null))
    }

    @Test
    fun dailyLimitStopsDetectionAndDropsEvents() {
        prefs.edit().putInt("geo_daily_limit", 1).apply()
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "shop1", "PolyGeoArea7"))
        // the enter that reaches the limit stops geo detection instead of re-arming polygons
        assertEquals(setOf("shop1"), ids("geo_inside_ids"))
        assertEquals(setOf<String>(), ids("geo_polygon_ids"))
        assertNull(prefs.getString("geo_polygon_location", null))
        assertFalse(GeoState.INSTANCE.isRunning(context))

        // Clearing the stop flag by hand does not restart detection: the next enter is still
        // dropped and isRunning stays false.
        prefs.edit().putBoolean(GeoState.KEY_STOPPED, false).apply()
        receive(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "shop2"))
        assertEquals(setOf("shop1"), ids("geo_inside_ids"))
        assertFalse(GeoState.INSTANCE.isRunning(context))
    }

    @Test
    fun errorOrEmptyIntentsAreDropped() {
        // An intent with an error code and an intent with no extras are both expected to store
        // nothing.
        receive(Intent(context, PPGeoAreaReceiver::class.java).putExtra("gms_error_code", 1000))
        receive(Intent(context, PPGeoAreaReceiver::class.java))
        assertEquals(setOf<String>(), ids("geo_inside_ids"))
        assertNull(prefs.getString("geo_event_location", null))
    }
}
