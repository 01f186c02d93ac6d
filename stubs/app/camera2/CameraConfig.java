// Stand-in for CameraX's MutableOptionsBundle under the name app.camera2.CameraConfig: the same as MutableOptionsBundle.
package app.camera2;

import androidx.camera.core.impl.MutableOptionsBundle;

public class CameraConfig extends MutableOptionsBundle {
}
