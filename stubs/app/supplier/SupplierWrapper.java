// Stand-in for a supplier wrapper (owner not known); only imported (ValueAdapter).
package app.supplier;

public class SupplierWrapper {
}
