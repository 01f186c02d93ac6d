// Stand-in for the object whose resource ReleaseResourcesCoroutine closes (owner not known).
package app.camera;

public class Session {
    public Resource resource;
}
