// Stand-in for appcompat's CascadingMenuPopup; only imported (ValueAdapter).
package androidx.appcompat.view.menu;

public class CascadingMenuPopup {
    /** An entry of the cascading menu; only imported (ValueAdapter). */
    public static class CascadingMenuInfo {
    }
}
