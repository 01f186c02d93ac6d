// Stand-in for firebase-encoders' FieldDescriptor as ML Kit's telemetry encoders build it: a
// protobuf field tag and the descriptor's properties (field names are not kept).
package com.google.mlkit.zzmediapipe;

import java.util.Map;

public final class zzce {
    public final int tag;
    public final Map properties;

    public zzce(int tag, Map properties) {
        this.tag = tag;
        this.properties = properties;
    }
}
