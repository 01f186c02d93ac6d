// Stand-in for appcompat's MenuItemImpl; only imported (ValueAdapter).
package androidx.appcompat.view.menu;

public class MenuItemImpl {
}
