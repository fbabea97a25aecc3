/*
 * Drives PPSdkApiReceiver through real broadcasts under Robolectric and checks which of its
 * callbacks run, and in what order. An anonymous subclass records one string per callback in
 * calls, and register() subscribes it to six actions before each test. send() builds each intent,
 * broadcasts it and idles the main looper so the callback has run before the next line. Each test
 * then compares the recorded list with the expected sequence.
 */
package jp.evvetro.android.tasks

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import jp.evvetro.android.PPAppleiBeacon
import jp.evvetro.android.PPErrorCause
import jp.evvetro.android.PPGeoAreaPolygon
import jp.evvetro.android.PPGeoAreaResult
import jp.evvetro.android.PPGeoAreaTag
import jp.evvetro.android.PPWifi
import jp.evvetro.android.PPWifiTag
import jp.evvetro.android.PPWifiTagVisit
import jp.evvetro.android.PPWifiVisit
import jp.evvetro.android.PPiBeaconTag
import jp.evvetro.android.PPiBeaconTagVisit
import jp.evvetro.android.PPiBeaconVisit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PPSdkApiReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a fresh instance per test, so this list and the receiver start empty each
     * time.
     */
    private val calls = mutableListOf<String>()
    private val beacon = PPAppleiBeacon("ABC", 1, 2, "shop", listOf())
    private val visit = PPiBeaconVisit(beacon, -60, Date(), Date(), null, "s",
        PPiBeaconVisit.PPiBeaconVisitStatus.PP_IBEACON_VISIT_STATUS_ARRIVE)

    private val receiver = object : PPSdkApiReceiver() {
        override fun onBeaconArrive(context: Context, visit: PPiBeaconVisit) { calls += "beaconArrive" }
        override fun onBeaconDepart(context: Context, visit: PPiBeaconVisit) { calls += "beaconDepart" }
        override fun onBeaconTagArrive(context: Context, visit: PPiBeaconTagVisit?) {
            // The expected entry "beaconTagArrive:ABC_1_2" shows the tag's element id built from
            // the beacon's "ABC", 1 and 2. The tag itself was constructed with no element.
            calls += "beaconTagArrive:" + visit!!.pPiBeaconTag.element.id
        }
        override fun onWifiSighting(context: Context, visit: PPWifiVisit) { calls += "wifiSighting" }
        override fun onWifiTagArrive(context: Context, visit: PPWifiTagVisit?) {
            val parent = visit!!.ppWifiTag.parentWifiTagVisit!!
            // The test expects the linked parent visit to be a different object from the visit
            // that was delivered.
            assertNotSame(visit, parent)
            calls += "wifiTagArrive"
        }
        override fun onErrorCause(context: Context, extras: Bundle) {
            calls += "errorCause:" + (extras.getSerializable(PPErrorCause.PPSDK_ACTION_KEY_ERROR_CAUSE) as PPErrorCause).cause
        }
        override fun onGeoAreaAt(context: Context, result: PPGeoAreaResult?) {
            val tag = result!!.ppGeoArea.tags[0]
            // The tag's element must not be the delivered area object itself, although its id "A1"
            // matches it.
            assertNotSame(result.ppGeoArea, tag.element)
            calls += "geoAt:" + tag.element.id + "/" + tag.tagId
        }
        override fun onGeoAreaLeft(context: Context, result: PPGeoAreaResult?) { calls += "geoLeft" }
    }

    @Before
    fun register() {
        val filter = IntentFilter()
        listOf("BEACON", "BEACON_TAG", "WIFI", "WIFI_TAG", "GEOAREA", "ERROR_CAUSE")
            .forEach { filter.addAction("jp.evvetro.android.$it") }
        // The not-exported flag keeps the receiver limited to broadcasts sent from within this
        // app.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * pkg defaults to this app's package; passing null sends the intent with no package set.
     */
    private fun send(action: String, extras: Bundle?, pkg: String? = context.packageName) {
        val intent = Intent("jp.evvetro.android.$action").setPackage(pkg)
        extras?.let { intent.putExtras(it) }
        context.sendBroadcast(intent)
        // Robolectric delivers the broadcast on the main looper, so idling it runs onReceive
        // before send returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachBroadcastReachesItsCallback() {
        send("BEACON", Bundle().apply { putSerializable("ppsdk_action_beacon_arrive", visit) })
        val tag = PPiBeaconTag("t1", "tag", "kind")
        send("BEACON_TAG", Bundle().apply {
            putSerializable("ppsdk_action_beacon_tag_arrive", PPiBeaconTagVisit(visit, listOf(visit), tag, Date(), Date(), 5, "ts"))
        })
        send("WIFI", Bundle().apply {
            putSerializable("ppsdk_action_wifi_visit", PPWifiVisit(PPWifi(), -50, Date(), Date(), 3L, "w",
                PPWifiVisit.PPWifiVisitStatus.PP_WIFI_VISIT_STATUS_SIGHTING))
        })
        send("WIFI_TAG", Bundle().apply { putSerializable("ppsdk_action_wifi_tag_arrive", PPWifiTagVisit(PPWifiTag())) })
        val area = PPGeoAreaPolygon("A1", "area", listOf(PPGeoAreaTag("g1", "first", "at")), listOf())
        // The geo-area result is Parcelable, so it goes in as a parcelable, unlike the other
        // extras.
        send("GEOAREA", Bundle().apply { putParcelable("ppsdk_action_geo_area_at", PPGeoAreaResult(area)) })
        // The same area sent under the left key must reach onGeoAreaLeft instead of onGeoAreaAt.
        send("GEOAREA", Bundle().apply { putParcelable("ppsdk_action_geo_area_left", PPGeoAreaResult(area)) })
        send("ERROR_CAUSE", Bundle().apply {
            putSerializable(PPErrorCause.PPSDK_ACTION_KEY_ERROR_CAUSE,
                PPErrorCause(PPErrorCause.ErrorKind.GEO_AREA, PPErrorCause.ErrorCause.NETWORK))
        })

        // Order matters here, because each send finishes its callback before the next one starts.
        assertEquals(listOf("beaconArrive", "beaconTagArrive:ABC_1_2", "wifiSighting", "wifiTagArrive",
            "geoAt:A1/g1", "geoLeft", "errorCause:NETWORK"), calls)
    }

    @Test
    fun broadcastsForAnotherPackageOrWithoutOneAreIgnored() {
        val extras = Bundle().apply { putSerializable("ppsdk_action_beacon_depart", visit) }
        // The test expects neither of these two sends to reach onBeaconDepart.
        send("BEACON", extras, pkg = null)
        send("BEACON", extras, pkg = "com.example.other")
        assertEquals(listOf<String>(), calls)
        send("BEACON", extras)
        assertEquals(listOf("beaconDepart"), calls)
    }

    @Test
    fun missingOrWrongExtrasAreLoggedNotThrown() {
        // A null bundle and a String under the arrive key must both reach no callback, and send
        // must return without throwing.
        send("BEACON", null)
        send("BEACON", Bundle().apply { putString("ppsdk_action_beacon_arrive", "not a visit") })
        assertEquals(listOf<String>(), calls)
    }
}
