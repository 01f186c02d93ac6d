// Stand-in for appcompat's CascadingMenuPopup; only imported (ValueAdapter).
package app.menu;

public class CascadingMenu {
}
