/*
 * Calls CompositeCallback and related adapters the way CameraX, ML Kit, camera-pipe and Flutter
 * call them, and checks the effects on test doubles. scanner() wires up a ScannerController whose
 * results and errors land in toDart and errors. idle() runs the posted main-looper tasks, which is
 * where ML Kit task listeners deliver. Frame is a 4x4 YUV camera image with rotation 90 that
 * records its closing. ZslFrame is a camera-pipe image that carries fixed 3A states. Producer
 * records the size, callback and surface it is given as a Flutter surface producer.
 */
package camera.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureResult;
import app.camera2.ObserverHolderFactory;
import app.camera.DispatchLambda;
import androidx.camera.core.internal.utils.ZslRingBuffer;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.camera2.pipe.integration.adapter.PipeCameraPresenceSource;
import androidx.camera.camera2.pipe.integration.adapter.ZslControlImpl;
import camerax.OutputConfig;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import capture.CaptureControlImpl;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import futures.FutureCompleter;
import io.flutter.view.TextureRegistry;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import scanning.ScannerController;
import scanning.ScannerPlugin;
import tasks.DefaultTask;
import com.google.android.gms.tasks.TaskExecutors;
import texture.SurfaceLifecycleCallback;
import transport.TransportLambda;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import androidx.camera.lifecycle.LifecycleCamera;

/** The camera plugins' callbacks as CameraX, ML Kit and camera-pipe call them. */
@RunWith(RobolectricTestRunner.class)
public class CompositeCallbackTest {
    /**
     * Each scan result sent toward Dart, in order.
     */
    private final List<Object> toDart = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * A detection timeout of 500 ms; the first test advances the looper by the same amount before
     * it scans again.
     */
    private ScannerController scanner(BarcodeScanner barcodes) {
        ScannerController controller = new ScannerController();
        controller.detectionTimeout = 500;
        controller.barcodeScanner = barcodes;
        controller.resultCallback = toDart::add;
        controller.errorCallback = errors::add;
        return controller;
    }

