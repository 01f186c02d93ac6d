// Stand-in for Play services' parcel helper: writes a nullable Parcelable with its presence flag.
package app.support.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** The class loader parcelables are read with; callers read it only to load this class. */
    public static final ClassLoader flag = ParcelHelper.class.getClassLoader();

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
