// Stand-in for kotlin.collections.CollectionsKt (its ___CollectionsKt part) under its obfuscated name U4.m_2: E toIntArray, G toMutableList, J toSet, q first, t firstOrNull, v joinToString, y plus; hands on to collections.ListUtils2 where it has the function, else to kotlin-stdlib.
package U4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    /** toIntArray of a collection of Integers. */
    public static int[] E(Collection elements) {
        return CollectionsKt.toIntArray(elements);
    }

    /** toMutableList: a new ArrayList with the elements. */
    public static ArrayList G(Collection elements) {
        return new ArrayList(elements);
    }

    /** toSet: the distinct elements in their order. */
    public static Set J(Iterable elements) {
        return collections.ListUtils2.toSet(elements);
    }

    /** first: throws NoSuchElementException when empty. */
    public static Object q(Iterable elements) {
        return collections.ListUtils2.first(elements);
    }

    /** firstOrNull, for any Iterable (AutofillDialogListener hands it a Set). */
    public static Object t(Iterable elements) {
        return collections.ListUtils2.firstOrNull(elements);
    }

    /** joinToString with Kotlin's default-argument mask; see collections.ListUtils2.joinToString. */
    public static String v(Iterable elements, CharSequence separator, CharSequence prefix,
                           CharSequence postfix, Function1 transform, int mask) {
        return collections.ListUtils2.joinToString(elements, separator, prefix, postfix, transform, mask);
    }

    /** plus: a new ArrayList of the collection's elements followed by the other's. */
    public static ArrayList y(Collection elements, Iterable other) {
        ArrayList result = new ArrayList(elements);
        CollectionsKt.addAll(result, other);
        return result;
    }
}
