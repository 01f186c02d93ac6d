// Stand-in for kotlin.Pair under its obfuscated name T4.f_2 (first is X, second is Y).
package T4;

public final class f_2 {
    public final Object X;
    public final Object Y;

    public f_2(Object first, Object second) {
        this.X = first;
        this.Y = second;
    }
}
