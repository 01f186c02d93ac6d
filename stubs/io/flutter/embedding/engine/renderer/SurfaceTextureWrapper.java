// Stand-in for Flutter's SurfaceTextureWrapper: the SurfaceTexture behind a registered texture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

/**
 * Unlike Flutter's, it tracks only release, not attachment or frame updates.
 */
public final class SurfaceTextureWrapper {
    private final SurfaceTexture texture;
    public boolean released;

    public SurfaceTextureWrapper(SurfaceTexture texture) {
        this.texture = texture;
    }

    public SurfaceTexture surfaceTexture() {
        return texture;
    }

    public void release() {
        if (!released) {
            released = true;
            texture.release();
        }
    }
}
