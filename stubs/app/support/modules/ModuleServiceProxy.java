// Stand-in for the binder proxy of Play services' module-install service: its interface descriptor
// and transactOneway(code, data), a one-way call whose answer comes back through the callback binder in data.
package app.support.modules;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ModuleServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public ModuleServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
