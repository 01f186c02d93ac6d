/*
 * Drives the merged callback classes the way camera-pipe, CameraX and kotlinx.coroutines call
 * them: as plain Runnables, as handlers passed to invokeOnCompletion, or through invoke. Most
 * tests wire a recorder or a hand-built object into the constructor, then complete a job or run
 * the task. They then assert what reached the target and what was dropped from shared lists. The
 * integer given to each constructor picks which behaviour the instance shows, since the same class
 * gives different results for different integers. Each test therefore ties one integer to one
 * effect that can be seen.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper;
import app.session.CameraUseCase;
import androidx.camera.core.UseCase;
import dispatch.HandlerContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import jobs.Subscriber;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import registration.Entry;
import registration.Registrar;
import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.integration.adapter.ZoomValue;
import androidx.camera.camera2.pipe.integration.impl.MeteringRepeating;
import androidx.camera.camera2.pipe.integration.impl.StillCaptureRequestControl;
import androidx.camera.camera2.pipe.integration.impl.ZoomControl;
import results.FrameRef;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.CameraUseCaseAdapter.ConfigPair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** camera-pipe and CameraX callbacks, called as the libraries call them (listener executors, job completion). */
@RunWith(RobolectricTestRunner.class)
public class CameraCallbacksTest {
    /** A value sink that records what it receives (a waiting continuation or CompletableDeferred). */
    private static class Recorder implements Subscriber {
        /**
         * Values, errors and the marker string "cancelled" all go into this one list in arrival
         * order, so an assertion checks both the kind and the sequence of outcomes.
         */
        final List<Object> got = new ArrayList<>();

        @Override public void onNext(Object value) { got.add(value); }
        @Override public void onError(Throwable error) { got.add(error); }
        @Override public void cancel(CancellationException cause) { got.add("cancelled"); }
        /**
         * These two members do nothing; the tests here assert only on got.
         */
        @Override public Object getCompleted() { return null; }
        @Override public void onCompletion(Function1 handler) { }
    }

    @Test
    public void requestListenerFanOutCallsEachListenerMethod() {
        // Each listener method appends its own label, with the frame number for the per-frame
        // calls, so the list shows both which method ran and which number it received.
        List<String> calls = new ArrayList<>();
        RequestMetadata info = new EmptyCameraConfig();
        Request.Listener listener = new Request.Listener() {
            @Override public void onSubmitted(RequestMetadata r) { calls.add("submitted"); }
            @Override public void onAborted(RequestMetadata r) { calls.add("aborted"); }
            @Override public void onSequenceCompleted(RequestMetadata r) { calls.add("sequenceCompleted"); }
            @Override public void onStarted(RequestMetadata r, long n, FrameRef f) { calls.add("started " + n); }
            @Override public void onBufferLost(RequestMetadata r, long n, FrameRef f) { calls.add("bufferLost " + n); }
            @Override public void onComplete(RequestMetadata r, long n, FrameInfo f) { calls.add("complete " + n); }
            @Override public void onFailed(RequestMetadata r, long n, RequestFailure f) { calls.add("failed " + n); }
        };
        FrameRef frame = new FrameRef() { };
        // The expected list pins each pairing: ActionRunnable 0, 1 and 2 lead to submitted,
        // aborted and sequenceCompleted. ConfigRunnable 0 and 1 lead to started and bufferLost,
        // and ResultRunnable 0 and 1 lead to complete and failed.
        List<Runnable> tasks = Arrays.asList(
            new ActionRunnable(listener, info, 0), new ActionRunnable(listener, info, 1), new ActionRunnable(listener, info, 2),
            new ConfigRunnable(listener, info, 7, frame, 0), new ConfigRunnable(listener, info, 8, frame, 1),
            new ResultRunnable(listener, info, 9, new FrameInfo() { }, 0),
            new ResultRunnable(listener, info, 10, new RequestFailure() { }, 1));
        // The tasks run one by one on the test thread, so the calls arrive in the same order as
        // the list.
        tasks.forEach(Runnable::run);
        assertEquals(Arrays.asList("submitted", "aborted", "sequenceCompleted", "started 7", "bufferLost 8", "complete 9", "failed 10"), calls);
    }

