// Stand-in for kotlin.Unit under the name app.core.UnitResult (ListFunction reads `value`).
package app.core;

public final class UnitResult {
    public static final UnitResult value = new UnitResult();

    private UnitResult() {
    }
}
