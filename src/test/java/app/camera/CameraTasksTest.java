/*
 * Runs each TaskRunnable variant directly, as its executor would. It checks that the chosen
 * variant reaches the right camera object, cleans up, or reports failure. The first constructor
 * argument chooses the variant; the other two are its target and its payload. Tests group the
 * variants into plain forwarding, guarded work with cleanup, registry cleanup, deferrable-surface
 * termination and surface processing.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.lifecycle.Observer;

import app.activity.LifecycleHost;
import app.activity.LifecycleSink;
import app.camera2.CallbackHolder;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.CaptureConfig;
import app.camera2.LifecycleOwnerHolder;
import app.camera2.ObserverHolder;
import app.camera2.UseCaseRegistryHolder;
import app.disposal.DisposalPayload;
import app.disposal.DisposalTask;
import app.executor.ExecutorHolder;
import kotlinx.coroutines.CoroutineScope;
import app.lifecycle.LifecycleCallback;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper;
import app.result.CameraRequest;
import app.session.OutputConfig;
import app.session.SurfaceRequestHolder;
import camera.lifecycle.CameraKey;
import androidx.camera.core.CameraIdentifier;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** The CameraX / camera-pipe Runnables merged into TaskRunnable, run as their executors run them. */
@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
    /**
     * This executor runs each task on the calling thread, so processor work has finished before
     * the assertions read it.
     */
    private static final ExecutorHolder DIRECT = new ExecutorHolder(Runnable::run);

    @Test
    public void forwardingTasksReachTheirCameraObjects() {
        List<Object> calls = new ArrayList<>();
        CaptureCallbackExecutorWrapper sessionCallback = new CaptureCallbackExecutorWrapper(new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                calls.add("aborted " + sequenceId);
            }
        });
        ObserverHolder liveData = new ObserverHolder() {
            @Override public void removeObserver(Object observer) { calls.add(observer); }
        };
        Observer stateObserver = new Observer() { };
        CallbackHolder camera = new CallbackHolder() {
            final Info info = new Info() {
                @Override public ObserverHolder getStateData() { return liveData; }
            };
            @Override public Info getCameraInfo() { return info; }
        };
        app.observer.CameraObserver observer = new app.observer.CameraObserver() { };
        app.session.SessionHolder sessionObserver = new app.session.SessionHolder() { };
        CameraRequest request = new CameraRequest();
        OutputConfig surfaceRequest = new OutputConfig(new Size(640, 480), true);
        LifecycleOwnerHolder controlled = new LifecycleOwnerHolder();
        CaptureConfig control = new CaptureConfig();
        LifecycleHost host = () -> calls::add;
        LifecycleSink sink = new LifecycleSink() { };

        // Variant 0 reports an aborted capture sequence with id -1 to the wrapped callback, as the
        // first expected entry shows.
        new TaskRunnable(0, sessionCallback, null).run();
        new TaskRunnable(1, (app.result.RequestProcessor) calls::add, request).run();
        new TaskRunnable(5, observer, liveData).run();
        new TaskRunnable(8, sessionObserver, liveData).run();
        new TaskRunnable(9, (app.session.SurfaceRequestHandler) calls::add, surfaceRequest).run();
        // Variant 13 removes the state observer from the state data of the camera info.
        new TaskRunnable(13, camera, stateObserver).run();
        // Variant 14 submits the capture config to the holder's control.
        new TaskRunnable(14, controlled, control).run();
        new TaskRunnable(21, host, sink).run();

        // The first six entries follow the run order; index 6 holds the LifecycleCallback that the
        // host received, which keeps both the host and the sink.
        assertEquals(Arrays.asList("aborted -1", request, observer, sessionObserver, surfaceRequest, stateObserver), calls.subList(0, 6));
        assertEquals(Collections.singletonList(control), controlled.control.submitted);
        LifecycleCallback added = (LifecycleCallback) calls.get(6);
        assertSame(sink, added.sink);
        assertSame(host, added.host);
    }

    @Test
    public void guardedTasksCleanUpEvenWhenTheWorkThrows() {
        ThreadGuard guard = new ThreadGuard();
        Boolean[] seen = new Boolean[1];
        // While the work runs, the guard's thread-local flag reads TRUE; afterwards it is cleared
        // to null rather than set to false.
        new TaskRunnable(3, guard, (Runnable) () -> seen[0] = guard.isSequentialThread.get()).run();
        assertEquals(Boolean.TRUE, seen[0]);
        assertNull(guard.isSequentialThread.get());

        CountDownLatch latch = new CountDownLatch(1);
        try {
            // The exception still propagates, yet the latch is counted down anyway.
            new TaskRunnable(17, (app.task.LatchedRunnable) () -> { throw new IllegalStateException(); }, latch).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(0, latch.getCount());

        Job first = JobKt.Job(null);
        Job second = JobKt.Job(null);
        Ref.ObjectRef a = new Ref.ObjectRef();
        Ref.ObjectRef b = new Ref.ObjectRef();
        a.element = (CoroutineScope) () -> first;
        b.element = (CoroutineScope) () -> second;
        // Variant 4 cancels the jobs of both scopes held in the two refs.
        new TaskRunnable(4, a, b).run();
        assertTrue(first.isCancelled() && second.isCancelled());

        List<String> released = new ArrayList<>();
        // With a null second holder only the primary is released; with two holders the primary is
        // released before the secondary.
        new TaskRunnable(7, (app.session.ReleasableHolder) () -> released.add("primary"), null).run();
        new TaskRunnable(7, (app.session.ReleasableHolder) () -> released.add("primary"),
            (app.session.ReleasableHolder) () -> released.add("secondary")).run();
        assertEquals(Arrays.asList("primary", "primary", "secondary"), released);

        List<String> order = new ArrayList<>();
        DisposalTask holder = new DisposalTask(() -> order.add("changed"));
        DisposalPayload payload = new DisposalPayload(() -> order.add("action"));
        // The payload's action runs, holder.current becomes the payload, and then the change hook
        // fires, which gives "action" before "changed".
        new TaskRunnable(99, holder, payload).run();
        assertSame(payload, holder.current);
        try {
            // When the action throws, current stays on the earlier payload and the change hook
            // does not fire, so order keeps only its two entries.
            new TaskRunnable(99, holder, new DisposalPayload(() -> { throw new IllegalStateException(); })).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertSame(payload, holder.current);
        assertEquals(Arrays.asList("action", "changed"), order);
    }

    @Test
    public void lifecycleCameraCleanupRemovesEveryEntryOfTheCamera() {
        UseCaseRegistryHolder repository = new UseCaseRegistryHolder();
        CameraIdentifier back = new CameraIdentifier(Collections.singletonList("0"));
        CameraKey ownerA = new CameraKey(1, back);
        CameraKey ownerB = new CameraKey(2, back);
        CameraKey front = new CameraKey(1, new CameraIdentifier(Collections.singletonList("1")));
        repository.registry.entries.put(ownerA, "a");
        repository.registry.entries.put(ownerB, "b");
        repository.registry.entries.put(front, "front");
        // The removal set names owner 3, which has no entry. Cleanup still drops every key whose
        // camera identifier matches the back camera, for any owner, while the front camera's entry
        // stays.
        new TaskRunnable(12, repository, new HashSet<>(Collections.singletonList(new CameraKey(3, back)))).run();
        assertEquals(Collections.singletonMap(front, "front"), repository.registry.entries);
    }

    @Test
    public void deferrableSurfaceTerminationIsCountedOrReported() {
        DeferrableSurface surface = new DeferrableSurface(null);
        // usedCount is static and shared across tests, so the check is relative to this test's own
        // increment rather than an absolute value.
        int used = DeferrableSurface.usedCount.incrementAndGet();
        surface.terminationFuture.complete(null);
        // A surface that terminated normally lowers usedCount by one.
        new TaskRunnable(16, surface, "stack").run();
        assertEquals(used - 1, DeferrableSurface.usedCount.get());

        DeferrableSurface failed = new DeferrableSurface(null);
        failed.terminationFuture.completeExceptionally(new IllegalStateException());
        try {
            // Exceptional termination is reported as an IllegalArgumentException whose message
            // includes the quoted text.
            new TaskRunnable(16, failed, "stack").run();
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("terminated with unexpected exception"));
        }
    }

    @Test
    public void defaultSurfaceProcessorServesOutputSurfaces() {
        DefaultSurfaceProcessor processor = new DefaultSurfaceProcessor(DIRECT, new Handler(Looper.getMainLooper()));
        SurfaceOutput output = new SurfaceOutput(new Surface(new SurfaceTexture(6)));
        // Variant 22 adds the output's surface to the GL renderer's outputs and maps the output to
        // that surface.
        new TaskRunnable(22, processor, output).run();
        assertEquals(Collections.singletonList(output.surface), processor.glRenderer.outputSurfaces);
        assertSame(output.surface, processor.surfaces.get(output));

        AtomicReference<Object> consumer = new AtomicReference<>();
        List<Object> events = new ArrayList<>();
        // The consumer is set only after the task is built, so the task must read the reference
        // when it runs rather than when it is created.
        TaskRunnable requestClose = new TaskRunnable(24, output, consumer);
        consumer.set((androidx.core.util.Consumer) events::add);
        requestClose.run();
        // The consumer receives a SurfaceRequestHolder that wraps this same output.
        assertSame(output, ((SurfaceRequestHolder) events.get(0)).surfaceOutput);
        output.surface.release();

        SurfaceTexture texture = new SurfaceTexture(7);
        Surface surface = new Surface(texture);
        // Variant 2 releases the surface, which is no longer valid afterwards.
        new TaskRunnable(2, surface, texture).run();
        assertFalse(surface.isValid());
    }
}
