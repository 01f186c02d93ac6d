// Stand-in for an R8-merged CameraX lambda (picked by kind). Kind 3 is the surface processors' no-op
// failure action: what executeSafely runs when the GL executor refuses a task.
package config;

public final class InlineExecutor implements Runnable {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
