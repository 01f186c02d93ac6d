// Stand-in for CameraX's DynamicRange as handed to the GL renderer's initialisation.
package androidx.camera.core;

public class DynamicRange {
}
