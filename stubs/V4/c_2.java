// Stand-in for kotlin.collections.builders.ListBuilder under its obfuscated name V4.c_2: a list that becomes read-only once built (U4.n_2.a); hands on to kotlin-stdlib's list builder.
package V4;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public final class c_2 extends AbstractList<Object> implements RandomAccess {
    private final List<Object> elements;

    public c_2(int initialCapacity) {
        this.elements = CollectionsKt.createListBuilder(initialCapacity);
    }

    /** Ends building: later changes throw UnsupportedOperationException. */
    public c_2 build() {
        CollectionsKt.build(elements);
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
        elements.add(index, element);
        modCount++;
    }
}
