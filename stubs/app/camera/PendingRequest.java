// Stand-in for camera-pipe-integration's pending still-capture request.
package app.camera;

public class PendingRequest {
}
