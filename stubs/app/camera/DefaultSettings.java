// Stand-in for an unidentified library factory product (SettingsSupplier kind 0).
package app.camera;

public final class DefaultSettings {
}
