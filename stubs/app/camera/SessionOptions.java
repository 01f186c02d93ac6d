// Stand-in for the capture options camera-pipe-integration passes with a still-capture request.
package app.camera;

public class SessionOptions {
}
