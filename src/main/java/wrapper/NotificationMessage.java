package wrapper;

/**
 * One message of a conversation notification as the code listener sorts it: value is the time it
 * arrived, which MultiFunction kind 18 reads as the sort key, and text what it says.
 */
public final class Wrapper {
    public final Object value;
    public final CharSequence text;

    public Wrapper(Object value, CharSequence text) {
        this.value = value;
        this.text = text;
    }
}
