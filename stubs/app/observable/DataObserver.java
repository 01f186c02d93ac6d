// Stand-in for LiveData's Observer as ValueAdapter declares it; ValueAdapter has no methods, so it declares none.
package app.observable;

public interface DataObserver {
}
