// Stand-in for the common supertype of camera-pipe's FrameInfo and RequestFailure (a request's outcome).
package request;

public interface ResultData {
}
