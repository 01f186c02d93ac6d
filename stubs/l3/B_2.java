// Stand-in for kotlin.text's appendElement (the element step of joinTo) under its obfuscated name l3.B_2.
package l3;

public final class B_2 {
    private B_2() {
    }

    /**
     * Appends element: through transform when there is one, otherwise a CharSequence or Character
     * as itself and anything else as its toString() ("null" for null).
     */
    public static void a(StringBuilder builder, Object element, h5.l_2 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.f(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(element.toString());
        }
    }
}
