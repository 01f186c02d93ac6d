// Stand-in for GMS SafeParcelWriter's object header: j begins a header (placeholder length) and k writes the length once the object is done.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Parcel;

public final class k5 {
    private k5() {
    }

    /** Writes the header id (high 16 bits set: the length follows) and a length placeholder; returns the position after them. */
    public static int j(int header, Parcel parcel) {
        parcel.writeInt(header | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the byte length of the object that starts at start into its placeholder. */
    public static void k(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
