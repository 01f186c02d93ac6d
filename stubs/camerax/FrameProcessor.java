// Stand-in for CameraX's ImageAnalysis.Analyzer, a supertype of CompositeCallback.
package camerax;

public interface FrameProcessor {
}
