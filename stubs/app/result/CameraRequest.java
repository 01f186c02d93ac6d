// Stand-in for a CameraX request handed to a request processor.
package app.result;

public class CameraRequest {
}
