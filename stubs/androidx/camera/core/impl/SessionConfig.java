// Stand-in for CameraX's SessionConfig: the surfaces and settings of one capture session.
package androidx.camera.core.impl;

public class SessionConfig {
    // CameraX's SessionConfig.Builder as the use cases build their pipelines: build()
    // gives the session config; close() releases what the pipeline held.
    public static class Builder {
        public boolean closed;

        public SessionConfig build() {
            return new SessionConfig();
        }

        public void close() {
            closed = true;
        }
    }

    // CameraX's SessionConfig.ErrorListener: told when a session config failed.
    public interface ErrorListener {
        void onError(SessionConfig request, SessionError result);
    }

    // CameraX's SessionConfig.CloseableErrorListener: an error listener that can be
    // closed so it reports no more errors.
    public static class CloseableErrorListener {
        public boolean closed;

        public void close() {
            closed = true;
        }
    }

    // CameraX's SessionConfig.SessionError: why a session config failed.
    public static class SessionError {
    }
}
