// Stand-in for a Google Mobile Ads value source: the key it reads from lookup.ValueRegistry.
package secondary;

public class SecondarySource {
    public Object key;
}
