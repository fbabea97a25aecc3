/*
 * Model-class tests covering beacon IDs and kinds, and how a beacon tag reaches its beacon through
 * the visit it belongs to. They also cover a parcel round trip of a polygon geo area with its
 * tags, apex points and a tag's parent result.
 */
package jp.evvetro.android

import android.location.Location
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SdkModelsTest {

    @Test
    fun beaconIdsAndKinds() {
        val beacon = PPAppleiBeacon("ABC", 1, 2, "shop", listOf())
        // The ID joins UUID, major and minor with underscores: ABC, 1 and 2 give ABC_1_2.
        assertEquals("ABC_1_2", beacon.id)
        assertEquals("beacon", beacon.kind)
        // With the UUID 123 the test expects an empty ID.
        assertEquals("", PPAppleiBeacon("123", 1, 2, "shop", listOf()).id)
    }

    @Test
    fun beaconTagReachesItsBeaconThroughItsParentVisit() {
        val tag = PPiBeaconTag("t1", "tag", "kind")
        assertNull(tag.element)
        val beacon = PPAppleiBeacon("ABC", 1, 2, "shop", listOf(tag))
        val visit = PPiBeaconVisit(beacon, -60, Date(), Date(), null, "s",
            PPiBeaconVisit.PPiBeaconVisitStatus.PP_IBEACON_VISIT_STATUS_ARRIVE)
        // A parent tag visit without a beacon visit leaves element null.
        tag.setParentBeaconTagVisit(PPiBeaconTagVisit(null, listOf(), tag, Date(), Date(), 0, "ts"))
        assertNull(tag.element)
        // Once the parent visit holds a beacon visit, element resolves to that visit's beacon, the
        // very same instance.
        tag.setParentBeaconTagVisit(PPiBeaconTagVisit(visit, listOf(visit), tag, Date(), Date(), 0, "ts"))
        assertSame(beacon, tag.element)
    }

    @Test
    fun geoAreaAndTagsSurviveParcelRoundTrip() {
        val apex = Location("gps").apply { latitude = 35.0; longitude = 139.0 }
        val tags = listOf(PPGeoAreaTag("g1", "first", "at"), PPGeoAreaTag("g2", "second", "at"))
        val area = PPGeoAreaPolygon("A1", "area", tags, listOf(apex))
        // Only the first tag gets a parent result. After the round trip its element should report
        // P1, while the second tag's element stays null.
        tags[0].setParentGeoAreaResult(PPGeoAreaResult(PPGeoAreaPolygon("P1", "parent", listOf(), listOf())))

        val parcel = Parcel.obtain()
        parcel.writeParcelable(PPGeoAreaResult(area), 0)
        // Rewinds the parcel so reading starts at the beginning of the written data.
        parcel.setDataPosition(0)
        // The test class loader is passed so the parcel can find the model classes when reading.
        val copy = parcel.readParcelable<PPGeoAreaResult>(javaClass.classLoader)!!.ppGeoArea as PPGeoAreaPolygon
        parcel.recycle()

        assertEquals("A1", copy.geoAreaID)
        assertEquals("area", copy.geoAreaName)
        assertEquals("geoarea", copy.kind)
        assertEquals(listOf("g1", "g2"), copy.tags.map { it.tagId })
        assertEquals(listOf("first", "second"), copy.tags.map { it.geoAreaTagName })
        assertEquals(listOf("at", "at"), copy.tags.map { it.event })
        assertEquals("P1", copy.tags[0].element.id)
        assertNull(copy.tags[1].element)
        // A delta of 0.0 demands an exact match for the longitude.
        assertEquals(139.0, copy.apexLocationList[0].longitude, 0.0)
    }
}
