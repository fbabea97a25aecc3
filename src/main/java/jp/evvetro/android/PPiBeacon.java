/*
 * Abstract base for beacon elements that exposes them through PPElementInf: the id comes from the
 * subclass's getBeaconID and the kind is always "beacon". It also carries a mutable display name
 * and a tag list that only subclasses can assign.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.List;

public abstract class PPiBeacon implements Serializable, PPElementInf {

    public static final Companion Companion = new Companion(null);

    public PPiBeacon() {
    }

    public abstract String getBeaconID();

    private static final long serialVersionUID = 1;

    //==============================================================================================
    //PPElementInfの実装.

    public String getId() {
        // Delegates to the subclass, so getId returns whatever the concrete beacon reports.
        return getBeaconID();
    }

    public String getKind() {
        return "beacon";
    }

    //==============================================================================================
    private String name;
    /**
     * Stays null until a subclass calls setTags; the protected setter keeps outside code from
     * replacing it.
     */
    private List<PPiBeaconTag> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected final void setTags(List<PPiBeaconTag> tags) {
        this.tags = tags;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this beacon.
     */
    public final List<PPiBeaconTag> getTags() {
        return tags;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