    @Test
    public void completionHandlersResumeSubscribersAndForgetFinishedEntries() {
        // The registry holds two subscribers, but only waiting is given to the first handler, so
        // other must still be registered afterwards.
        SubscriptionRegistry registry = new SubscriptionRegistry();
        Recorder waiting = new Recorder();
        Recorder other = new Recorder();
        registry.subscriptions.addAll(Arrays.asList(waiting, other));
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);
        done.invokeOnCompletion(new CallbackDispatcher(0, Collections.singletonList(waiting), registry));
        // Completing with "ok" resumes waiting with Unit rather than with the value, and removes
        // waiting from registry.subscriptions.
        done.complete("ok");
        assertEquals(Collections.singletonList(Unit.INSTANCE), waiting.got);
        assertEquals(Collections.singletonList(other), registry.subscriptions);

        JobTracker tracker = new JobTracker();
        Registrar registrar = new Registrar();
        Entry entry = new Entry();
        registrar.manager.entries.add(entry);
        // This one job gets three handlers. One resumes other with the exception, one drops the
        // job from tracker.activeJobs, and one removes entry from the registrar's manager. All
        // three must run on the single completeExceptionally.
        CompletableDeferred<Object> failing = CompletableDeferredKt.CompletableDeferred(null);
        tracker.activeJobs.add(failing);
        IllegalStateException error = new IllegalStateException("boom");
        failing.invokeOnCompletion(new CallbackDispatcher(0, Collections.singletonList(other), registry));
        failing.invokeOnCompletion(new CallbackDispatcher(1, tracker, failing));
        failing.invokeOnCompletion(new CallbackDispatcher(11, registrar, entry));
        failing.completeExceptionally(error);
        assertEquals(Collections.singletonList(error), other.got);
        // other was the last subscriber left, so the failing completion empties the registry.
        assertTrue(registry.subscriptions.isEmpty());
        assertTrue(tracker.activeJobs.isEmpty());
        assertTrue(registrar.manager.entries.isEmpty());
    }

    @Test
    public void cancelledDelayRemovesThePostedResume() {
        // The resume is posted one second ahead on the main looper; cancelling the delay job must
        // remove it before it fires.
        Handler handler = new Handler(Looper.getMainLooper());
        CountDownLatch latch = new CountDownLatch(1);
        TaskRunnable resume = new TaskRunnable(17, (app.task.LatchedRunnable) () -> { }, latch);
        handler.postDelayed(resume, 1000);
        CompletableDeferred<Object> delay = CompletableDeferredKt.CompletableDeferred(null);
        delay.invokeOnCompletion(new CallbackDispatcher(8, new HandlerContext(handler), resume));
        delay.cancel(new CancellationException());
        // Idling two seconds moves past the posted time. Task 17 counts its latch down whenever it
        // runs, even when its work throws, so a count still at 1 shows the resume never ran.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, latch.getCount());
    }

    @Test
    public void mergeConfigsUsesTheUseCasesConfigPair() {
        // The dispatcher looks the use case up in configs, takes the first element of its
        // ConfigPair ("extended", not "cameraDefault"), returns it and also writes it to
        // useCase.settings.
        UseCase useCase = new UseCase();
        HashMap<Object, Object> configs = new HashMap<>();
        configs.put(useCase, new ConfigPair("extended", "cameraDefault"));
        CallbackDispatcher merge = new CallbackDispatcher(3, configs, null);
        assertEquals("extended", merge.invoke(useCase));
        assertEquals("extended", useCase.settings);
        // A use case missing from the map raises IllegalArgumentException instead of yielding
        // null.
        try {
            merge.invoke(new UseCase());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void deferredOutcomesPropagateToTheTarget() {
        jobs.Deferred deferred = () -> "value";
        Recorder target = new Recorder();
        CallbackDispatcher propagate = new CallbackDispatcher(9, deferred, target);
        IllegalStateException error = new IllegalStateException();
        // A null argument counts as normal completion and forwards the deferred's "value". A
        // CancellationException cancels the target, and any other throwable reaches onError,
        // giving the three entries in that order.
        propagate.invoke(null);
        propagate.invoke(new CancellationException());
        propagate.invoke(error);
        assertEquals(Arrays.asList("value", "cancelled", error), target.got);

        // propagateTransformedTo: the transform runs on the value and the target completes with Unit
        List<Object> completed = new ArrayList<>();
        jobs.Completer completer = new jobs.Completer() {
            @Override public void complete(Object value) { completed.add(value); }
            @Override public void fail(Throwable e) { completed.add(e); }
            @Override public void cancel(CancellationException cause) { completed.add("cancelled"); }
        };
        // The transformed variant applies MultiFunction(2) to the list [1, 2]. The completer then
        // receives Unit rather than the transformed value, while cancellation and errors pass
        // through as before.
        DispatchLambda transformed = new DispatchLambda(() -> Arrays.asList(1, 2), completer, new MultiFunction(2));
        transformed.invoke(null);
        transformed.invoke(new CancellationException());
        transformed.invoke(error);
        assertEquals(Arrays.asList(Unit.INSTANCE, "cancelled", error), completed);
    }

    @Test
    public void captureProgressIsForwardedToTheWrappedCallback() {
        List<CaptureResult> progressed = new ArrayList<>();
        CaptureCallbackExecutorWrapper wrapper = new CaptureCallbackExecutorWrapper(new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partial) {
                progressed.add(partial);
            }
        });
        // The session, request and partial result are all null and are still forwarded, so exactly
        // one call reaches onCaptureProgressed.
        new CaptureProgressRunnable(wrapper, null, null, null, 0).run();
        assertEquals(1, progressed.size());
    }

    @Test
    public void sessionErrorsRebuildTheSessionConfig() {
        List<String> resets = new ArrayList<>();
        MeteringRepeating metering = new MeteringRepeating() {
            @Override public void notifyReset() { resets.add("metering"); }
        };
        // On error the metering callback stores the given 640x480 size, rebuilds exactly one
        // session config and calls notifyReset.
        new ConfigCallback(metering, new Size(640, 480), 0).onError(null, null);
        assertEquals(new Size(640, 480), metering.size);
        assertEquals(1, metering.sessionConfigs.size());

        ImageAnalysisConfig config = new ImageAnalysisConfig(null);
        CameraUseCase analysis = new CameraUseCase(config) {
            @Override public void notifyReset() { resets.add("analysis"); }
        };
        SessionConfig.Builder unboundPipeline = new SessionConfig.Builder();
        // While analysis.camera is null, onError leaves the passed builder open and triggers no
        // reset.
        new ConfigCallback(analysis, unboundPipeline, 1).onError(null, null);
        assertFalse(unboundPipeline.closed);

        // Once a camera is set and the callback's builder is the current pipeline, onError closes
        // the old error listener, surface and pipeline. It then installs a new pipeline built from
        // the same config, with one session config.
        analysis.camera = new Object();
        SessionConfig.CloseableErrorListener errorListener = new SessionConfig.CloseableErrorListener();
        DeferrableSurface surface = new DeferrableSurface(new CompletableFuture<>());
        SessionConfig.Builder oldPipeline = new SessionConfig.Builder();
        analysis.captureSession = errorListener;
        analysis.deferrableSurface = surface;
        analysis.pipeline = oldPipeline;
        new ConfigCallback(analysis, oldPipeline, 1).onError(null, null);
        assertTrue(errorListener.closed && surface.closed && oldPipeline.closed);
        assertNotSame(oldPipeline, analysis.pipeline);
        assertSame(config, analysis.currentConfig);
        assertEquals(1, analysis.sessionConfigs.size());
        // Exactly two resets are expected, metering then analysis; the error raised while no
        // camera was set added none.
        assertEquals(Arrays.asList("metering", "analysis"), resets);
    }

    @Test
    public void stillCaptureIsResubmittedOnlyWhenTheCameraClosed() {
        List<Runnable> launched = new ArrayList<>();
        // The scope's executor only collects Runnables into launched, so a resubmission shows up
        // as one queued task, which the test then runs by hand.
        StillCaptureRequestControl control = new StillCaptureRequestControl(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(launched::add)));
        CompletableDeferred<Object> capture = CompletableDeferredKt.CompletableDeferred(null);
        capture.invokeOnCompletion(new DispatchLambda(control, null, null, new StillCaptureRequestControl.CaptureRequest()));
        // A failure with code 3 queues one resubmission on the scope.
        capture.completeExceptionally(new ImageCaptureException(3, "camera closed"));
        assertEquals(1, launched.size());
        launched.get(0).run();

        // Normal completion and a failure with code 2 both return Unit and queue nothing, so
        // launched stays at one.
        DispatchLambda retry = new DispatchLambda(control, null, null, new StillCaptureRequestControl.CaptureRequest());
        assertEquals(Unit.INSTANCE, retry.invoke(null));
        assertEquals(Unit.INSTANCE, retry.invoke(new ImageCaptureException(2, "capture failed")));
        assertEquals(1, launched.size());
    }

    @Test
    public void releasingDeferrableSurfacesDropsOneUseOfEach() {
        DeferrableSurface first = new DeferrableSurface(new CompletableFuture<>());
        DeferrableSurface second = new DeferrableSurface(new CompletableFuture<>());
        // The counts start at 1 and 2, and ListFunction(0) lowers each by exactly one, giving 0
        // and 1.
        first.useCount = 1;
        second.useCount = 2;
        new ListFunction(0, Arrays.asList(first, second)).invoke(null);
        assertEquals(Arrays.asList(0, 1), Arrays.asList(first.useCount, second.useCount));
    }

    @Test
    public void surfacesAreGatheredWithNullForAClosedOne() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(1));
        DeferrableSurface ready = new DeferrableSurface(CompletableFuture.completedFuture(surface));
        // This surface is closed before its future ever completes. Gathering puts null in its slot
        // instead of failing, so the result keeps the input's positions.
        DeferrableSurface closed = new DeferrableSurface(new CompletableFuture<>());
        closed.close();
        Object gathered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> DescriptorCollectionCoroutineKt.descriptorCollection(Arrays.asList(ready, closed), continuation));
        assertEquals(Arrays.asList(surface, null), gathered);
        surface.release();
    }

    @Test
    public void arrayFormatterNestsArrays() {
        // MultiFunction(1) formats arrays recursively: a nested array becomes a bracketed list,
        // null prints as null, and an empty array prints as [].
        assertEquals("[a, 1, [b, null], []]", new MultiFunction(1).invoke(new Object[]{"a", 1, new Object[]{"b", null}, new Object[0]}));
    }

    @Test
    public void releaseCoroutineClosesTheSessionResourceWhenItRuns() {
        Session session = new Session();
        // The first invoke runs before session.resource is set and must not fail. The second runs
        // after a counting resource is attached, and a counter of 1 shows it closed that resource
        // exactly once.
        ReleaseResourcesCoroutine release = new ReleaseResourcesCoroutine(session, null);
        release.invoke(null, null);
        int[] closed = {0};
        session.resource = () -> closed[0]++;
        release.invoke(null, null);
        assertEquals(1, closed[0]);
    }

    @Test
    public void zoomDefaultsAndProvidersReadTheirOwners() {
        ZoomControl zoom = new ZoomControl();
        zoom.minZoomRatio = 0.5f;
        zoom.maxZoomRatio = 8f;
        // defaultZoomState is lazy, so StateSupplier(zoom, 0) first runs when it is read, after
        // the ratios 0.5 and 8 are already set.
        zoom.defaultZoomState = LazyKt.lazy(() -> new StateSupplier(zoom, 0).invoke());
        // StateSupplier(zoom, 1) wraps the default state in MutableLiveData; the expected state
        // has ratio 1 and takes its limits of 0.5 and 8 from the owner.
        ZoomValue state = (ZoomValue) ((androidx.lifecycle.MutableLiveData) new StateSupplier(zoom, 1).invoke()).value;
        assertEquals(1f, state.zoomRatio, 0f);
        assertEquals(0.5f, state.minZoomRatio, 0f);
        assertEquals(8f, state.maxZoomRatio, 0f);

        ServiceOwner owner = new ServiceOwner();
        PrimaryService primary = new PrimaryService();
        Handler handler = new Handler(Looper.getMainLooper());
        // Each provider must return the very instance its owner's supplier yields, primary for 0
        // and the handler for 1.
        owner.primary = () -> primary;
        owner.secondary = () -> handler;
        assertSame(primary, new ServiceProvider(owner, 0).invoke());
        assertSame(handler, new ServiceProvider(owner, 1).invoke());
    }
}
