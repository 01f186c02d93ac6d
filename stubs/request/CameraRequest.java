// Stand-in for camera-pipe's Request: the streams a capture goes to, with its parameters, extras,
// listeners and template.
package request;

import java.util.List;

public final class CameraRequest {
    /** The int is Kotlin's default-argument mask of the constructor call; it selects nothing here. */
    public CameraRequest(List streams, Object parameters, Object extras, Object listeners, Object template, int defaultsMask) {
    }
}
