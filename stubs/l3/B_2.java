// Stand-in for kotlin.text's appendElement (the element step of joinTo) under its obfuscated name l3.B_2; hands on to kotlin-stdlib.
package l3;

import kotlin.text.StringsKt;

public final class B_2 {
    private B_2() {
    }

    /**
     * Appends element: through transform when there is one, otherwise a CharSequence or Character
     * as itself and anything else as its toString() ("null" for null).
     */
    public static void a(StringBuilder builder, Object element, h5.l_2 transform) {
        StringsKt.appendElement(builder, element, transform == null ? null : item -> (CharSequence) transform.f(item));
    }
}
