/*
 * Turns SDK broadcasts into calls on overridable no-op callbacks. onReceive keeps only intents
 * addressed to the app's own package and picks a private act* handler by the intent action. Each
 * handler walks the extras keys and casts each value to the matching parcelable type for that key
 * before calling the callback. On the tag-arrive and geo-area at/inside paths, a parcel copy of
 * the payload is attached to its tag or tags as a parent before the callback runs. Any exception
 * thrown during dispatch ends up in onReceive's catch and is logged.
 */
package jp.evvetro.android.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import jp.evvetro.android.PPGeoAreaResult
import jp.evvetro.android.PPWifiTagVisit
import jp.evvetro.android.PPWifiVisit
import jp.evvetro.android.PPiBeaconTagVisit
import jp.evvetro.android.PPiBeaconVisit
import jp.evvetro.android.util.PPLog
import jp.evvetro.android.util.PPParcelableFactory

/**
 * Subclasses override only the callbacks they need; each default body does nothing.
 */
abstract class PPSdkApiReceiver : BroadcastReceiver() {
    /**
     * Every key is checked, so one intent carrying several known keys fires several callbacks, in
     * keySet order; unknown keys are ignored.
     */
    private fun actBeacon(context: Context, extras: Bundle) {
        for (key in extras.keySet()) {
            when (key) {
                "ppsdk_action_beacon_arrive" -> {
                    extras.get(key).let {
                        // A missing or wrongly typed value makes `!!` throw; onReceive's catch
                        // logs it, and keys not yet visited in this bundle are skipped.
                        onBeaconArrive(context, (it as? PPiBeaconVisit)!!)
                    }
                }
                "ppsdk_action_beacon_visit" -> {
                    extras.get(key).let {
                        onBeaconSighting(context, (it as? PPiBeaconVisit)!!)
                    }
                }
                "ppsdk_action_beacon_depart" -> {
                    extras.get(key).let {
                        onBeaconDepart(context, (it as? PPiBeaconVisit)!!)
                    }
                }
            }
        }
    }

    /**
     * Both parameters are nullable in the BroadcastReceiver contract, so null input returns before
     * any work.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) {
            return
        }
        // One try covers every handler, so an exception thrown by a callback or a cast is logged
        // here instead of leaving onReceive.
        try {
            // only accept broadcasts addressed to this app's package
            if (intent.`package` == null || context.packageName != intent.`package`) {
                return
            }
            val action = intent.action
            // TextUtils.isEmpty treats both a null and a zero-length action as empty.
            if (TextUtils.isEmpty(action)) {
                return
            }

            // Logging is set up before dispatch, so the catch below and the handlers can use
            // PPLog.
            PPLog.setup(context)
            // An action that matches none of these strings is ignored without logging.
            when (action) {
                "jp.evvetro.android.BEACON_TAG" -> {
                    // If the intent has no extras, `!!` throws and the catch logs it; no callback
                    // runs.
                    actBeaconTag(context, intent.extras!!)
                }
                "jp.evvetro.android.BEACON" -> {
                    actBeacon(context, intent.extras!!)
                }
                "jp.evvetro.android.ERROR_CAUSE" -> {
                    // The error-cause bundle is passed through whole, without parsing; the
                    // subclass reads its keys.
                    onErrorCause(context, intent.extras!!)
                }
                "jp.evvetro.android.WIFI_TAG" -> {
                    actWifiTag(context, intent.extras!!)
                }
                "jp.evvetro.android.WIFI" -> {
                    actWifi(context, intent.extras!!)
                }
                "jp.evvetro.android.GEOAREA" -> {
                    actGeoArea(context, intent.extras!!)
                }
            }
        } catch (e: Exception) {
            PPLog.error("[PPSdkApiReceiver][onReceive] : " + e.message, e)
        }
    }

    /**
     * 指定の建物への滞在した際に発行する.
     */
    open fun onBeaconArrive(context: Context, visit: PPiBeaconVisit) {}

