// Stand-in for the CameraX camera-lifecycle holder of the lifecycle-camera repository.
package app.camera2;

import app.registry.CallbackRegistry;

public class UseCaseRegistryHolder {
    public final CallbackRegistry registry = new CallbackRegistry();
}
