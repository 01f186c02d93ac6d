/*
 * Declares two shared metadata keys, one typed to TagBundle and one to Integer, under which
 * request metadata values can be stored and looked up.
 */
package app.camera;

import kotlin.jvm.internal.Reflection;
import androidx.camera.camera2.pipe.Metadata;
import androidx.camera.core.impl.TagBundle;

public abstract class CameraTags {
    public static final Metadata.Key bundleTag = Metadata.Key.create("camerax.tag_bundle",
            Reflection.getOrCreateKotlinClass(TagBundle.class));
    public static final Metadata.Key useCaseStateTag = Metadata.Key.create("use_case_camera_state.tag",
            Reflection.getOrCreateKotlinClass(Integer.class));
}
