// Stand-in for camera-pipe's FrameInfo: the result of a completed frame.
package request;

public interface FrameResult extends ResultData {
}
