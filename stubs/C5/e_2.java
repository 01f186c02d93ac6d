// Stand-in for kotlin.NoWhenBranchMatchedException under its obfuscated name C5.e_2; the same thing as errors.UnreachableStateException.
package C5;

public final class e_2 extends errors.UnreachableStateException {
    public e_2(int kind) {
        super(kind);
    }
}
