// Stand-in for camera-pipe-integration's UseCaseCameraRequestControl: the active capture
// session that Camera2 interop options are applied to.
package androidx.camera.camera2.pipe.integration.impl;

public class UseCaseCameraRequestControl {
}
