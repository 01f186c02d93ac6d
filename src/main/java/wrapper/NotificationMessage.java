package wrapper;

/**
 * One message of a conversation notification as the code listener sorts it: time is when it
 * arrived, which MultiFunction kind 18 reads as the sort key, and text what it says.
 */
public final class NotificationMessage {
    public final Object time;
    public final CharSequence text;

    public NotificationMessage(Object time, CharSequence text) {
        this.time = time;
        this.text = text;
    }
}
