package jp.evvetro.android;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** Apple iBeacon. */
public final class PPAppleiBeacon extends PPiBeacon {
    /**
     * Keep this at 1; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** コンパニオン. */
    public static final PPAppleiBeacon.Companion Companion = new PPAppleiBeacon.Companion(null);

    /** UUID. */
    private final String uuid;

    /** major. */
    private final int major;

    /** minor. */
    private final int minor;

    /** beacon ID. */
    @Override
    public String getBeaconID() {
        // A uuid made only of digits gives an empty ID; otherwise the parts are joined with
        // underscores, e.g. "ABC", 1, 2 gives "ABC_1_2".
        if (TextUtils.isDigitsOnly(uuid)) {
            return "";
        } else {
            return uuid + '_' + major + '_' + minor;
        }
    }

    /**
     * コンストラクタ.
     *
     * @param uuid uuid
     * @param major major
     * @param minor minor
     * @param name ビーコン名（内部管理名）
     * @param tags TAG リスト
     */
    public PPAppleiBeacon(String uuid, int major, int minor, String name, List<PPiBeaconTag> tags) {
        super();
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        // Name and tags live in the superclass; uuid, major and minor are final and fixed here.
        setName(name);
        setTags(tags);
    }

    /**
     * uuid取得.
     *
     * @return uuid
     */
    public final String getUuid() {
        return uuid;
    }

    /**
     * メジャー取得.
     *
     * @return major
     */
    public final int getMajor() {
        return major;
    }

    /**
     * マイナー取得.
     *
     * @return minor
     */
    public final int getMinor() {
        return minor;
    }

    /** コンパニオン. */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
