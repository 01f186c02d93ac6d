// Stand-in for appcompat's ToolbarActionBar; only imported (ValueAdapter).
package androidx.appcompat.app;

public class ToolbarActionBar {
}
