// Stand-in for CameraX's SessionConfig.Builder as the use cases build their pipelines: build()
// gives the session config; close() releases what the pipeline held.
package app.session;

import app.camera2.SessionConfigRequest;

public class SessionBuilder {
    public boolean closed;

    public SessionConfigRequest build() {
        return new SessionConfigRequest();
    }

    public void close() {
        closed = true;
    }
}
