// Stand-in for camera-pipe's Metadata.Key.create (R8 moved it into this package, name Z_2): a = create.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import checks.ClassRef;
import request.MetadataKey;

public final class Z_2 {
    private Z_2() {
    }

    public static MetadataKey a(String name, ClassRef type) {
        return new MetadataKey(name, type);
    }
}
