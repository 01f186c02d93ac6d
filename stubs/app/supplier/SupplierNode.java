// Stand-in for a supplier node (owner not known); only imported (ValueAdapter).
package app.supplier;

public class SupplierNode {
}
