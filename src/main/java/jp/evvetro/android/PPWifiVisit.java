/*
 * Holds one immutable, serializable snapshot of a visit to a WiFi access point: the PPWifi seen,
 * its signal strength, when the visit started and was last updated, how long it has lasted, a
 * session string and the visit status. The constructor rejects null for everything except dwell
 * time, and the getters hand the stored values back unchanged.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class PPWifiVisit implements Serializable {

    /**
     * Fixed at 1; Java serialization compares this value, so changing it makes previously
     * serialized visits fail to deserialize.
     */
    private static final long serialVersionUID = 1;

    /**
     * Companion has no members; it is built through the marker constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);

    public enum PPWifiVisitStatus {
        PP_WIFI_VISIT_STATUS_ARRIVE, //Arrive WiFi AP.
        PP_WIFI_VISIT_STATUS_SIGHTING, //Arriving WiFi AP.
        PP_WIFI_VISIT_STATUS_DEPART; //Finished WiFi AP visit.
    }

    private final PPWifi ppWifi;
    /**
     * Stored as given with no range check.
     */
    private final int rssi;
    private final Date startTime;
    private final Date lastUpdateTime;
    /**
     * Boxed and not null-checked in the constructor, so a visit can carry no dwell time at all.
     */
    private final Long dwellTime;
    private final String wifiSessionID;
    private final PPWifiVisitStatus ppWifiVisitStatus;

    //コンストラクタ.
    public PPWifiVisit(PPWifi wifi, int rssi, Date startTime, Date lastUpdateTime, Long dwellTime, String wifiSessionID, PPWifiVisitStatus ppWifiVisitStatus){
        // The error message names the parameter "ppWifi" even though the argument is called wifi.
        Intrinsics.checkNotNullParameter(wifi, "ppWifi");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Intrinsics.checkNotNullParameter(wifiSessionID, "wifiSessionID");
        Intrinsics.checkNotNullParameter(ppWifiVisitStatus, "ppWifiVisitStatus");
        //初回接続日時.
        this.startTime = startTime;
        //最新接続日時.
        this.lastUpdateTime = lastUpdateTime;
        //滞留時間.
        this.dwellTime = dwellTime;
        //WiFi.
        this.ppWifi = wifi;
        //RSSI.
        this.rssi = rssi;
        //セッション識別文字列の設定.
        this.wifiSessionID = wifiSessionID;
        this.ppWifiVisitStatus = ppWifiVisitStatus;
    }

    //getter of [startTime].
    public final Date getStartTime() {
        // The Date passed to the constructor is stored and returned without copying, so a caller
        // that mutates it changes this visit's value.
        return startTime;
    }

    //getter of [lastUpdateTime].
    public final Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    //getter of [dwellTime].
    public final Long getDwellTime() {
        // May return null; unboxing the result into a long without a check throws
        // NullPointerException.
        return dwellTime;
    }

    //getter of [ppWifi].
    public final PPWifi getPpWifi() {
        return ppWifi;
    }

    //getter of [rssi].
    public final int getRssi() {
        return rssi;
    }

    public final String getWifiSessionID() {
        return wifiSessionID;
    }

    public final PPWifiVisitStatus getPpWifiVisitStatus() {
        return ppWifiVisitStatus;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only selects this constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
