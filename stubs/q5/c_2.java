// Stand-in for kotlin.text's LinesIterator (CharSequence.lines()) under its obfuscated name q5.c_2: the lines of a text split at \r\n, \n or \r; hands on to kotlin-stdlib.
package q5;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class c_2 implements Iterator<String> {
    private final Iterator<String> lines;

    public c_2(CharSequence text) {
        this.lines = StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
