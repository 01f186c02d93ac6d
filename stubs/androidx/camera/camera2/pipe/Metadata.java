// Stand-in for camera-pipe's Metadata, here only for its nested Key type.
package androidx.camera.camera2.pipe;

import kotlin.reflect.KClass;

public interface Metadata {
    /** camera-pipe's Metadata.Key: a named, typed key of request metadata. */
    final class Key {
        public final String name;

        public Key(String name, KClass type) {
            this.name = name;
        }

        /** Metadata.Key.create: a new key of that name and type. */
        public static Key create(String name, KClass type) {
            return new Key(name, type);
        }

        @Override
        public String toString() {
            return "Metadata.Key(" + name + ")";
        }
    }
}
