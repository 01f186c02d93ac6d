// Stand-in for CameraX's ImageAnalysis.Analyzer, a supertype of CompositeCallback: gets each frame.
package camerax;

import androidx.camera.core.SettableImageProxy;

public interface FrameProcessor {
    void analyze(SettableImageProxy image);
}
