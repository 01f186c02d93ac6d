// Stand-in for Bouncy Castle's Arrays.clone(byte[]) under its obfuscated name g0_2; hands on to bcprov.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import org.bouncycastle.util.Arrays;

public final class g0_2 {
    private g0_2() {
    }

    /** A copy of data, or null for null. */
    public static byte[] a(byte[] data) {
        return Arrays.clone(data);
    }
}
