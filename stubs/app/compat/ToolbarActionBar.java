// Stand-in for appcompat's ToolbarActionBar; only imported (ValueAdapter).
package app.compat;

public class ToolbarActionBar {
}
