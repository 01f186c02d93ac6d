// Stand-in for CameraX's SurfaceRequest as the GL processor reads it: the dynamic range asked for.
package cameraimpl;

public class OutputConfig {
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

    public final DynamicRange dynamicRange;

    public OutputConfig(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
