// Stand-in for GMS SafeParcelWriter's object header: beginObjectHeader begins a header (placeholder length) and finishObjectHeader writes the length once the object is done.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes the object header id 20293 (high 16 bits set: the length follows) and a length placeholder; returns the position after them. */
    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(20293 | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the byte length of the object that starts at start into its placeholder. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
