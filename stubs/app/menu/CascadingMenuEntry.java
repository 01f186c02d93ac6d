// Stand-in for an entry of appcompat's CascadingMenuPopup; only imported (ValueAdapter).
package app.menu;

public class CascadingMenuEntry {
}
