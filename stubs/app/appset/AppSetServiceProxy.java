// Stand-in for GMS's IAppSetService proxy: the remote binder.
package app.appset;

import android.os.IBinder;

public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
