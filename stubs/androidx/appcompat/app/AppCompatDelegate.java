// Stand-in for appcompat's AppCompatDelegate; only imported (ValueAdapter).
package androidx.appcompat.app;

public class AppCompatDelegate {
}
