// Stand-in for the R8 exception-logger outline under the name common.Diagnostics (UnlockCallback); its logFailure is helpers.Strings'.
package common;

public final class Diagnostics extends helpers.Strings {
    private Diagnostics() {
    }
}
