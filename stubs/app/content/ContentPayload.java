// Stand-in for androidx.core's ContentInfoCompat: the built payload around its platform holder.
package app.content;

import app.channel.CompatHolder;

public final class ContentPayload {
    public final CompatHolder compat;

    public ContentPayload(CompatHolder compat) {
        this.compat = compat;
    }
}
