/*
 * Describes one tag of a geo area: its id, name and event string, plus an optional link to the
 * parent geo-area result. getElement follows that link to return the owning area. The public
 * constructor leaves the link null until setParentGeoAreaResult is called. Parcel writing and the
 * private Parcel constructor both use the order id, name, parent result, event. CREATOR reaches
 * that constructor through the marker overload.
 */
package jp.evvetro.android;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ジオエリア用タグ.
 *
 */
public final class PPGeoAreaTag implements Parcelable, PPTagInf {
  /**
   * エレメント取得.
   *
   * @return element
   */
  @Override
  public PPElementInf getElement() {
    // 親のジオエリア結果があれば、そのジオエリアを返す。
    PPGeoAreaResult parentGeoAreaResult = this.parentGeoAreaResult;
    PPElementInf element;

    // With no parent set, as for a tag just built by the public constructor, the element is null
    // rather than an area.
    if (parentGeoAreaResult != null) {
      element = parentGeoAreaResult.getPpGeoArea();
    } else {
      element = null;
    }

    return element;
  }

  /**
   * event取得.
   *
   * @return event
   */
  @Override
  public String getEvent() {
    return event;
  }

  /**
   * TAG ID取得.
   *
   * @return tag id
   */
  @Override
  public String getTagId() {
    // This returns the same value as getGeoAreaTagID.
    return geoAreaTagID;
  }

  /**
   * ターゲット取得.
   *
   * @return target
   */
  @Override
  public String getTargetTagDir() {
    // The fixed key is the same for every geo-area tag, whatever its id.
    return "geoarea_tag_id";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeString(this.geoAreaTagID);
    dest.writeString(this.geoAreaTagName);
    // The parent result may be null. writeParcelable records null, and readParcelable then returns
    // null, so an unlinked tag stays unlinked after reading.
    dest.writeParcelable(this.parentGeoAreaResult, flags);
    // getEvent returns the event field, so this writes the same value the field holds.
    dest.writeString(this.getEvent());
  }

  /**
   * ジオエリアタグＩＤ（プロファイルパスポートシステムID）.
   *
   * @return タグＩＤ
   */
  public final String getGeoAreaTagID() {
    return this.geoAreaTagID;
  }

  /**
   * ジオエリアタグ名.
   *
   * @return ジオエリアタグ名
   */
  public final String getGeoAreaTagName() {
    return this.geoAreaTagName;
  }

  /**
   * 親のジオエリア結果設定.
   *
   * @param parentGeoAreaResult 親のジオエリア結果
   */
  public final void setParentGeoAreaResult(PPGeoAreaResult parentGeoAreaResult) {
    // The setter rejects null, so once a link is set it cannot be cleared through this method.
    Intrinsics.checkNotNullParameter(parentGeoAreaResult, "parentGeoAreaResult");
    this.parentGeoAreaResult = parentGeoAreaResult;
  }

  /**
   * ジオエリア用タグ.
   *
   * @param in Parcel
   */
  private PPGeoAreaTag(Parcel in) {
    // str is reused for each string read. The reads follow the write order: id, name, parent,
    // event.
    String str = in.readString();
    if (str != null) {
      this.geoAreaTagID = str;
      str = in.readString();
      if (str != null) {
        this.geoAreaTagName = str;
        // The class loader of PPGeoAreaResult is passed so that the parent object's class can be
        // found while it is read.
        this.parentGeoAreaResult = in.readParcelable(PPGeoAreaResult.class.getClassLoader());
        str = in.readString();
        // The three strings are required; a null one ends construction with the
        // NullPointerException of Intrinsics.throwNpe.
        if (str != null) {
          // event is the last item, so reading ends here after all four values.
          this.event = str;
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * ジオエリア用タグ.
   *
   * @param in Parcel
   * @param marker マーカー
   */
  public PPGeoAreaTag(Parcel in, DefaultConstructorMarker marker) {
    // The marker is ignored, and this overload only makes the private Parcel constructor reachable
    // from CREATOR.
    this(in);
  }

  /**
   * 結果タイプ.
   */
  private final String event;

  /**
   * 親のジオエリア結果
   */
  private PPGeoAreaResult parentGeoAreaResult;

  /**
   * ジオエリアタグＩＤ（プロファイルパスポートシステムID）
   * */
  private final String geoAreaTagID;

  /**
   * ジオエリアタグ名
   */
  private final String geoAreaTagName;

  /**
   * @param geoAreaTagID ジオエリアタグＩＤ（プロファイルパスポートシステムID）
   * @param geoAreaTagName ジオエリアタグ名
   * @param geoAreaEvent    結果タイプ
   */
  public PPGeoAreaTag(String geoAreaTagID, String geoAreaTagName, String geoAreaEvent) {
    super();
    Intrinsics.checkNotNullParameter(geoAreaTagID, "geoAreaTagID");
    Intrinsics.checkNotNullParameter(geoAreaTagName, "geoAreaTagName");
    Intrinsics.checkNotNullParameter(geoAreaEvent, "geoAreaEvent");
    this.geoAreaTagID = geoAreaTagID;
    this.geoAreaTagName = geoAreaTagName;
    // A new tag starts without a parent, so getElement returns null until setParentGeoAreaResult
    // is called.
    this.parentGeoAreaResult = null;
    this.event = geoAreaEvent;
  }

  /**
   * ジオエリア用タグ.
   *
   * <p>コンパニオン オブジェクト
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * ジオエリアTAG用 コンパニオン オブジェクト
   */
  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<PPGeoAreaTag> CREATOR =
      new Parcelable.Creator<PPGeoAreaTag>() {
        @Override
        public PPGeoAreaTag createFromParcel(Parcel source) {
          // The message names the parameter "in", so a null source reports that name.
          Intrinsics.checkNotNullParameter(source, "in");
          return new PPGeoAreaTag(source, null);
        }

        @Override
        public PPGeoAreaTag[] newArray(int size) {
          return new PPGeoAreaTag[size];
        }
      };

  @Override
  public int describeContents() {
    // 0 means that no file descriptors are written into the Parcel.
    return 0;
  }
}
