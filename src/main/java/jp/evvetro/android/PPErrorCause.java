/*
 * Holds one immutable error kind and error cause pair, plus the string constants used to label
 * error data. The constructor rejects null for either value, so getKind and getCause never return
 * null. Because it implements Serializable, an instance can travel in extras that require that
 * interface. The PPSDK_ACTION_KEY constants name individual entries, and PPSDK_ACTION_ERROR_CAUSE
 * is the broadcast action string. The nested Companion has no members and exists only as the
 * static Companion instance.
 */
package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * エラーの理由.
 *
 * <p>エラー（NG）になった場合に設定される。
 */
public final class PPErrorCause implements Serializable {

    /** コンパニオン * */
    public static final Companion Companion = new Companion(null);

    /**
     * エラーの種類.
     */
    public enum ErrorKind {
        /**
         * BEACON
         */
        BEACON, // = 0

        /**
         * GEO_AREA
         */
        GEO_AREA, // = 1

        /**
         * WIFI
         */
        WIFI, // = 2

        /**
         * NOTIFICATION
         */
        NOTIFICATION, // = 3

        /**
         * UNKNOWN
         */
        UNKNOWN // = 4
    }

    /**
     * エラーの原因.
     */
    public enum ErrorCause {
        /**
         * FREQUENCY
         */
        FREQUENCY, // = 0

        /**
         * FREQUENCY_LOCAL_PER_DAY
         */
        FREQUENCY_LOCAL_PER_DAY, // = 1

        /**
         * FREQUENCY_LOCAL_NG_TIME
         */
        FREQUENCY_LOCAL_NG_TIME, // = 2

        /**
         * FREQUENCY_PER_DAY
         */
        FREQUENCY_PER_DAY, // = 3

        /**
         * FREQUENCY_PER_NOTIFICATION
         */
        FREQUENCY_PER_NOTIFICATION, // = 4

        /**
         * FREQUENCY_NG_TIME
         */
        FREQUENCY_NG_TIME, // = 5

        /**
         * FREQUENCY_OPENED_COUNT
         */
        FREQUENCY_OPENED_COUNT, // = 6

        /**
         * NETWORK
         */
        NETWORK, // = 7

        /**
         * NOTIFICATION_INFO
         */
        NOTIFICATION_INFO, // = 8

        /**
         * UNKNOWN
         */
        UNKNOWN // = 9
    }

    /**
     * エラーの種類.
     */
    public final ErrorKind getKind() {
        // Returns the value fixed at construction, which cannot be reassigned because the field is
        // final.
        return kind;
    }

    /**
     * エラーの原因.
     */
    public final ErrorCause getCause() {
        // Returns the value fixed at construction. It is the more specific of the two values,
        // while getKind names which area the error belongs to.
        return cause;
    }

    /**
     * エラーの種類
     */
    private final ErrorKind kind;

    /**
     * エラーの原因
     */
    private final ErrorCause cause;

    /**
     * コンストラクタ.
     *
     * @param kind  エラーの種類:[ERROR_KIND]
     * @param cause エラー（NG）になった原因：[ERROR_CAUSE]
     */

    public PPErrorCause(ErrorKind kind, ErrorCause cause) {
        // checkNotNullParameter throws on null, so a half-built instance with a null kind is never
        // created. The name string is only used in the exception message.
        Intrinsics.checkNotNullParameter(kind, "kind");
        // The cause is checked the same way, and both checks run before either field is assigned.
        Intrinsics.checkNotNullParameter(cause, "cause");
        // Each field is assigned exactly once here, which final requires and which keeps the pair
        // unchanged for the life of the object.
        this.kind = kind;
        this.cause = cause;
    }

    /**
     * コンパニオン.
     */
    public static final class Companion {

        /**
         * The private no-argument constructor keeps outside code from creating a Companion except
         * through the marker constructor.
         */
        private Companion() {
        }

        /**
         * The marker argument is never read. The static field passes null, and the call simply
         * delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** PPSDKAPPリストキー：エラーの原因 */
    public static final String PPSDK_ACTION_KEY_ERROR_CAUSE = "ppsdk_action_key_error_cause";
    /** PPSDKAPPリストキー：頻度エラー 最大回数 */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_MAX_COUNT = "ppsdk_action_key_error_frequency_max_count";
    /** PPSDKAPPリストキー：プッシュ表示不可時間（開始） */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_NG_START = "ppsdk_action_key_error_frequency_ng_start";
    /** PPSDKAPPリストキー：プッシュ表示不可時間（終了） */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_NG_END = "ppsdk_action_key_error_frequency_ng_end";
    /** PPSDKAPPリストキー：頻度エラー ユーザー間隔 */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_USER_INTERVAL = "ppsdk_action_key_error_frequency_user_interval";
    /** PPSDKAPPリストキー：頻度エラー 再プッシュ回数 */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_RE_PUSH_COUNT = "ppsdk_action_key_error_frequency_re_push_count";
    /** PPSDKAPPリストキー：頻度エラー プッシュ上限 */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_PUSH_LIMIT = "ppsdk_action_key_error_frequency_push_limit";
    /** PPSDKAPPリストキー：頻度エラー プッシュ間隔 */
    public static final String PPSDK_ACTION_KEY_ERROR_FREQUENCY_PUSH_INTERVAL = "ppsdk_action_key_error_frequency_push_interval";
    /** PPSDKAPPリストキー：1日あたりの回数 */
    public static final String PPSDK_ACTION_KEY_COUNT_PER_DAY = "ppsdk_action_key_count_per_day";
    /** PPSDKAPPリストキー：通知ID */
    public static final String PPSDK_ACTION_KEY_NOTICE_ID = "ppsdk_action_key_notice_id";
    /** PPSDKAPPリストキー：最終通知日 */
    public static final String PPSDK_ACTION_KEY_LAST_NOTICE_DATE = "ppsdk_action_key_last_notice_date";
    /** PPSDKAPPリストキー：エラー通知データ */
    public static final String PPSDK_ACTION_KEY_ERROR_NOTICE_DATA = "ppsdk_action_key_error_notice_data";
    /**
     * Broadcastインテント：エラー原因
     */
    public static final String PPSDK_ACTION_ERROR_CAUSE = "jp.evvetro.android.ERROR_CAUSE";
}
