// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android;

import android.os.Parcel;
import android.os.Parcelable;

/** The geo area that one GEOAREA broadcast is about. */
public final class PPGeoAreaResult implements Parcelable {
    private final PPGeoArea ppGeoArea;

    public PPGeoAreaResult(PPGeoArea ppGeoArea) {
        this.ppGeoArea = ppGeoArea;
    }

    private PPGeoAreaResult(Parcel in) {
        this.ppGeoArea = in.readParcelable(PPGeoArea.class.getClassLoader());
    }

    public PPGeoArea getPpGeoArea() {
        return ppGeoArea;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ppGeoArea, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PPGeoAreaResult> CREATOR =
            new Parcelable.Creator<PPGeoAreaResult>() {
                @Override
                public PPGeoAreaResult createFromParcel(Parcel source) {
                    return new PPGeoAreaResult(source);
                }

                @Override
                public PPGeoAreaResult[] newArray(int size) {
                    return new PPGeoAreaResult[size];
                }
            };
}