    /**
     * 指定の建物から離脱した際に発行する.
     */
    open fun onBeaconDepart(context: Context, visit: PPiBeaconVisit) {}

    /**
     * 指定の建物への滞在継続している時に発行する.
     */
    open fun onBeaconSighting(context: Context, visit: PPiBeaconVisit) {}

    /**
     * 指定したタグ(塊)への滞在を開始した際に発行する.
     */
    open fun onBeaconTagArrive(context: Context, visit: PPiBeaconTagVisit?) {}

    /**
     * 指定したタグ(塊)での滞在の連続が切れた際に発行する.
     */
    open fun onBeaconTagDepart(context: Context, visit: PPiBeaconTagVisit) {}

    /**
     * 指定したタグ(塊)での滞在が続いている際に発行する.
     */
    open fun onBeaconTagSighting(context: Context, visit: PPiBeaconTagVisit) {}

    /**
     * 計測エラー要因を通知する.
     */
    open fun onErrorCause(context: Context, extras: Bundle) {}

    /**
     * ジオエリア上に滞在した際に一度通知する.
     */
    open fun onGeoAreaAt(context: Context, result: PPGeoAreaResult?) {}

    /**
     * ジオエリア上に滞在し続けた際に通知する.
     */
    open fun onGeoAreaInside(context: Context, result: PPGeoAreaResult?) {}

    /**
     * ジオエリアから離脱した際に一度通知する.
     */
    open fun onGeoAreaLeft(context: Context, result: PPGeoAreaResult?) {}

    /**
     * Works like actBeacon, except that the arrive branch accepts a null or wrongly typed value
     * and passes null to onBeaconTagArrive.
     */
    private fun actBeaconTag(context: Context, extras: Bundle) {
        for (key in extras.keySet()) {
            when (key) {
                "ppsdk_action_beacon_tag_arrive" -> {
                    (extras.get(key) as? PPiBeaconTagVisit).let {
                        // A parent is attached only when both the visit and its tag are present.
                        if (it?.pPiBeaconTag != null) {
                            try {
                                // the tag gets a copy of the visit as its parent
                                it.pPiBeaconTag.setParentBeaconTagVisit(
                                        PPParcelableFactory.copy(it) as PPiBeaconTagVisit)
                            } catch (e: Exception) {
                                // A failed copy is only printed, and onBeaconTagArrive is still
                                // called, with the tag's parent not set by this call.
                                e.printStackTrace()
                            }
                        }
                        onBeaconTagArrive(context, it)
                    }
                }
                "ppsdk_action_beacon_tag_visit" -> {
                    extras.get(key).let {
                        // Sighting and depart keep the strict cast: a bad value throws to
                        // onReceive.
                        onBeaconTagSighting(context, (it as? PPiBeaconTagVisit)!!)
                    }
                }
                "ppsdk_action_beacon_tag_depart" -> {
                    extras.get(key).let {
                        onBeaconTagDepart(context, (it as? PPiBeaconTagVisit)!!)
                    }
                }
            }
        }
    }

    /**
     * Same structure as actBeaconTag, applied to Wi-Fi tag visits.
     */
    private fun actWifiTag(context: Context, extras: Bundle) {
        for (key in extras.keySet()) {
            when (key) {
                "ppsdk_action_wifi_tag_arrive" -> {
                    (extras.get(key) as? PPWifiTagVisit).let {
                        // A parent is attached only when both the visit and its tag are present.
                        if (it?.ppWifiTag != null) {
                            try {
                                // the tag gets a copy of the visit as its parent
                                it.ppWifiTag.parentWifiTagVisit =
                                        PPParcelableFactory.copy(it) as PPWifiTagVisit
                            } catch (e: Exception) {
                                // A failed copy is printed, and onWifiTagArrive still runs.
                                e.printStackTrace()
                            }
                        }
                        onWifiTagArrive(context, it)
                    }
                }
                "ppsdk_action_wifi_tag_visit" -> {
                    extras.get(key).let {
                        onWifiTagSighting(context, (it as? PPWifiTagVisit)!!)
                    }
                }
                "ppsdk_action_wifi_tag_depart" -> {
                    extras.get(key).let {
                        onWifiTagDepart(context, (it as? PPWifiTagVisit)!!)
                    }
                }
            }
        }
    }

