// Stand-in for kotlin.text's LinesIterator (CharSequence.lines()) under its obfuscated name q5.c_2: the lines of a text split at \r\n, \n or \r.
package q5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class c_2 implements Iterator<String> {
    private final CharSequence text;
    // 0: not yet looked ahead; 1: a line is ready; 2: no more lines.
    private int state;
    private int tokenStart;
    private int delimiterStart;
    private int delimiterLength;

    public c_2(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        if (state != 0) {
            return state == 1;
        }
        if (delimiterLength < 0) {
            state = 2;
            return false;
        }
        int length = -1;
        int start = text.length();
        for (int index = tokenStart; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c == '\n' || c == '\r') {
                length = c == '\r' && index + 1 < text.length() && text.charAt(index + 1) == '\n' ? 2 : 1;
                start = index;
                break;
            }
        }
        state = 1;
        delimiterLength = length;
        delimiterStart = start;
        return true;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        int first = tokenStart;
        tokenStart = delimiterStart + delimiterLength;
        return text.subSequence(first, delimiterStart).toString();
    }
}
