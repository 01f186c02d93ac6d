/*
 * Value object for a message: an optional title, a list of texts, a time in milliseconds and a
 * personal-chat flag, with equality and hashing over all four.
 */
package app.autofill;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessageContent {
    public final boolean personalChat;
    public final long timestampMillis;
    public final String title;

    public final List texts;

    public MessageContent(String title, List texts, long timestampMillis, boolean personalChat) {
        // title may be null and then hashes as 0. texts must be non-null for hashCode, which calls
        // texts.hashCode() directly.
        this.title = title;
        // The list is kept by reference, so equals and hashCode follow any later change to it.
        this.texts = texts;
        this.timestampMillis = timestampMillis;
        this.personalChat = personalChat;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageContent)) {
            return false;
        }
        MessageContent content = (MessageContent) object;
        return Intrinsics.areEqual(this.title, content.title) && Intrinsics.areEqual(this.texts, content.texts) && this.timestampMillis == content.timestampMillis && this.personalChat == content.personalChat;
    }

    public int hashCode() {
        return Boolean.hashCode(this.personalChat) + ((Long.hashCode(this.timestampMillis) + ((this.texts.hashCode() + ((this.title == null ? 0 : this.title.hashCode()) * 31)) * 31)) * 31);
    }

    public String toString() {
        return "Content(title=" + this.title + ", texts=" + this.texts + ", at=" + this.timestampMillis + ", personalChat=" + this.personalChat + ")";
    }
}
