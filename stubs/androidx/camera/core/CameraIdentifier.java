// Stand-in for CameraX's CameraIdentifier: the ids of the camera(s) a use-case group runs on.
package androidx.camera.core;

import java.util.List;

public final class CameraIdentifier {
    public final List<String> cameraIds;

    public CameraIdentifier(List<String> cameraIds) {
        this.cameraIds = cameraIds;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdentifier && cameraIds.equals(((CameraIdentifier) other).cameraIds);
    }

    @Override
    public int hashCode() {
        return cameraIds.hashCode();
    }

    @Override
    public String toString() {
        return "CameraIdentifier" + cameraIds;
    }
}
