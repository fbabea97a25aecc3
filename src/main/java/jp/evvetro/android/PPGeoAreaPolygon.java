/*
 * Describes a polygon geo area: the base area's id, name and tags, plus a list of Location
 * vertices. Writing to a Parcel stores the base fields first and then the vertex list. Reading
 * goes from CREATOR through the marker constructor to the private Parcel constructor. That
 * constructor calls super(in) to consume the base fields before it reads the list, so the two
 * sides must keep the same order.
 */
package jp.evvetro.android;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * ジオエリア（Polygon）.
 *
 */
public final class PPGeoAreaPolygon extends PPGeoArea {

  /**
   * 頂点地 群（Location）
   *
   * @return 頂点地 群（Location）
   */
  public final List<Location> getApexLocationList() {
    return apexLocationList;
  }

  /**
   * コンストラクタ.
   *
   * @param geoAreaID ジオエリアID（プロファイルパスポートシステムID）
   * @param geoAreaName ジオエリア名
   * @param tags 紐づくタグ群
   * @param apexLocationList 頂点地群
   */
  public PPGeoAreaPolygon(
      String geoAreaID,
      String geoAreaName,
      List<PPGeoAreaTag> tags,
      List<? extends Location> apexLocationList) {
    // The base constructor runs first and already null-checks the first three arguments. The
    // repeated checks below add only the vertex list check.
    super(geoAreaID, geoAreaName, tags);
    Intrinsics.checkNotNullParameter(geoAreaID, "geoAreaID");
    Intrinsics.checkNotNullParameter(geoAreaName, "geoAreaName");
    Intrinsics.checkNotNullParameter(tags, "tags");
    Intrinsics.checkNotNullParameter(apexLocationList, "apexLocationList");
    // The cast keeps the caller's list object itself, so no copy is made here.
    this.apexLocationList = (List<Location>) apexLocationList;
  }

  /**
   * ジオエリア（Polygon）.
   *
   * @param in Parcel
   */
  private PPGeoAreaPolygon(Parcel in) {
    // super(in) reads the id, the tag list and the name in that order, leaving the Parcel
    // positioned at the vertex list.
    super(in);
    List<Location> locationList = in.createTypedArrayList(Location.CREATOR);
    // A null location list ends construction with the NullPointerException of
    // Intrinsics.throwNpe.
    if (locationList != null) {
      // The vertex list is the last item, matching the order in which writeToParcel appends it.
      this.apexLocationList = locationList;
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * ジオエリア（Polygon）.
   *
   * @param in in
   * @param marker マーカー
   */
  public PPGeoAreaPolygon(Parcel in, DefaultConstructorMarker marker) {
    // The marker is ignored, and this overload just exposes the private Parcel constructor to
    // CREATOR.
    this(in);
  }

  /**
   * ジオエリア（Polygon）.
   *
   * <p>コンパニオン オブジェクト
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Android uses this CREATOR to rebuild instances and arrays of instances from a Parcel.
   */
  public static final Parcelable.Creator<PPGeoAreaPolygon> CREATOR =
          new Parcelable.Creator<PPGeoAreaPolygon>() {
            @Override
            public PPGeoAreaPolygon createFromParcel(Parcel source) {
              Intrinsics.checkNotNullParameter(source, "in");
              return new PPGeoAreaPolygon(source, null);
            }

            @Override
            public PPGeoAreaPolygon[] newArray(int size) {
              // The new array holds only null elements until the caller fills it.
              return new PPGeoAreaPolygon[size];
            }
          };

  /**
   * 頂点地 群（Location）
   */
  private final List<Location> apexLocationList;

  @Override
  public int describeContents() {
    // 0 means that the Parcel contents carry no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    // The base fields must be written before the vertex list, because the Parcel constructor reads
    // them back in that order.
    super.writeToParcel(dest, flags);
    dest.writeTypedList(this.apexLocationList);
  }

  /** ジオエリア（Polygon） コンパニオン オブジェクト */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
