// Stand-in for camera-pipe's Metadata.Key: a named, typed key of request metadata.
package request;

import checks.ClassRef;

public final class MetadataKey {
    public final String name;

    public MetadataKey(String name, ClassRef type) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Metadata.Key(" + name + ")";
    }
}
