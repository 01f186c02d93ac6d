// Stand-in for Flutter's RestorationChannel, its state: the restoration data and whether the framework
// asked for it before the engine provided it.
package io.flutter.embedding.engine.systemchannels;

import app.channel2.MethodResultWrapper;

import java.util.HashMap;
import java.util.Map;

public final class RestorationChannel {
    public byte[] restorationData;
    public boolean frameworkHasRequestedData;
    public boolean engineHasProvidedData;
    public final boolean waitForRestorationData;
    public MethodResultWrapper pendingFrameworkRestorationChannelRequest;

    public RestorationChannel(boolean waitForRestorationData) {
        this.waitForRestorationData = waitForRestorationData;
    }

    /** The engine provides the restoration data; a "get" that waited for it is answered now. */
    public void setRestorationData(byte[] data) {
        this.restorationData = data;
        this.engineHasProvidedData = true;
        if (pendingFrameworkRestorationChannelRequest != null) {
            pendingFrameworkRestorationChannelRequest.success(packageData(data));
            pendingFrameworkRestorationChannelRequest = null;
        }
    }

    /** The reply to the framework's "get": restoration is enabled, with the data (may be null). */
    public static Map<String, Object> packageData(byte[] data) {
        Map<String, Object> packed = new HashMap<>();
        packed.put("enabled", true);
        packed.put("data", data);
        return packed;
    }
}
