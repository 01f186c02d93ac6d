// Stand-in for CameraX's SurfaceRequest (camerax.OutputConfig) as the surface processors see it: also
// primary or secondary input, the dynamic range asked for, and the transformation listener.
package app.session;

import android.util.Size;

import app.executor.ExecutorHolder;
import camera.DispatchingTask;

public class OutputConfig extends camerax.OutputConfig {
    /** CameraX's DynamicRange: its bit depth. */
    public static final class DynamicRange {
        public final int bitDepth;

        public DynamicRange(int bitDepth) {
            this.bitDepth = bitDepth;
        }

        public boolean is10BitHdr() {
            return bitDepth == 10;
        }
    }

    public final boolean isPrimary;
    public final DynamicRange dynamicRange;
    public final Object lock = new Object();
    public DispatchingTask transformListener;
    public ExecutorHolder transformExecutor;
    public TransformInfo transformInfo;

    public OutputConfig(Size resolution, boolean isPrimary) {
        this(resolution, isPrimary, new DynamicRange(8));
    }

    public OutputConfig(Size resolution, boolean isPrimary, DynamicRange dynamicRange) {
        super(resolution);
        this.isPrimary = isPrimary;
        this.dynamicRange = dynamicRange;
    }
}
