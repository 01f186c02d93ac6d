// Stand-in for the binder proxy of Play services' module-install service: its interface descriptor
// (Z) and I(code, data), a one-way call whose answer comes back through the callback binder in data.
package app.support.modules;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ModuleServiceProxy {
    public final IBinder Y;
    public final String Z;

    public ModuleServiceProxy(IBinder remote, String descriptor) {
        this.Y = remote;
        this.Z = descriptor;
    }

    public void I(int code, Parcel data) throws RemoteException {
        try {
            Y.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
