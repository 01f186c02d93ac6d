// Stand-in for androidx.profileinstaller's ProfileInstaller, for its DiagnosticsCallback.
package androidx.profileinstaller;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    /** androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback. */
    public interface DiagnosticsCallback {
        void onDiagnostic();

        void onResultReceived(int code, Object data);
    }
}
