/*
 * Serves a fixed RequestMetadata with no real capture behind it. Each instance builds one Request
 * when it is constructed and returns it from getRequest, while the other accessors return
 * constants.
 */
package app.camera;

import java.util.Map;

import kotlin.reflect.KClass;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.Metadata;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.TagBundle;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A RequestMetadata with no content: timestamp 0, empty metadata, lookups give null and isEnabled is
 * always true.
 */
public final class EmptyCameraConfig implements RequestMetadata {
    /**
     * Built once per instance, so repeated getRequest calls return the same object.
     */
    public final Request request = new Request(
            CollectionsKt.emptyList(),
            null, null, null, null, 62
    );

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final Object get(Metadata.Key key) {
        // Only the key is checked: a null key fails even though the result would be null anyway.
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object put(Metadata.Key key, TagBundle value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return value;
    }

    @Override
    public final Object unwrapAs(KClass input) {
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
