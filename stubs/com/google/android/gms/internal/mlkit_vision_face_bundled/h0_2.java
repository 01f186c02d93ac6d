// Stand-in for Bouncy Castle's Pack (little-endian packing) under its obfuscated name h0_2; hands on to bcprov.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import org.bouncycastle.util.Pack;

public final class h0_2 {
    private h0_2() {
    }

    /** intToLittleEndian: writes n at off in bs. */
    public static void b(byte[] bs, int n, int off) {
        Pack.intToLittleEndian(n, bs, off);
    }

    /** littleEndianToLong: reads the long at off in bs. */
    public static long d(int off, byte[] bs) {
        return Pack.littleEndianToLong(bs, off);
    }

    /** longToLittleEndian: writes n at off in bs. */
    public static void e(int off, long n, byte[] bs) {
        Pack.longToLittleEndian(n, bs, off);
    }
}
