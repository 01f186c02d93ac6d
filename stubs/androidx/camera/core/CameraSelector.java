// Stand-in for CameraX's CameraSelector: which lens to bind.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;

    /** The front camera. */
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);

    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
