/*
 * Checks two ValueAdapter constructors. The int kind 24 yields a Lazy set of fix ids parsed from a
 * system property. The bundle constructor writes the StreamSharing capture type, target class and
 * a generated target name into the bundle, and rejects a bundle already aimed at another class.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.streamsharing.StreamSharing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.Lazy;

/** The constructor roles merged into ValueAdapter: the backported-fixes set and the StreamSharing config builder. */
@RunWith(RobolectricTestRunner.class)
public class ValueAdapterTest {
    /**
     * Shadowed system properties live for the whole run, so each test's override is cleared here
     * to keep it out of later tests.
     */
    @After
    public void resetProperties() {
        ShadowSystemProperties.reset();
    }

    @Test
    public void backportedFixesAreTheSetBitsOfTheSystemProperty() {
        ShadowSystemProperties.override("ro.build.backported_fixes.alias_bitset.long_list", "5,1,x,4");
        Object fixes = ((Lazy) new ValueAdapter(24).target).getValue();
        // Traced from the expected set: "5" sets bits 0 and 2 of the first 64-bit word, and "1"
        // sets bit 0 of the second word, giving 64. Nothing from "4" appears, so entries after the
        // unparsable "x" add no ids.
        assertEquals(new HashSet<>(Arrays.asList(0, 2, 64)), fixes);
    }

    @Test
    public void streamSharingBuilderSetsCaptureTypeTargetClassAndName() {
        MutableOptionsBundle builder = MutableOptionsBundle.create();
        new ValueAdapter(builder);
        // The constructor writes into the bundle passed to it, so the test reads the results back
        // from that same bundle.
        assertEquals(UseCaseConfigFactory.CaptureType.STREAM_SHARING, builder.get(UseCaseConfig.OPTION_CAPTURE_TYPE, null));
        assertEquals(StreamSharing.class, builder.get(ConfigKeys.TARGET_CLASS, null));
        // The target name is the canonical class name plus "-" and a suffix, so only the prefix is
        // checked.
        assertTrue(((String) builder.get(ConfigKeys.TARGET_NAME, null)).startsWith(StreamSharing.class.getCanonicalName() + "-"));

        // A bundle whose target class is already set to a class other than StreamSharing makes the
        // constructor throw IllegalArgumentException.
        MutableOptionsBundle other = MutableOptionsBundle.create();
        other.put(ConfigKeys.TARGET_CLASS, String.class);
        try {
            new ValueAdapter(other);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
