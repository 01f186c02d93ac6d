// Stand-in for an unidentified library cache entry whose component holds a value (MultiFunction kind 17 reads component.value).
package cache;

public class CacheEntry {
    public final Component component;

    public CacheEntry(Component component) {
        this.component = component;
    }

    public static class Component {
        public Object value;
    }
}
