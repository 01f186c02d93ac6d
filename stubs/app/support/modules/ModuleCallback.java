// Stand-in for the callback binder of a Play services module-install call: the service's answer
// completes the caller's task. Play services is not modelled, so the answer carries no result.
package app.support.modules;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.tasks.TaskCompletion;

public final class ModuleCallback extends Binder {
    public final TaskCompletion completion;

    public ModuleCallback(TaskCompletion completion, int kind) {
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        completion.setResult(null);
        return true;
    }
}
