// Stand-in for CameraX's SessionConfig.ErrorListener: told when a session config failed.
package app.camera2;

public interface ResultCallback {
    void onError(SessionConfigRequest request, SessionConfigResult result);
}
