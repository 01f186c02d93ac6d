// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name app.util.FlowPair (TaskRunnable kind 4 reads `first`).
package app.util;

public final class FlowPair {
    public Object first;
}
