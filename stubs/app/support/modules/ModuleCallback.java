// Stand-in for the callback binder of a Play services call: the service's answer completes the caller's task
// (module install; app.appset.AppSetCallback is the AppSet ID's). Play services is not modelled, so the answer
// carries no result.
package app.support.modules;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ModuleCallback extends Binder {
    public final TaskCompletionSource taskSource;

    public ModuleCallback(TaskCompletionSource taskSource, int kind) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        taskSource.setResult(null);
        return true;
    }
}
