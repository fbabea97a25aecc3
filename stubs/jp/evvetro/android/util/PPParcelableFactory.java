// Stands in for the location SDK's class of the same name (only the members this project calls).
package jp.evvetro.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Copies of the SDK's models. */
public final class PPParcelableFactory {
    private PPParcelableFactory() {
    }

    /** A deep copy, made by serializing the object and reading it back. */
    public static Serializable copy(Serializable source) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(source);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (Serializable) in.readObject();
        }
    }

    /** A parcel holding the object, positioned at its start for reading. */
    public static Parcel createParcel(Parcelable source) {
        Parcel parcel = Parcel.obtain();
        source.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
