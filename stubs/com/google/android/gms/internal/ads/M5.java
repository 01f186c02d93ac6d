// Stand-in for the Play services binder proxy base (ads internal), under its obfuscated name: v3() starts a
// request parcel, w3(code, data) sends it over the remote binder and returns the reply.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class M5 {
    public final IBinder remote;

    public M5(IBinder remote) {
        this.remote = remote;
    }

    public Parcel v3() {
        return Parcel.obtain();
    }

    public Parcel w3(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
