// Stand-in for a dependency-injection module (owner not known) holding three providers.
package app.camera;

import java.util.function.Supplier;

public class ServiceOwner {
    public Supplier<?> primary;
    public Supplier<?> secondary;
    public Supplier<?> tertiary;
}
