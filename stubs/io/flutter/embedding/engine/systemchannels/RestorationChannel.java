// Stand-in for Flutter's RestorationChannel: the restoration data and whether the framework
// asked for it before the engine provided it.
package io.flutter.embedding.engine.systemchannels;

import app.channel2.MethodResultWrapper;

import java.util.HashMap;
import java.util.Map;

public final class RestorationChannel {
    public byte[] data;
    public boolean dataRequested;
    public boolean dataProvided;
    public final boolean waitForData;
    public MethodResultWrapper pendingResult;

    public RestorationChannel(boolean waitForData) {
        this.waitForData = waitForData;
    }

    /** The engine provides the restoration data; a "get" that waited for it is answered now. */
    public void setRestorationData(byte[] data) {
        this.data = data;
        this.dataProvided = true;
        if (pendingResult != null) {
            pendingResult.success(packData(data));
            pendingResult = null;
        }
    }

    /** The reply to the framework's "get": restoration is enabled, with the data (may be null). */
    public static Map<String, Object> packData(byte[] data) {
        Map<String, Object> packed = new HashMap<>();
        packed.put("enabled", true);
        packed.put("data", data);
        return packed;
    }
}
