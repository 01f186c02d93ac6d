// Stand-in for kotlin.jvm.internal.Intrinsics under the name runtime.Iterator2 (ResultHandler, SaveFieldGuess, VaultEntry, UrlHosts); its members (areEqual, checkNotNullParameter, checkNotNullExpressionValue) are checks.Preconditions'.
package runtime;

public final class Iterator2 extends checks.Preconditions {
    private Iterator2() {
    }
}
