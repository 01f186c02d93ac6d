package app.camera;

import java.util.Map;

import kotlin.reflect.KClass;
import request.CameraRequest;
import request.MetadataKey;
import request.RequestInfo;
import androidx.camera.core.impl.TagBundle;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A RequestInfo with no content: timestamp 0, empty metadata, lookups give null and isEnabled is
 * always true.
 */
public final class EmptyCameraConfig implements RequestInfo {
    public final CameraRequest options = new CameraRequest(
            CollectionsKt.emptyList(),
            null, null, null, null, 62
    );

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final CameraRequest getOptions() {
        return options;
    }

    @Override
    public final Object get(MetadataKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object put(MetadataKey key, TagBundle value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return value;
    }

    @Override
    public final Object resolve(KClass input) {
        return null;
    }

    @Override
    public final Map getMetadata() {
        return MapsKt.emptyMap();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
