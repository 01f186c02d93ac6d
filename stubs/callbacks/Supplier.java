// Stand-in for kotlin.jvm.functions.Function0 under the name callbacks.Supplier (StateSupplier).
package callbacks;

public interface Supplier {
    Object get();
}
