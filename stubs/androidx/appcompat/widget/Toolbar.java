// Stand-in for appcompat's Toolbar (an AAR); only imported (ValueAdapter).
package androidx.appcompat.widget;

public class Toolbar {
    /** appcompat's Toolbar.OnMenuItemClickListener; only imported (ValueAdapter). */
    public interface OnMenuItemClickListener {
    }
}
