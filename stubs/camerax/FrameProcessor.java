// Stand-in for CameraX's ImageAnalysis.Analyzer, a supertype of CompositeCallback: gets each frame.
package camerax;

import camera.WrappedImage;

public interface FrameProcessor {
    void analyze(WrappedImage image);
}
