// Stand-in for a lazy supplier interface of ValueAdapter (owner not known); ValueAdapter has no methods, so it declares none.
package app.supplier;

public interface LazySupplier {
}
