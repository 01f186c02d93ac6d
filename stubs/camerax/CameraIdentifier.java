// Stand-in for CameraX's CameraIdentifier: the camera id(s) a camera is known by.
package camerax;

public final class CameraIdentifier {
    public final String id;

    public CameraIdentifier(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdentifier && id.equals(((CameraIdentifier) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
