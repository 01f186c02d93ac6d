package com.google.android.gms.internal.mlkit_vision_face_bundled;

import kotlin.Pair;

/** A prepared keystore unlock: the stored blob as (ciphertext, iv), or null when none is stored. */
public final class PreparedUnlock {
    public final Pair blob;

    public PreparedUnlock(Pair blob) {
        this.blob = blob;
    }
}
