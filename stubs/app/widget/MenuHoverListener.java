// Stand-in for appcompat's MenuItemHoverListener, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.widget;

public interface MenuHoverListener {
}
