// Stand-in for an R8-merged CameraX executor lambda (picked by kind): runs each task at once on the
// calling thread.
package config;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
