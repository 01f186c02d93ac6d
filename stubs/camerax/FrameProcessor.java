// Stand-in for CameraX's ImageAnalysis.Analyzer: handed each analysis frame, which it must close.
package camerax;

import camera.WrappedImage;

public interface FrameProcessor {
    void analyze(WrappedImage image);
}
