// Stand-in for the backported-fixes source (androidx.core backported fixes) that selects SettingsSupplier kind 18; no member is called.
package app.camera2;

public interface BackportedFixSource {
}