    /**
     * Runs queued main-looper tasks, where the scan task's listeners deliver results and close
     * frames.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void analyserKeepsOneFrameInFlightAndSendsResultsAndErrors() {
        BarcodeScanner barcodes = new BarcodeScanner();
        barcodes.barcodes.add("QR:otpauth");
        ScannerController controller = scanner(barcodes);
        CompositeCallback analyzer = new CompositeCallback(controller, 0);

        Frame first = new Frame();
        Frame second = new Frame();
        // The second frame arrives while the first is still being scanned, so it is closed at once
        // without processing, which keeps one frame in flight.
        analyzer.analyze(first.wrapped());
        analyzer.analyze(second.wrapped());
        assertEquals(1, barcodes.processed.size());
        // The rotation comes from the frame's image info (90), and the scanner receives the
        // frame's media image itself.
        assertEquals(90, barcodes.processed.get(0).rotationDegrees);
        assertSame(first, barcodes.processed.get(0).mediaImage);
        assertTrue(second.closed);
        assertFalse(first.closed);
        // The first frame stays open until the result is delivered and is closed along with it.
        idle();
        assertEquals(Collections.singletonList(Arrays.asList("QR:otpauth")), toDart);
        assertTrue(first.closed);

        // After the detection timeout the next frame is scanned, here as a transformed bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // useBitmap makes the scanner receive a converted bitmap, and the preset failure makes the
        // scan end in an error whose message goes to the error callback.
        controller.useBitmap = true;
        barcodes.failure = new IllegalStateException("model not ready");
        Frame third = new Frame();
        analyzer.analyze(third.wrapped());
        Bitmap scanned = barcodes.processed.get(1).bitmap;
        assertNotNull(scanned);
        idle();
        assertEquals(Collections.singletonList("model not ready"), errors);
        assertEquals(1, toDart.size());
        // On failure the frame is closed and the converted bitmap is recycled, and no further
        // result reaches Dart.
        assertTrue(third.closed && scanned.isRecycled());
    }

    @Test
    public void oneShotScannerClosesAfterItsResult() {
        BarcodeScanner barcodes = new BarcodeScanner();
        barcodes.barcodes.add("EAN:4006381333931");
        // The task from process() completes on the main thread, so its listeners fire only at
        // idle.
        DefaultTask task = (DefaultTask) barcodes.process(InputImage.fromBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0));
        // One listener forwards the result list and the other closes the scanner on completion,
        // giving a one-shot scan.
        task.addSuccessListener(TaskExecutors.MAIN_THREAD, new CompositeCallback((consumers.ResultConsumer) toDart::add, 0));
        task.addCompleteListener(TaskExecutors.MAIN_THREAD, new CompositeCallback(barcodes, 0));
        assertFalse(barcodes.closed);
        idle();
        assertEquals(Collections.singletonList(Arrays.asList("EAN:4006381333931")), toDart);
        assertTrue(barcodes.closed);

        // An error listener built over a Function1 passes on just the exception's message.
        new CompositeCallback((kotlin.jvm.functions.Function1<Object, Object>) message -> errors.add((String) message), 0).onFailure(new IllegalArgumentException("no image"));
        assertEquals(Collections.singletonList("no image"), errors);
    }

    @Test
    public void zslBufferKeepsTheThreeNewestSettledFrames() {
        // A discard listener is installed on the ring buffer; the frames pushed out of it are
        // found closed afterwards.
        ZslControlImpl reader = new ZslControlImpl();
        ZslRingBuffer ring = reader.zslRingBuffer;
        ring.discardListener = new TransportLambda(0);
        CompositeCallback listener = new CompositeCallback(reader, 0);
        List<ZslFrame> frames = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // AF alternates between passive and locked focus with AE converged, and all five
            // frames are accepted as settled.
            ZslFrame frame = new ZslFrame(i % 2 == 0 ? AfState.PASSIVE_FOCUSED : AfState.LOCKED_FOCUSED, AeState.CONVERGED);
            frames.add(frame);
            listener.onImageAvailable(() -> frame);
        }
        // With AE UNKNOWN this frame is closed rather than queued, so it never displaces frame 2.
        ZslFrame unsettled = new ZslFrame(AfState.LOCKED_FOCUSED, AeState.UNKNOWN);
        listener.onImageAvailable(() -> unsettled);

        // The queue runs newest first and holds three frames, so frames 0 and 1 were evicted.
        assertEquals(Arrays.asList(frames.get(4), frames.get(3), frames.get(2)), new ArrayList<>(ring.queue));
        assertTrue(frames.get(0).closed && frames.get(1).closed && unsettled.closed);
        assertFalse(frames.get(2).closed);
    }

    @Test
    public void previewSurfaceIsProvidedFromTheSurfaceProducer() {
        Producer producer = new Producer();
        OutputConfig request = new OutputConfig(new Size(1280, 720));
        // The request's 1280x720 resolution sizes the producer, a lifecycle callback holding the
        // request is registered, and the producer's surface goes to the request.
        new CompositeCallback(new ScannerController(), producer).onSurfaceRequested(request);

        assertEquals(Arrays.asList(1280, 720), producer.size);
        assertSame(request, ((SurfaceLifecycleCallback) producer.callback).request);
        assertSame(producer.surface, request.surface);
    }

    @Test
    public void autoZoomSetsTheBoundCamerasZoomRatio() {
        ScannerPlugin plugin = new ScannerPlugin();
        plugin.scanner = new ScannerController();
        CompositeCallback zoom = new CompositeCallback(plugin, 0);
        // With no camera bound, setZoom returns false.
        assertFalse(zoom.setZoom(2.5f));

        // Once a camera is bound, the ratio reaches its camera control unchanged and setZoom
        // returns true.
        plugin.scanner.camera = new LifecycleCamera(null, null, Collections.emptyList());
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, ((CaptureControlImpl) plugin.scanner.camera.getCameraControl()).zoomRatio, 0f);
    }

    @Test
    public void futureAdaptersRunTheProviderInitTheJobAndThePresenceFetch() {
        registry.CallbackRegistry provider = new registry.CallbackRegistry();
        androidx.camera.core.CameraX cameraX = new androidx.camera.core.CameraX();
        Context context = RuntimeEnvironment.getApplication();
        // apply runs the provider's init, which stores the CameraX and the context, and returns
        // null.
        assertNull(new CompositeCallback(new DispatchLambda(provider, cameraX, context, 3), 0).apply(null));
        assertSame(cameraX, provider.cameraX);
        assertSame(context, provider.context);

        List<Object> completed = new ArrayList<>();
        FutureCompleter completer = new FutureCompleter() {
            @Override public void onSuccess(Object value) { completed.add(value); }
            @Override public void onError(Throwable error) { completed.add(error); }
            @Override public void onCancel() { completed.add("cancelled"); }
        };
        CompletableJob job = JobKt.Job(null);
        // The job-backed adapter reports nothing until the job completes, and then reports success
        // with null.
        new CompositeCallback(job, 15).attachCompleter(completer);
        assertTrue(completed.isEmpty());
        job.complete();
        // The unconfined dispatcher runs the presence fetch inline, so the id list arrives before
        // the assertion.
        PipeCameraPresenceSource presence = new PipeCameraPresenceSource(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        presence.cameraIds.addAll(Arrays.asList("0", "1"));
        new CompositeCallback(presence, 0).attachCompleter(completer);
        // Outcomes arrive in call order: the job's null first, then the presence source's camera
        // ids.
        assertEquals(Arrays.asList(null, Arrays.asList("0", "1")), completed);
    }

    /** A 4x4 YUV_420_888 camera frame that records its closing. */
    private static final class Frame extends Image implements ImageProxy {
        boolean closed;

