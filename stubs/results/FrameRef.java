// Stand-in for the frame argument camera-pipe's Request.Listener gets when a frame starts or loses a buffer.
package results;

public interface FrameRef {
}
