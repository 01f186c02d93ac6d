// Stand-in for the firebase-encoders descriptor builder steps that ML Kit's telemetry encoders
// call (FieldDescriptor.builder(..).withProperty(AtProtobuf tag).build()), under the obfuscated name.
package com.google.android.gms.internal.ads;

import com.google.mlkit.zzmediapipe.zzce;

import java.util.HashMap;

public final class f1_2 {
    private f1_2() {
    }

    /** The descriptor of the first field, with its protobuf tag. */
    public static zzce h(int tag) {
        return new zzce(tag);
    }

    /** The descriptor of the next field: the step's property map carries the new tag. */
    public static zzce i(zzce previous, HashMap properties, zzce previousAgain, HashMap propertiesAgain, int tag) {
        properties.put("tag", tag);
        return new zzce(tag);
    }

    /** Closes the chain; the built descriptors are not kept. */
    public static void o(zzce last, HashMap properties, zzce lastAgain, HashMap propertiesAgain) {
        properties.put("tag", last.tag);
    }
}
