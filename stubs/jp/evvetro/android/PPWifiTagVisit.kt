// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android

import java.io.Serializable

/** One wifi tag's visit record. */
class PPWifiTagVisit(val ppWifiTag: PPWifiTag) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
