// Stand-in for a CameraX node (e.g. a processing node) that can be released.
package app.session;

public interface ReleasableHolder {
    void release();
}
