// Stand-in for Play services' RemoteCall: runs one call on a connected client and completes its task.
package app.support;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object completion) throws RemoteException;
}
