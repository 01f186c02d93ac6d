// Stand-in for the CameraX Runnable (R8-merged, picked by kind) that hands a transformation info to its
// listener, the GL processor's format switch (camera.DispatchingTask kind 8).
package app.session;

import camera.DispatchingTask;

public class SurfaceRunnable implements Runnable {
    public final DispatchingTask listener;
    public final TransformInfo info;
    public final int kind;

    public SurfaceRunnable(DispatchingTask listener, TransformInfo info, int kind) {
        this.listener = listener;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.updateOutputFormat(info);
    }
}
