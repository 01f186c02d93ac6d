// Stand-in for kotlin.jvm.internal.Intrinsics under the name app.util.Preconditions (TaskRunnable); its checkNotNull is checks.Preconditions'.
package app.util;

public final class Preconditions extends checks.Preconditions {
    private Preconditions() {
    }
}
