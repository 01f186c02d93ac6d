/*
 * Drives DispatchingTask and CameraSessionCallback the way CameraX does and checks when each one
 * completes the completer it is handed. Outcomes records every callback in the order it arrives,
 * so comparing whole lists proves both which outcome came and that nothing else did. The GL test
 * first initialises a DefaultSurfaceProcessor. It then feeds it surface requests through
 * TaskRunnable and transform updates through SurfaceRunnable, and reads the renderer's input
 * format and active texture to see whether it was rebuilt. The interop test binds a session, then
 * resets it and checks what the reset tears down.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import app.camera.TaskRunnable;
import androidx.camera.core.impl.ImageReaderProxy;
import app.camera2.ObserverHolder;
import app.executor.ExecutorHolder;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import app.session.OutputConfig;
import app.session.SurfaceRunnable;
import app.session.TransformInfo;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.camera2.pipe.integration.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraRequestControl;
import androidx.camera.camera2.pipe.integration.impl.UseCaseThreads;
import cameraimpl.CameraSession;
import androidx.camera.core.DynamicRange;
import cameraimpl.ReleasableHolder;
import androidx.camera.camera2.pipe.integration.compat.Camera2CameraControlCompat;
import androidx.camera.core.CameraControl.OperationCanceledException;
import futures.Completer;
import androidx.camera.core.processing.util.GLUtils.InputFormat;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** CameraX init resolvers (as CallbackToFutureAdapter hands them a completer), the GL input switch and the interop control. */
@RunWith(RobolectricTestRunner.class)
public class CameraInitTest {
    /**
     * Stores successes and cancels as strings and errors as the Throwable itself, in arrival
     * order.
     */
    private static final class Outcomes implements Completer {
        final List<Object> got = new ArrayList<>();

        @Override public void onSuccess(Object value) { got.add("success " + value); }
        @Override public void onError(Throwable error) { got.add(error); }
        @Override public void onCancel() { got.add("cancelled"); }
    }

    @Test
    public void initResolversCompleteTheirFutures() {
        List<Runnable> queued = new ArrayList<>();
        Outcomes cameraX = new Outcomes();
        assertEquals("CameraX initInternal",
            new DispatchingTask(2, new CameraSession(queued::add), RuntimeEnvironment.getApplication()).startInit(cameraX));
        assertTrue(cameraX.got.isEmpty());
        queued.get(0).run();
        assertEquals(Arrays.asList("success null"), cameraX.got);

        AtomicReference<Object> recreation = new AtomicReference<>();
        Outcomes surface = new Outcomes();
        OutputConfig request = new OutputConfig(new Size(640, 480), true);
        // The label embeds request.hashCode(), and the completer ends up stored in the reference
        // so the surface can be recreated later.
        assertEquals("SurfaceRequest-surface-recreation(" + request.hashCode() + ")",
            new DispatchingTask(4, request, recreation).startInit(surface));
        assertSame(surface, recreation.get());

        Outcomes dual = new Outcomes();
        // With an executor that runs tasks inline, the dual processor's init reports success with
        // null before startInit returns.
        new DispatchingTask(new DualSurfaceProcessor(new ExecutorHolder(Runnable::run), new Handler(Looper.getMainLooper())), new DynamicRange()).startInit(dual);
        assertEquals(Arrays.asList("success null"), dual.got);

        CompletableDeferred<Object> job = CompletableDeferredKt.CompletableDeferred(null);
        Outcomes future = new Outcomes();
        // The label passed in is returned unchanged, and the future follows the deferred:
        // complete(42) reports success 42 and cancel reports cancelled, in that order on the same
        // Outcomes.
        assertEquals("label", new DispatchingTask(0, job, "label").startInit(future));
        job.complete(42);
        CompletableDeferred<Object> cancelled = CompletableDeferredKt.CompletableDeferred(null);
        new DispatchingTask(0, cancelled, "other").startInit(future);
        cancelled.cancel(new CancellationException());
        assertEquals(Arrays.asList("success 42", "cancelled"), future.got);
    }