        /**
         * Wraps this frame with a 4x4 size and image info that gives rotation 90, which the
         * scanner reads as rotationDegrees.
         */
        SettableImageProxy wrapped() {
            return new SettableImageProxy(this, new Size(4, 4), new ObserverHolderFactory(null, 90));
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return 4; }
        @Override public int getHeight() { return 4; }
        @Override public long getTimestamp() { return 0L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        /**
         * A Y plane of stride 4 and two chroma planes of stride 2, matching the half-resolution
         * chroma of a 4x4 YUV 420 image.
         */
        @Override public Image.Plane[] getPlanes() { return new Image.Plane[]{new Plane(4), new Plane(2), new Plane(2)}; }
        @Override public ObserverHolderFactory getImageInfo() { return new ObserverHolderFactory(null, 90); }
        @Override public Image getImage() { return this; }
        @Override public void close() { closed = true; }

        private static final class Plane extends Image.Plane {
            private final int stride;

            Plane(int stride) {
                this.stride = stride;
            }

            @Override public int getRowStride() { return stride; }
            @Override public int getPixelStride() { return 1; }
            /**
             * Each buffer holds stride times stride bytes: 16 for Y and 4 for each chroma plane.
             */
            @Override public ByteBuffer getBuffer() { return ByteBuffer.allocate(stride * stride); }
        }
    }

    /** A camera-pipe frame with its capture result's 3A states. */
    private static final class ZslFrame implements camerax.ImageProxy, CameraCaptureResult {
        private final AfState af;
        private final AeState ae;
        boolean closed;

        ZslFrame(AfState af, AeState ae) {
            this.af = af;
            this.ae = ae;
        }

        /**
         * The image info wraps this frame as its own capture result, so whatever reads the info
         * sees the 3A states below.
         */
        @Override public CameraCaptureResultImageInfo getInfo() { return new CameraCaptureResultImageInfo(this, 0); }
        @Override public void close() { closed = true; }
        @Override public AfState getAfState() { return af; }
        @Override public AeState getAeState() { return ae; }
        /**
         * AWB stays converged, so only AF and AE vary between frames.
         */
        @Override public AwbState getAwbState() { return AwbState.CONVERGED; }
    }

    /** A Flutter surface producer: its size, its callback and its surface. */
    private static final class Producer implements TextureRegistry.SurfaceProducer {
        List<Integer> size;
        Callback callback;
        /**
         * A surface over a new SurfaceTexture; the preview test checks that this exact object
         * reaches the request.
         */
        final Surface surface = new Surface(new SurfaceTexture(0));

        @Override public void setCallback(Callback callback) { this.callback = callback; }
        @Override public void setSize(int width, int height) { size = Arrays.asList(width, height); }
        @Override public Surface getSurface() { return surface; }
    }
}
