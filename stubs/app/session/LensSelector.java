// Stand-in for CameraX's CameraSelector: which lens to bind.
package app.session;

public final class LensSelector {
    public static final int LENS_FACING_FRONT = 0;

    /** The front camera. */
    public static final LensSelector DEFAULT_FRONT_CAMERA = new LensSelector(LENS_FACING_FRONT);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
