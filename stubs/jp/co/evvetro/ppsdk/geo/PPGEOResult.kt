// Stands in for the location SDK's class of the same name (newer API; only the members this project calls).
package jp.co.evvetro.ppsdk.geo

/** A geo event of the newer SDK API. */
enum class PPGEOEvent(val value: String) {
    AT("at"),
    INSIDE("inside"),
    LEFT("left")
}

/** The geo area of one event: its id, name and tag ids, and the event. */
class PPGEOResult(
    val geoId: String,
    val geoName: String,
    val geoTags: List<String>,
    val geoEvent: PPGEOEvent
)
