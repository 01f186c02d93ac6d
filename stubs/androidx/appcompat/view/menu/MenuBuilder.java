// Stand-in for appcompat's MenuBuilder; only imported (ValueAdapter).
package androidx.appcompat.view.menu;

public class MenuBuilder {
    /** appcompat's MenuBuilder.Callback, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none. */
    public interface Callback {
    }
}
