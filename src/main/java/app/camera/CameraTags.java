package app.camera;

import checks.ClassRefs;
import request.MetadataKey;
import tags.TagBundle;

/**
 * Shared metadata keys: one typed to TagBundle, one typed to Integer.
 */
public abstract class CameraTags {
    public static final MetadataKey bundleTag = MetadataKey.create("camerax.tag_bundle",
            ClassRefs.of(TagBundle.class));
    public static final MetadataKey useCaseStateTag = MetadataKey.create("use_case_camera_state.tag",
            ClassRefs.of(Integer.class));
}
