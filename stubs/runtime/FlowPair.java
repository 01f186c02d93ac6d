// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name runtime.FlowPair (a captured, writable reference in `value`).
package runtime;

public final class FlowPair {
    public Object value;
}
