// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the name app.internal.Equality (RequestKey); its areEqual is checks.Preconditions'.
package app.internal;

public final class Equality extends checks.Preconditions {
    private Equality() {
    }
}
