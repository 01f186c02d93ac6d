// Stand-in for camera-pipe's RequestMetadata: what a submitted capture request carried.
package request;

import kotlin.reflect.KClass;
import androidx.camera.core.impl.TagBundle;

import java.util.Map;

public interface RequestInfo {
    long getTimestamp();

    CameraRequest getOptions();

    Object get(MetadataKey key);

    Object put(MetadataKey key, TagBundle value);

    Object resolve(KClass type);

    Map getMetadata();

    boolean isEnabled();
}
