// Stand-in for appcompat's MenuPresenter.Callback, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.menu;

public interface MenuPresenterCallback {
}
