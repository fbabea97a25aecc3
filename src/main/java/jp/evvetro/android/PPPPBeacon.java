package jp.evvetro.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.evvetro.android.d.b.c_2;

/** PPビーコン. */
public final class PPPPBeacon extends PPiBeacon {
    private static final long serialVersionUID = 1L;

    /** コンパニオン. */
    public static final PPPPBeacon.Companion Companion = new PPPPBeacon.Companion(null);

    /** ビーコン ID. */
    @Override
    public String getBeaconID() {
        // The product number is used directly as the beacon ID, with no uuid, major or minor.
        return productNo;
    }

    /** 商品番号.*/
    private final String productNo;

    /** ビーコン名.*/
    private String name;

    /** name取得 */
    @Override
    public String getName() {
        return name;
    }

    /** name設定 */
    @Override
    public void setName(String name) {
        // The name is kept in this class's own field because getName and setName are overridden
        // here.
        this.name = name;
    }


    /** バッテリー残量. */
    private final int remainingBattery;

    /**
     * 商品番号取得.
     *
     * @return productNo
     */
    public final String getProductNo() {
        return this.productNo;
    }

    /**
     * バッテリー残量取得.
     *
     * @return バッテリー残量
     */
    public final String getBatteryStr() {
        // Battery level as a decimal string, e.g. 85 gives "85".
        return String.valueOf(this.remainingBattery);
    }

    /**
     * コンストラクタ.
     *
     * @param productNo 商品番号
     * @param name ビーコン名（内部管理名）
     * @param tags TAG リスト
     * @param remainingBattery バッテリー残量
     */
    public PPPPBeacon(String productNo, String name, List<c_2> tags, int remainingBattery) {
        super();
        Intrinsics.checkNotNullParameter(productNo, "productNo");
        this.productNo = productNo;
        // The name is stored as given, including null.
        this.name = name;
        this.remainingBattery = remainingBattery;
        // Non-null tags are converted by jp.evvetro.android.a.c.c_2.b.a before storing; a
        // null list is stored as null.
        setTags(tags != null ? jp.evvetro.android.a.c.c_2.b.a(tags) : null);
    }

    /** コンパニオン. */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
