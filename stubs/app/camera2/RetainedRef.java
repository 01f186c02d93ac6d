// Stand-in for the CameraX reference that an ObserverHolder retains and dispatches.
package app.camera2;

public interface RetainedRef {
}
