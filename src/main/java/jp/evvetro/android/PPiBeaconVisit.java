/*
 * Holds one immutable, serializable snapshot of a beacon visit: the beacon, signal strength, start
 * and latest update times, dwell time, a session string and the visit status. The constructor
 * rejects null for everything but dwell time. getPPiBeacon is the value PPiBeaconTag.getElement
 * ends up returning when a tag visit points at this visit.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class PPiBeaconVisit implements Serializable {

    /**
     * Fixed at 1; Java serialization compares this value, so changing it breaks reading previously
     * serialized visits.
     */
    private static final long serialVersionUID = 1;

    public static final Companion Companion = new Companion(null);

    public enum PPiBeaconVisitStatus {
        PP_IBEACON_VISIT_STATUS_ARRIVE, //Arrive iBeacon.
        PP_IBEACON_VISIT_STATUS_SIGHTING, //Arriving iBeacon.
        PP_IBEACON_VISIT_STATUS_DEPART; //Finished iBeacon visit.
    }

    private final PPiBeacon pPiBeacon;
    /**
     * Stored as passed, with no range check.
     */
    private final int rssi;
    private final Date startTime;
    private final Date lastUpdateTime;
    /**
     * Boxed and not null-checked, so this visit may carry no dwell time.
     */
    private final Long dwellTime;
    private final String beaconSessionID;
    private final PPiBeaconVisitStatus pPiBeaconVisitStatus;

    //コンストラクタ.
    public PPiBeaconVisit(PPiBeacon beacon, int rssi, Date startTime, Date lastUpdateTime, Long dwellTime, String beaconSessionID, PPiBeaconVisitStatus pPiBeaconVisitStatus){
        // The error message says "pPiBeacon" although the parameter is named beacon.
        Intrinsics.checkNotNullParameter(beacon, "pPiBeacon");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Intrinsics.checkNotNullParameter(beaconSessionID, "beaconSessionID");
        Intrinsics.checkNotNullParameter(pPiBeaconVisitStatus, "pPiBeaconVisitStatus");
        //初回接続日時.
        this.startTime = startTime;
        //最新接続日時.
        this.lastUpdateTime = lastUpdateTime;
        //滞留時間.
        this.dwellTime = dwellTime;
        //iBeacon.
        this.pPiBeacon = beacon;
        //RSSI.
        this.rssi = rssi;
        //セッション識別文字列の設定.
        this.beaconSessionID = beaconSessionID;
        this.pPiBeaconVisitStatus = pPiBeaconVisitStatus;
    }

    //getter of [startTime].
    public final Date getStartTime() {
        // Returns the same Date given to the constructor; mutating it changes this visit.
        return startTime;
    }

    //getter of [lastUpdateTime].
    public final Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    //getter of [dwellTime].
    public final Long getDwellTime() {
        // May return null; check before unboxing.
        return dwellTime;
    }

    //getter of [pPiBeacon].
    public final PPiBeacon getPPiBeacon() {
        // This is the element a beacon tag reaches through its tag visit.
        return pPiBeacon;
    }

    //getter of [rssi].
    public final int getRssi() {
        return rssi;
    }

    public final String getBeaconSessionID() {
        return beaconSessionID;
    }

    public final PPiBeaconVisitStatus getPPiBeaconVisitStatus() {
        return pPiBeaconVisitStatus;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
