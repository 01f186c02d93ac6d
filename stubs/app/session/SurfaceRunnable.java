// Stand-in for the CameraX Runnable (R8-merged, picked by kind) that hands a transformation info to its listener.
package app.session;

import app.callback.SurfaceRunnableInner;

public class SurfaceRunnable implements Runnable {
    public final SurfaceRunnableInner listener;
    public final TransformInfo info;
    public final int kind;

    public SurfaceRunnable(SurfaceRunnableInner listener, TransformInfo info, int kind) {
        this.listener = listener;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onTransformationInfoUpdate(info);
    }
}
