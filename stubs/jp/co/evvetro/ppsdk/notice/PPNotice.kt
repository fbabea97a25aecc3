// Stands in for the location SDK's class of the same name (newer API; only the members this project calls).
package jp.co.evvetro.ppsdk.notice

/** A notice that the SDK hands to the app's notice receiver. */
data class PPNotice(val id: String, val title: String, val message: String)
