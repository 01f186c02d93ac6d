// Stand-in for a Google Mobile Ads value source: the key it reads from lookup.ValueRegistry.
package primary;

public class PrimarySource {
    public Object key;
}
