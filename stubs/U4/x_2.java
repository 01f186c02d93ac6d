// Stand-in for kotlin.collections.IndexedValue under its obfuscated name U4.x_2: a is the index, b the value.
package U4;

public final class x_2 {
    public final int a;
    public final Object b;

    public x_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }
}
