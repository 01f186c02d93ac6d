// Stand-in for androidx.core's ContentInfoCompat: the built payload around its platform holder.
package androidx.core.view;

import app.channel.CompatHolder;

public final class ContentInfoCompat {
    public final CompatHolder compat;

    public ContentInfoCompat(CompatHolder compat) {
        this.compat = compat;
    }
}
