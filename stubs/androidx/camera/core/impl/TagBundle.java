// Stand-in for CameraX's TagBundle: the tags attached to a capture request (a metadata value type).
package androidx.camera.core.impl;

public class TagBundle {
}
