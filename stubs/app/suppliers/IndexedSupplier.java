// Stand-in for an unidentified library factory product (SettingsSupplier kinds 1-4, 6, 7, 15): keeps the index it was made with.
package app.suppliers;

public final class IndexedSupplier<T> {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }
}
