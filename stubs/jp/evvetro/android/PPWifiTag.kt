// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android

import java.io.Serializable

/** A wifi tag; the receiver links it to a copy of the visit that reported it. */
class PPWifiTag : Serializable {
    var parentWifiTagVisit: PPWifiTagVisit? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
