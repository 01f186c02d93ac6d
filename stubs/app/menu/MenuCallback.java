// Stand-in for appcompat's MenuBuilder.Callback, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.menu;

public interface MenuCallback {
}
