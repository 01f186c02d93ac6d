// Stand-in for the binder proxy of Play services' telemetry-logging service: its interface
// descriptor (Z) and remote binder (Y).
package app.support.telemetry;

import android.os.IBinder;

public class TelemetryServiceProxy {
    public final IBinder Y;
    public final String Z;

    public TelemetryServiceProxy(IBinder remote, String descriptor) {
        this.Y = remote;
        this.Z = descriptor;
    }
}
