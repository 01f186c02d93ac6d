// Stand-in for GMS's IAppSetIdCallback binder: completes the task source it was given.
package app.appset;

import android.os.Binder;

import app.tasks.TaskCompletion;

public final class AppSetCallback extends Binder {
    public final TaskCompletion taskSource;

    public AppSetCallback(TaskCompletion taskSource) {
        this.taskSource = taskSource;
    }
}
