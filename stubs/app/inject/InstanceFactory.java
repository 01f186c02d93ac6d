// Stand-in for a dependency-injection factory marker (datatransport ExecutionModule); ValueAdapter declares it without methods, so it declares none.
package app.inject;

public interface InstanceFactory {
}
