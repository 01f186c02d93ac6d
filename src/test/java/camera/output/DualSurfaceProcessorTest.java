/*
 * Exercises DualSurfaceProcessor without a real GL context by marking its shared state
 * initialized, naming the test thread as its GL thread and supplying texture ids. TaskRunnable
 * instances then run task 27 with each OutputConfig and task 28 with a SurfaceOutput. The test
 * checks the request count, the textures, the registered output surface, and how each cleanup
 * callback lowers the count and finally empties the surface map once release has been requested.
 * DualOutConfig equality is also checked: it depends on both parts and on their order.
 */
package camera.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.camera.TaskRunnable;
import app.executor.ExecutorHolder;
import androidx.camera.core.SurfaceOutput;
import app.session.OutputConfig;
import androidx.camera.core.processing.SurfaceProcessorNode.OutConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

/** DualSurfaceProcessor's input and output surfaces, served on its GL thread and released by the camera. */
@RunWith(RobolectricTestRunner.class)
public class DualSurfaceProcessorTest {
    @Test
    public void inputSurfacesAreCountedUntilTheCameraReleasesThem() {
        // The executor runs each task inline on the caller, so every TaskRunnable below finishes
        // before the next assertion.
        DualSurfaceProcessor processor = new DualSurfaceProcessor(new ExecutorHolder(Runnable::run), new Handler(Looper.getMainLooper()));
        processor.state.initialized.set(true);
        // The tasks run on this same thread, so it matches the recorded GL thread.
        processor.state.glThread = Thread.currentThread();
        processor.state.primaryTextureId = 1;
        processor.state.secondaryTextureId = 2;
        OutputConfig primary = new OutputConfig(new Size(640, 480), true);
        OutputConfig secondary = new OutputConfig(new Size(320, 240), false);
        // Each run adds one input request, so two configs give a count of 2 and create both the
        // primary and the secondary texture.
        new TaskRunnable(27, processor, primary).run();
        new TaskRunnable(27, processor, secondary).run();
        assertEquals(2, processor.surfaceRequestCount);
        assertTrue(processor.primaryTexture != null && processor.secondaryTexture != null);

        SurfaceOutput output = new SurfaceOutput(new Surface(new SurfaceTexture(3)));
        new TaskRunnable(28, processor, output).run();
        // An output is registered twice: its surface goes into the GL state's list, and the map
        // keys that surface by the SurfaceOutput.
        assertEquals(Collections.singletonList(output.surface), processor.state.outputSurfaces);
        assertSame(output.surface, processor.surfaces.get(output));
        output.surface.release();

        // With release requested, the surface map is emptied only once the count reaches zero.
        // After the first callback the count is 1, the primary surface is no longer valid, and one
        // map entry remains. The second callback brings the count to 0 and clears the map.
        processor.releaseRequested = true;
        ((SurfaceCleanupCallback) primary.resultListener).accept(null);
        assertEquals(1, processor.surfaceRequestCount);
        assertFalse(primary.surface.isValid());
        assertEquals(1, processor.surfaces.size());
        ((SurfaceCleanupCallback) secondary.resultListener).accept(null);
        assertEquals(0, processor.surfaceRequestCount);
        assertTrue(processor.surfaces.isEmpty());
    }

    @Test
    public void dualConfigsCompareByTheirParts() {
        OutConfig a = new OutConfig();
        OutConfig b = new OutConfig();
        // Two wrappers of the same OutConfig pair are equal and hash alike, while swapping the
        // parts breaks equality, so order is part of identity.
        assertEquals(new DualOutConfig(a, b), new DualOutConfig(a, b));
        assertEquals(new DualOutConfig(a, b).hashCode(), new DualOutConfig(a, b).hashCode());
        assertNotEquals(new DualOutConfig(a, b), new DualOutConfig(b, a));
    }
}
