// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback.
package app.profile;

public interface DiagnosticsListener {
    void onDiagnostic();

    void onResult(int code, Object data);
}
