// Stand-in for appcompat's ActionMenuView (an AAR); only imported (ValueAdapter).
package androidx.appcompat.widget;

public class ActionMenuView {
}