    /**
     * Same key-driven dispatch as actBeacon; a missing or wrongly typed value throws at `!!`.
     */
    private fun actWifi(context: Context, extras: Bundle) {
        for (key in extras.keySet()) {
            when (key) {
                "ppsdk_action_wifi_arrive" -> {
                    extras.get(key).let {
                        onWifiArrive(context, (it as? PPWifiVisit)!!)
                    }
                }
                "ppsdk_action_wifi_visit" -> {
                    extras.get(key).let {
                        onWifiSighting(context, (it as? PPWifiVisit)!!)
                    }
                }
                "ppsdk_action_wifi_depart" -> {
                    extras.get(key).let {
                        onWifiDepart(context, (it as? PPWifiVisit)!!)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other handlers, none of the three geo-area callbacks forces non-null; each
     * receives the nullable cast result.
     */
    private fun actGeoArea(context: Context, extras: Bundle) {
        for (key in extras.keySet()) {
            // The cast is done once per key before the branch, so a key that matches no branch is
            // still read and then ignored.
            val result = extras.get(key) as? PPGeoAreaResult
            when (key) {
                "ppsdk_action_geo_area_at" -> {
                    if (result?.ppGeoArea != null) {
                        // The copy is built by writing result to a parcel and reading it back
                        // through CREATOR. This step has no inner try, so a failure goes to
                        // onReceive's catch and onGeoAreaAt is not called.
                        val parentResult = PPGeoAreaResult.CREATOR.createFromParcel(PPParcelableFactory.createParcel(result))
                        // Every tag receives the same parentResult instance. An area with no tags
                        // gets nothing attached.
                        result.ppGeoArea.tags.forEach { it.setParentGeoAreaResult(parentResult) }
                    }
                    onGeoAreaAt(context, result)
                }
                "ppsdk_action_geo_area_inside" -> {
                    if (result?.ppGeoArea != null) {
                        val parentResult = PPGeoAreaResult.CREATOR.createFromParcel(PPParcelableFactory.createParcel(result))
                        result.ppGeoArea.tags.forEach { it.setParentGeoAreaResult(parentResult) }
                    }
                    onGeoAreaInside(context, result)
                }
                "ppsdk_action_geo_area_left" -> {
                    // Left events are passed on as received, with no parent attached to tags.
                    onGeoAreaLeft(context, result)
                }
            }
        }
    }

    /**
     * 指定のWifi Tagへの滞在した際に発行する.
     */
    open fun onWifiArrive(context: Context, visit: PPWifiVisit) {}

    /**
     * 指定のWifi Tagから離脱した際に発行する.
     */
    open fun onWifiDepart(context: Context, visit: PPWifiVisit) {}

    /**
     * 指定のWifi Tagへの滞在継続している時に発行する.
     */
    open fun onWifiSighting(context: Context, visit: PPWifiVisit) {}

    /**
     * 指定したタグ(塊)への滞在を開始した際に発行する.
     */
    open fun onWifiTagArrive(context: Context, visit: PPWifiTagVisit?) {}

    /**
     * 指定したタグ(塊)での滞在が連続が切れた際に発行する.
     */
    open fun onWifiTagDepart(context: Context, visit: PPWifiTagVisit) {}

    /**
     * 指定したタグ(塊)での滞在が続いている際に発行する.
     */
    open fun onWifiTagSighting(context: Context, visit: PPWifiTagVisit) {}
}
