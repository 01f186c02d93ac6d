// Stand-in for a CameraX LiveData observer.
package app.observer;

public interface CameraObserver {
}
