// Stand-in for GMS's IAppSetIdCallback binder: the service's answer completes the task source it was given, as
// app.support.modules.ModuleCallback does.
package app.appset;

import app.support.modules.ModuleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetCallback extends ModuleCallback {
    public AppSetCallback(TaskCompletionSource taskSource) {
        super(taskSource, 0);
    }
}
