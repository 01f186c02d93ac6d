// Stand-in for kotlin.collections.builders.ListBuilder under its obfuscated name V4.c_2: a list that becomes read-only once built (U4.n_2.a).
package V4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class c_2 extends AbstractList<Object> implements RandomAccess {
    private final ArrayList<Object> elements;
    private boolean readOnly;

    public c_2(int initialCapacity) {
        this.elements = new ArrayList<>(initialCapacity);
    }

    /** Ends building: later changes throw UnsupportedOperationException. */
    public c_2 build() {
        checkMutable();
        readOnly = true;
        return this;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        elements.add(index, element);
        modCount++;
    }

    private void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
