// Stand-in for camera-pipe's Metadata.Key: a named, typed key of request metadata.
package request;

import kotlin.reflect.KClass;

public final class MetadataKey {
    public final String name;

    public MetadataKey(String name, KClass type) {
        this.name = name;
    }

    /** Metadata.Key.create: a new key of that name and type. */
    public static MetadataKey create(String name, KClass type) {
        return new MetadataKey(name, type);
    }

    @Override
    public String toString() {
        return "Metadata.Key(" + name + ")";
    }
}
