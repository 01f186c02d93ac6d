// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat: builds the payload of inserted content.
package app.content;

import androidx.core.view.ContentInfoCompat;
import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setFlags(int flags);

    void setImageUri(Uri imageUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
