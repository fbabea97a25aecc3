package jp.evvetro.android;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * ジオエリア（基底).
 *
 */
public abstract class PPGeoArea implements Parcelable, PPElementInf {
  /**
   * ジオエリアID（プロファイルパスポートシステムID）
   *
   * @return ID
   */
  public final String getGeoAreaID() {
    return geoAreaID;
  }

  /**
   * ジオエリア名.
   *
   * @return name
   */
  public final String getGeoAreaName() {
    return geoAreaName;
  }

  /**
   * 種別.
   *
   * @return kind
   */
  @Override
  public String getKind() {
    // Fixed kind string for every geo area, whatever the subclass.
    return "geoarea";
  }

  /**
   * ID／Key取得.
   *
   * @return ID／Key
   */
  @Override
  public String getId() {
    // Same value as getGeoAreaID.
    return geoAreaID;
  }

  /**
   * 紐づくタグ群.
   *
   * @return タグ群
   */
  public final List<PPGeoAreaTag> getTags() {
    return tags;
  }

  /**
   * Parcelから復元するコンストラクタ.
   *
   * @param in in
   */
  protected PPGeoArea(Parcel in) {
    // Reads must follow writeToParcel's order: ID, tag list, name. A subclass reads its own fields
    // only after this returns.
    Intrinsics.checkNotNullParameter(in, "in");
    String id = in.readString();
    // Any null read ends construction with the NullPointerException of Intrinsics.throwNpe.
    if (id != null) {
      this.geoAreaID = id;
      List<PPGeoAreaTag> tagList = in.createTypedArrayList(PPGeoAreaTag.CREATOR);
      if (tagList != null) {
        this.tags = tagList;
        String name = in.readString();
        if (name != null) {
          this.geoAreaName = name;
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
   * コンストラクタ.
   *
   * @param geoAreaID     ジオエリアID（プロファイルパスポートシステムID）
   * @param geoAreaName   ジオエリア名
   * @param tags          紐付くTAG群
   */
  public PPGeoArea(String geoAreaID, String geoAreaName, List<PPGeoAreaTag> tags) {
    Intrinsics.checkNotNullParameter(geoAreaID, "geoAreaID");
    Intrinsics.checkNotNullParameter(geoAreaName, "geoAreaName");
    Intrinsics.checkNotNullParameter(tags, "tags");

    this.geoAreaID = geoAreaID;
    this.tags = tags;
    this.geoAreaName = geoAreaName;
  }

  /**
   * 書き込む.
   *
   * @param dest dest
   * @param flags flags
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    // Base fields are written first; subclasses append theirs after calling this.
    dest.writeString(this.geoAreaID);
    dest.writeTypedList(this.tags);
    dest.writeString(this.geoAreaName);
  }

  /**
   * ジオエリアID（プロファイルパスポートシステムID）
   */
  private final String geoAreaID;

  /**
   * ジオエリア名
   */
  private final String geoAreaName;

  /**
   * 紐づくタグ群
   */
  private final List<PPGeoAreaTag> tags;
}
