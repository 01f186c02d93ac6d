package app.camera;

import checks.ClassRefs;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Z_2;
import request.MetadataKey;
import tags.TagBundle;

/**
 * Shared metadata keys: one typed to TagBundle, one typed to Integer.
 */
public abstract class CameraTags {
    public static final MetadataKey bundleTag = Z_2.a("camerax.tag_bundle",
            ClassRefs.of(TagBundle.class));
    public static final MetadataKey useCaseStateTag = Z_2.a("use_case_camera_state.tag",
            ClassRefs.of(Integer.class));
}
