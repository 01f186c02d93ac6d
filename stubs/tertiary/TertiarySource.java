// Stand-in for a Google Mobile Ads value source: the key it reads from lookup.ValueRegistry.
package tertiary;

public class TertiarySource {
    public Object key;
}
