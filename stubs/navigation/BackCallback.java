// Stand-in for appcompat's back-invoked callback lambda (AppCompatDelegateImpl's OnBackInvokedCallback).
package navigation;

public interface BackCallback extends android.window.OnBackInvokedCallback {
}
