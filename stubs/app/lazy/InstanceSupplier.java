// Stand-in for a javax.inject-style Provider: get() gives the instance.
package app.lazy;

public interface InstanceSupplier {
    Object get();
}
