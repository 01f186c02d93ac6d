// Stand-in for Flutter's FlutterRenderer.SurfaceTextureRegistryEntry: one SurfaceTexture registered under an id; release unregisters and frees it.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public final class k_2 {
    /** The texture id. */
    public final long a;
    /** The registered texture. */
    public final SurfaceTextureWrapper b;
    private final n_2 registry;
    public boolean released;

    public k_2(n_2 registry, long id, SurfaceTexture texture) {
        this.registry = registry;
        this.a = id;
        this.b = new SurfaceTextureWrapper(texture);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        registry.a.unregisterTexture(a);
        registry.trimListeners.remove(this);
        b.release();
    }
}
