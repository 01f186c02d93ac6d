// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the name runtime.Flag (a captured, writable boolean in `value`).
package runtime;

public class Flag {
    public boolean value;
}
