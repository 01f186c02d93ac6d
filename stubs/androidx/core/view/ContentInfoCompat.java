// Stand-in for androidx.core's ContentInfoCompat: the built payload around its platform holder.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;
import app.channel.CompatHolder;

public final class ContentInfoCompat {
    public final CompatHolder compat;

    public ContentInfoCompat(CompatHolder compat) {
        this.compat = compat;
    }

    /** androidx.core's ContentInfoCompat.BuilderCompat: builds the payload of inserted content. */
    public interface BuilderCompat {
        void setFlags(int flags);

        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }
}
