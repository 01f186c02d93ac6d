// Stand-in for kotlin.text.MatchGroup under its obfuscated name q5.d_2: a is the value, b the range.
package q5;

public final class d_2 {
    public final String a;
    public final n5.c_2 b;

    public d_2(String value, n5.c_2 range) {
        this.a = value;
        this.b = range;
    }
}
