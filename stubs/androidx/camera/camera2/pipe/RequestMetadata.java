// Stand-in for camera-pipe's RequestMetadata: what a submitted capture request carried.
package androidx.camera.camera2.pipe;

import kotlin.reflect.KClass;
import androidx.camera.core.impl.TagBundle;

import java.util.Map;

public interface RequestMetadata {
    long getTimestamp();

    Request getRequest();

    Object get(Metadata.Key key);

    Object put(Metadata.Key key, TagBundle value);

    Object unwrapAs(KClass type);

    Map getMetadata();

    boolean isEnabled();
}