    @Test
    public void glInitServesTheInputSurfaceAndItsTransformPicksTheInputFormat() {
        DefaultSurfaceProcessor processor = new DefaultSurfaceProcessor(new ExecutorHolder(Runnable::run), new Handler(Looper.getMainLooper()));
        // Presetting texture id 9 makes it visible when the renderer binds its external texture.
        processor.glRenderer.mExternalTextureId = 9;
        Outcomes gl = new Outcomes();
        assertEquals("Init GlRenderer", new DispatchingTask(processor, new DynamicRange()).startInit(gl));
        assertEquals(Arrays.asList("success null"), gl.got);

        OutputConfig hdr = new OutputConfig(new Size(1280, 720), true, new OutputConfig.DynamicRange(10));
        hdr.transformInfo = new TransformInfo(true); // delivered before the processor registers
        // TaskRunnable hands the request to the processor; with the dynamic range set on hdr the
        // renderer switches to YUV input and binds texture 9, and the request's surface becomes
        // valid.
        new TaskRunnable(23, processor, hdr).run();
        assertTrue(hdr.surface.isValid());
        assertEquals(InputFormat.YUV, processor.glRenderer.mCurrentInputformat);
        assertEquals(9, processor.glRenderer.activeProgramTexture);
        // Clearing the marker to -1 makes any later rebuild show up as 9 again.
        processor.glRenderer.activeProgramTexture = -1;
        hdr.transformExecutor.execute(new SurfaceRunnable(hdr.transformListener, new TransformInfo(true), 0));
        assertEquals(-1, processor.glRenderer.activeProgramTexture); // same format: renderer untouched

        // sdr carries no dynamic range of its own; after its request and transform update the
        // renderer is back on DEFAULT input with texture 9 bound again.
        OutputConfig sdr = new OutputConfig(new Size(640, 480), true);
        new TaskRunnable(23, processor, sdr).run();
        sdr.transformExecutor.execute(new SurfaceRunnable(sdr.transformListener, new TransformInfo(true), 0));
        assertEquals(InputFormat.DEFAULT, processor.glRenderer.mCurrentInputformat);
        assertEquals(9, processor.glRenderer.activeProgramTexture);
        // Both requests count toward the processor's total.
        assertEquals(2, processor.surfaceRequestCount);
    }

    @Test
    public void imageAvailableIsForwardedWithTheWrappingReader() {
        List<Object> readers = new ArrayList<>();
        // Collects whatever reader the dispatch passes on.
        ObserverHolder listener = new ObserverHolder() {
            @Override public void dispatchTo(ImageReaderProxy reader) { readers.add(reader); }
        };
        // A dynamic proxy whose methods all return null supplies the ReleasableHolder, so only its
        // identity matters.
        ReleasableHolder wrapper = (ReleasableHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ReleasableHolder.class}, (proxy, method, args) -> null);
        // The reader argument to dispatchTo is null; the listener still gets exactly one call,
        // with the wrapper given at construction.
        new DispatchingTask(3, wrapper, listener).dispatchTo(null);
        assertEquals(1, readers.size());
        assertSame(wrapper, readers.get(0));
    }

    @Test
    public void interopControlAppliesToTheNewSessionAndFailsPendingSignalsOnReset() throws Exception {
        Camera2CameraControlCompat interop = new Camera2CameraControlCompat();
        ComboRequestListener listeners = new ComboRequestListener();
        Executor cameraThread = Runnable::run;
        CameraSessionCallback control = new CameraSessionCallback(interop, new UseCaseThreads(cameraThread), listeners);
        UseCaseCameraRequestControl session = new UseCaseCameraRequestControl();
        // setMode applies the interop control to the new session and registers the interop
        // listener in the combo listener under the camera-thread executor.
        control.setMode(session);
        assertSame(session, interop.appliedTo);
        assertSame(cameraThread, listeners.listeners.get(interop));

        // A pending first-completer deferred makes the reset's cancellation observable through
        // invokeOnCompletion.
        CompletableDeferred<Object> pending = CompletableDeferredKt.CompletableDeferred(null);
        interop.firstCompleter = pending;
        Throwable[] failure = new Throwable[1];
        pending.invokeOnCompletion(cause -> {
            failure[0] = cause;
            return Unit.INSTANCE;
        });
        // Reset fails the pending deferred with OperationCanceledException, clears firstCompleter
        // and removes every registered listener.
        control.reset();
        assertTrue(failure[0] instanceof OperationCanceledException);
        assertNull(interop.firstCompleter);
        assertTrue(listeners.listeners.isEmpty());
    }
}
