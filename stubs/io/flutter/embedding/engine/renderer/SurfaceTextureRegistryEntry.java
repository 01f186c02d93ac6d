// Stand-in for Flutter's FlutterRenderer.SurfaceTextureRegistryEntry: one SurfaceTexture registered under an id; release unregisters and frees it.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureRegistryEntry {
    /** The texture id. */
    public final long id;
    /** The registered texture. */
    public final SurfaceTextureWrapper textureWrapper;
    private final FlutterRenderer registry;
    public boolean released;

    public SurfaceTextureRegistryEntry(FlutterRenderer registry, long id, SurfaceTexture texture) {
        this.registry = registry;
        this.id = id;
        this.textureWrapper = new SurfaceTextureWrapper(texture);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        registry.flutterJNI.unregisterTexture(id);
        registry.trimListeners.remove(this);
        textureWrapper.release();
    }
}
