// Stand-in for appcompat's AppCompatDelegate; only imported (ValueAdapter).
package app.compat;

public class CompatDelegate {
}
