// Stand-in for appcompat's MenuItemHoverListener, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package androidx.appcompat.widget;

public interface MenuItemHoverListener {
}
