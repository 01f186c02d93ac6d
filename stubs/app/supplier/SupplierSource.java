// Stand-in for a supplier source (owner not known); only imported (ValueAdapter).
package app.supplier;

public class SupplierSource {
}
