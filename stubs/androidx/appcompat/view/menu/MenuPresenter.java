// Stand-in for appcompat's MenuPresenter, for its Callback.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    /** appcompat's MenuPresenter.Callback, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none. */
    interface Callback {
    }
}
