// Stand-in for the binder proxy of Play services' telemetry-logging service: its interface
// descriptor and remote binder.
package app.support.telemetry;

import android.os.IBinder;

public class TelemetryServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public TelemetryServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
