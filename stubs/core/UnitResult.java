// Stand-in for kotlin.Unit under the name core.UnitResult; INSTANCE and VALUE are the same object (both spellings are read).
package core;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult VALUE = INSTANCE;

    private UnitResult() {
    }
}
