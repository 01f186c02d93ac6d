package com.google.android.gms.internal.mlkit_vision_face_bundled;

import tuples.Pair2;

/** A prepared keystore unlock: the stored blob as (ciphertext, iv), or null when none is stored. */
public final class PreparedUnlock {
    public final Pair2 blob;

    public PreparedUnlock(Pair2 blob) {
        this.blob = blob;
    }
}
