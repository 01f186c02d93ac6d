// Stand-in for an unidentified library factory product (SettingsSupplier kind 8).
package app.results;

public final class ResultHolder {
}
