/*
 * Describes one tag attached to a beacon and implements PPTagInf for it. The id, name and kind are
 * fixed and required at construction. The link back to a tag visit starts empty and is set later
 * through setParentBeaconTagVisit. getElement follows that link to the beacon visit and then to
 * its beacon.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PPiBeaconTag  implements Serializable, PPTagInf {

    private static final long serialVersionUID = 1;

    public static final Companion Companion = new Companion(null);

    private final String tagId;
    private final String tagName;
    private final String tagKind;

    /**
     * Starts null and is not final, so a tag can be built before its visit exists and wired up
     * afterwards.
     */
    private PPiBeaconTagVisit parentBeaconTagVisit;

    public PPiBeaconTag(String tagId, String tagName, String tagKind) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(tagKind, "tagKind");
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagKind = tagKind;

        parentBeaconTagVisit = null;
    }

    //==============================================================================================
    //PPTagInfの実装.

    public String getTagId() {
        return tagId;
    }

    public final String getTagName() {
        return tagName;
    }

    /**
     * Walks tag, then parent tag visit, then beacon visit, then beacon, returning null if either
     * link is missing; for example, a tag whose parent visit was built with a null beacon visit
     * yields null.
     */
    public PPElementInf getElement() {
        PPElementInf elementWork = null;
        if (parentBeaconTagVisit != null){
            PPiBeaconVisit beaconVisit = this.parentBeaconTagVisit.getPpiBeaconVisit();
            if (beaconVisit != null){
                elementWork = beaconVisit.getPPiBeacon();
            }
        }
        return elementWork;
    }

    /**
     * Constant key "beacon_tag_id" for every beacon tag.
     */
    public String getTargetTagDir() {
        return "beacon_tag_id";
    }

    /**
     * Always returns null for beacon tags.
     */
    public String getEvent() {
        return null;
    }

    //==============================================================================================
    //その他.

    public final String getTagKind() {
        return tagKind;
    }

    /**
     * Null is rejected, so this setter can replace the parent but never clear it.
     */
    public final void setParentBeaconTagVisit(PPiBeaconTagVisit parentBeaconTagVisit) {
        Intrinsics.checkNotNullParameter(parentBeaconTagVisit, "parentBeaconTagVisit");
        this.parentBeaconTagVisit = parentBeaconTagVisit;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
