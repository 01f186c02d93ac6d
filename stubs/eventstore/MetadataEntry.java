// Stand-in for a datatransport event_metadata row: one name and value.
package eventstore;

import java.util.Objects;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        return Objects.equals(name, entry.name) && Objects.equals(value, entry.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
