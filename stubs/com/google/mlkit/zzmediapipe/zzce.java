// Stand-in for firebase-encoders' FieldDescriptor as ML Kit's telemetry encoders build it: its
// protobuf field tag (field names and properties are not kept).
package com.google.mlkit.zzmediapipe;

public final class zzce {
    public final int tag;

    public zzce(int tag) {
        this.tag = tag;
    }
}
