// Stand-in for Flutter's FlutterRenderer in its TextureRegistry role. No renderer runs here: it hands out texture ids and keeps the registered SurfaceTexture entries.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer {
    /** The engine side (FlutterJNI) that textures are registered with. */
    public final Textures flutterJNI = new Textures();
    /** The next texture id. */
    public final AtomicLong nextTextureId = new AtomicLong();
    /** Entries told about memory trims (the registry's trim-memory listeners). */
    public final List<SurfaceTextureRegistryEntry> trimListeners = new ArrayList<>();

    /** Adds an entry as a trim-memory listener. */
    public void addOnTrimMemoryListener(SurfaceTextureRegistryEntry entry) {
        trimListeners.add(entry);
    }

    /** The engine's texture table: id to the SurfaceTexture registered under it. */
    public static final class Textures {
        public final Map<Long, SurfaceTextureWrapper> registered = new LinkedHashMap<>();

        public void registerTexture(long id, SurfaceTextureWrapper texture) {
            registered.put(id, texture);
        }

        public void unregisterTexture(long id) {
            registered.remove(id);
        }
    }
}
