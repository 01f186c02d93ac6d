// Stand-in for a CameraX LiveData observer.
package app.session;

public interface SessionHolder {
}
