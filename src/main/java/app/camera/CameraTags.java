package app.camera;

import kotlin.jvm.internal.Reflection;
import request.MetadataKey;
import androidx.camera.core.impl.TagBundle;

/**
 * Shared metadata keys: one typed to TagBundle, one typed to Integer.
 */
public abstract class CameraTags {
    public static final MetadataKey bundleTag = MetadataKey.create("camerax.tag_bundle",
            Reflection.getOrCreateKotlinClass(TagBundle.class));
    public static final MetadataKey useCaseStateTag = MetadataKey.create("use_case_camera_state.tag",
            Reflection.getOrCreateKotlinClass(Integer.class));
}
