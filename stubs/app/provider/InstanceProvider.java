// Stand-in for a dependency-injection provider (owner not known); only imported (ValueAdapter).
package app.provider;

public class InstanceProvider {
}
