/*
 * Records one visit to a beacon tag: the tag, a single beacon visit, a list of beacon visits,
 * start and last update times, dwell time and a session string. Only the tag, both times and the
 * session string are null-checked, so the single visit and the list may be null.
 * PPiBeaconTag.getElement reads getPpiBeaconVisit from here to reach the beacon. All fields are
 * final and set once in the constructor.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public final class PPiBeaconTagVisit implements Serializable {

    private static final long serialVersionUID = 1;

    public static final Companion Companion = new Companion(null);

    /**
     * dwellTime is a primitive long here, unlike the nullable Long in PPiBeaconVisit, so a tag
     * visit always has a dwell value.
     */
    public PPiBeaconTagVisit(PPiBeaconVisit ppiBeaconVisit, List<PPiBeaconVisit> ppiBeaconVisitList, PPiBeaconTag pPiBeaconTag, Date startTime, Date lastUpdateTime, long dwellTime, String beaconTagSessionID){
        Intrinsics.checkNotNullParameter(pPiBeaconTag, "pPiBeaconTag");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
        Intrinsics.checkNotNullParameter(beaconTagSessionID, "beaconTagSessionID");
        // Not null-checked; when null, a tag whose parent is this visit returns null from
        // getElement.
        this.ppiBeaconVisit = ppiBeaconVisit;
        // The list is stored as given, not copied, and may be null.
        this.ppiBeaconVisitList = ppiBeaconVisitList;
        //iBeacon ID, iBeacon Tag情報.
        this.pPiBeaconTag = pPiBeaconTag;
        //初回接続日時.
        this.startTime = startTime;
        //最新接続日時.
        this.lastUpdateTime = lastUpdateTime;
        //滞留時間.
        this.dwellTime = dwellTime;
        //セッション識別文字列の設定.
        this.beaconTagSessionID = beaconTagSessionID;
    }

    private final PPiBeaconVisit ppiBeaconVisit;
    private final List<PPiBeaconVisit> ppiBeaconVisitList;
    private final PPiBeaconTag pPiBeaconTag;

    //getter of [ppiBeaconVisit].
    public final PPiBeaconVisit getPpiBeaconVisit() {
        return ppiBeaconVisit;
    }
    //getter of [ppiBeaconVisitList].
    public final List<PPiBeaconVisit> getPpiBeaconVisitList() {
        // Returns the caller's original list, so later changes to it show up here.
        return ppiBeaconVisitList;
    }
    //getter of PPiBeaconTag.
    public final PPiBeaconTag getPPiBeaconTag() {
        return pPiBeaconTag;
    }

    private final Date startTime;
    private final Date lastUpdateTime;
    /**
     * Primitive, so getDwellTime never returns null.
     */
    private final long dwellTime;
    private final String beaconTagSessionID;

    public final Date getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored Date instance, not a copy.
     */
    public final Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final long getDwellTime() {
        return dwellTime;
    }

    public final String getBeaconTagSessionID() {
        return beaconTagSessionID;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
