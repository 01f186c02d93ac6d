/*
 * Adapts one delegate object to many callback interfaces by casting it to whatever the called
 * method needs, with kind choosing the branch in onSuccess, execute and attachCompleter. analyze
 * runs a camera frame through conversion and barcode scanning, then hands the frame's shared
 * finished flag and bitmap to the success, failure and completion listeners it registers, one of
 * them a kind-8 instance of this class. onImageAvailable feeds settled frames into a ring buffer
 * of at most three. execute runs event-store database jobs inside transactions. The remaining
 * methods forward surface requests, future completion, task failure, scanner shutdown and zoom
 * changes.
 */
package camera.lifecycle;

import app.facetracking.ActionTask;

import androidx.camera.core.internal.utils.ZslRingBuffer;

import androidx.camera.camera2.pipe.integration.adapter.PipeCameraPresenceSource;
import androidx.camera.camera2.pipe.integration.adapter.ZslControlImpl;
import camerapipe.FetchPresenceTask;

import androidx.camera.core.ImageInfo;
import camerax.FrameProcessor;
import camerax.ImageProxy;
import camerax.OutputConfig;
import camerax.SurfaceRequestHandler;
import androidx.camera.core.SettableImageProxy;

import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.CameraControl;
import capture.CaptureControlImpl;
import androidx.camera.core.impl.CameraCaptureResult;
import capture.FrameReader;
import app.camera2.ObserverHolder;

import consumers.ResultConsumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.camera.CallbackDispatcher;
import app.camera.DispatchLambda;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import androidx.arch.core.util.Function;

import futures.FutureResolver;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import imaging.BitmapTransformer;

import androidx.camera.core.internal.CameraCaptureResultImageInfo;

import options.DetectionSpeed;

import runnables.LatchedRunnable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

import scanning.ErrorCallback;
import scanning.NoCameraException;
import scanning.ScannerController;

import surfaces.SurfaceAction;

import tasks.CompleteListener;
import tasks.DefaultTask;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.TaskHandle;
import com.google.android.gms.tasks.TaskExecutors;

import texture.SurfaceLifecycleCallback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.internal.mlkit_vision_face_bundled.V5;
import androidx.camera.core.Logger;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.camera.lifecycle.LifecycleCamera;

// One callback class serving several roles; kind selects the behaviour where a role has more than one.
public final class CompositeCallback implements Function, SynchronizationGuard.CriticalSection, OnSuccessListener, FrameProcessor, SurfaceRequestHandler, OnFailureListener, CompleteListener, ZoomSuggestionOptions.ZoomCallback, FutureResolver, ObserverHolder {
    /** Runs the surface-result listeners of every surface request, one after another. */
    private static final Executor SURFACE_RESULT_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Selects the branch in onSuccess, execute and attachCompleter, and the other methods ignore
     * it. It must match the delegate's runtime type, since each branch casts delegate and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * The single target of every instance method, cast per method to the type that method expects.
     */
    public final Object delegate;

    /**
     * Stores the producer as delegate with kind 7, which is what onSurfaceRequested reads.
     */
    public CompositeCallback(ScannerController listener, TextureRegistry.SurfaceProducer producer) {
        this.kind = 7;
        this.delegate = producer;
    }

    public CompositeCallback(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void analyze(SettableImageProxy image) {
        ImageInfo frameInfo = image.imageInfo;

        ScannerController controller = (ScannerController) delegate;
        Image mediaImage = image.source.getImage();
        // A frame with no backing media image is closed at once and never scanned.
        if (mediaImage == null) {
            image.close();
        } else {
            DetectionSpeed speed = controller.detectionSpeed;
            ErrorCallback errorCallback = controller.errorCallback;
            DetectionSpeed normal = DetectionSpeed.NORMAL;
            // At NORMAL speed a frame is scanned only while the controller is not busy, and any
            // other speed scans every frame. For example, NORMAL with busy true falls to the else
            // branch and just closes the image.
            if (speed != normal || !controller.busy) {
                // Per-frame state shared by every cleanup path. The bitmap reference stays empty
                // unless the bitmap path fills it.
                final AtomicBoolean finished = new AtomicBoolean(false);
                Ref.ObjectRef transformedBitmap = new Ref.ObjectRef();
                if (speed == normal) {
                    // Marking the controller busy before scanning makes later NORMAL frames drop.
                    // LatchedRunnable is then posted on the main looper after detectionTimeout
                    // milliseconds.
                    controller.busy = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new LatchedRunnable(controller, 27), controller.detectionTimeout);
                }
                InputImage inputImage;
                try {
                    // The bitmap path converts and transforms the frame before building the input
                    // image. Otherwise the media image is converted directly with the frame's
                    // rotation.
                    if (controller.useBitmap) {
                        Bitmap bitmap = V5.a(image);
                        // The source bitmap is recycled even if transform throws. Only the
                        // transformed result in transformedBitmap.element is used afterwards.
                        try {
                            transformedBitmap.element = BitmapTransformer.transform(bitmap);
                        } finally {
                            bitmap.recycle();
                        }
                        inputImage = InputImage.fromBitmap((Bitmap) transformedBitmap.element, frameInfo.getRotationDegrees());
                    } else {
                        inputImage = (InputImage) controller.imageConverter.toInputImage(mediaImage, frameInfo.getRotationDegrees());
                    }
                } catch (Exception e) {
                    // A conversion failure releases the frame through finishFrame, then reports
                    // the localized message (or toString when that is null) and stops.
                    ScannerController.finishFrame(finished, transformedBitmap, image);
                    String localizedMessage = e.getLocalizedMessage();
                    errorCallback.onError(localizedMessage == null ? e.toString() : localizedMessage);
                    return;
                }
                Intrinsics.checkNotNull(inputImage);
                BarcodeScanner barcodeScanner = controller.barcodeScanner;
                // With no scanner the frame is released silently and no error is reported.
                if (barcodeScanner == null) {
                    ScannerController.finishFrame(finished, transformedBitmap, image);
                    return;
                }
                // The same finished flag and transformedBitmap are handed to every listener, so they
                // all share this frame's state. All listeners run on TaskExecutors.MAIN_THREAD.
                try {
                    // The frame is not finished here but by the registered listeners, unless
                    // process or registration throws.
                    TaskHandle processResult = barcodeScanner.process(inputImage);
                    scanning.BarcodeResultHandler resultHandler = new scanning.BarcodeResultHandler(controller, image, inputImage, finished, transformedBitmap);
                    DefaultTask task = (DefaultTask) processResult;
                    // getClass throws NullPointerException if process returned null, before any
                    // listener is added.
                    task.getClass();
                    // Success goes through a kind-8 instance of this class, which onSuccess routes
                    // to the result handler.
                    task.addSuccessListener(TaskExecutors.MAIN_THREAD, new CompositeCallback(resultHandler, 8));
                    task.addFailureListener(TaskExecutors.MAIN_THREAD, new scanning.ScanFailureHandler(controller, finished, transformedBitmap, image));
                    task.addCompleteListener(TaskExecutors.MAIN_THREAD, new ActionTask(finished, transformedBitmap, image, 5));
                } catch (Exception e) {
                    // If process or listener registration throws, the frame is released here and
                    // the error is reported the same way as a conversion failure.
                    ScannerController.finishFrame(finished, transformedBitmap, image);
                    String localizedMessage = e.getLocalizedMessage();
                    errorCallback.onError(localizedMessage == null ? e.toString() : localizedMessage);
                }
            } else {
                image.close();
            }
        }
    }

    @Override
    public Object apply(Object input) {
        return (Void) ((DispatchLambda) delegate).invoke(input);
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 5 and 6 go to a CallbackDispatcher, kind 8 to a BarcodeResultHandler, and any
        // other kind to a ResultConsumer. The case order does not matter because each case
        // returns.
        switch (this.kind) {
            case 5:
            case 6:
                ((CallbackDispatcher) this.delegate).invoke(result);
                return;
            default:
                ((ResultConsumer) this.delegate).accept(result);
                return;
            case 8:
                ((scanning.BarcodeResultHandler) this.delegate).handle(result);
                return;
        }
    }

    @Override
    public void onImageAvailable(FrameReader imageReader) {
        try {
            ZslControlImpl zslControl = (ZslControlImpl) delegate;
            Intrinsics.checkNotNullParameter(imageReader, "reader");
            try {
                ImageProxy latestImage = imageReader.acquireLatestImage();
                // A null image leaves the buffer untouched.
                if (latestImage != null) {
                    ZslRingBuffer ringBuffer = zslControl.zslRingBuffer;
                    // getClass throws NullPointerException if the ring buffer is null.
                    ringBuffer.getClass();
                    ImageInfo frameInfo = latestImage.getInfo();
                    Object evicted = null;
                    // Frames without a CameraCaptureResultImageInfo have no capture result, so they are
                    // treated as unsettled and discarded.
                    CameraCaptureResult captureResult = frameInfo instanceof CameraCaptureResultImageInfo ? ((CameraCaptureResultImageInfo) frameInfo).captureResult : null;
                    // Only frames with settled focus, exposure and white balance are buffered
                    if (captureResult == null || ((captureResult.getAfState() != AfState.LOCKED_FOCUSED && captureResult.getAfState() != AfState.PASSIVE_FOCUSED) || captureResult.getAeState() != AeState.CONVERGED || captureResult.getAwbState() != AwbState.CONVERGED)) {
                        ((transport.TransportLambda) ringBuffer.discardListener).getClass();
                        latestImage.close();
                        return;
                    }
                    // Eviction and insertion happen together under the buffer lock, so this path
                    // keeps the queue at three frames at most. For example, with three buffered,
                    // one is dequeued and the new frame is added first, leaving three.
                    synchronized (ringBuffer.lock) {
                        if (((ArrayDeque) ringBuffer.queue).size() >= 3) {
                            evicted = ringBuffer.dequeue();
                        }
                        ((ArrayDeque) ringBuffer.queue).addFirst(latestImage);
                    }
                    // The evicted frame is closed outside the lock, and only when a discard
                    // listener is set. With no eviction there is nothing to close.
                    if (((transport.TransportLambda) ringBuffer.discardListener) == null || evicted == null) {
                        return;
                    }
                    ((ImageProxy) evicted).close();
                }
            } catch (IllegalStateException e) {
                // An acquire failure is logged under CXCP, only if the error level is enabled, and
                // the frame is skipped.
                if (Logger.isLogLevelEnabled("CXCP", Log.ERROR)) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        } catch (Throwable error) {
            // Any other throwable, checked or not, propagates unchanged through rethrow.
            throw rethrow(error);
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                // Kind 1 reads every dropped-event row into a metrics snapshot through an
                // ActionTask that receives the store, an empty map and the prepared builder.
                SQLiteEventStore metricsStore = (SQLiteEventStore) ((ClientHealthMetricsStore) this.delegate);
                metricsStore.getClass();
                ClientMetrics.Builder builder = new ClientMetrics.Builder(27, false);
                builder.window = null;
                builder.logSourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = metricsStore.getDatabase();
                // The read runs in a transaction. endTransaction in finally rolls back if
                // readCursor throws, so a snapshot is returned only after commit.
                database.beginTransaction();
                ClientMetrics snapshot;
                try {
                    snapshot = (ClientMetrics) SQLiteEventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ActionTask(metricsStore, map, builder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return snapshot;
            case 2:
                SQLiteEventStore cleanupStore = (SQLiteEventStore) ((EventStore) this.delegate);
                // Kind 2 removes events older than the configured age. For example, time 10,000
                // and maxAgeMs 3,000 give cutoff 7,000, so rows with timestamp_ms below 7,000 go.
                long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.maxAgeMs;
                SQLiteDatabase writableDatabase = cleanupStore.getDatabase();
                writableDatabase.beginTransaction();
                try {
                    String[] cutoffArgs = {String.valueOf(cutoff)};
                    // Counting per transport before deleting, in the same transaction, makes the
                    // recorded MESSAGE_TOO_OLD drops match the rows deleted.
                    Cursor counts = writableDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", cutoffArgs);
                    try {
                        while (counts.moveToNext()) {
                            cleanupStore.recordDropped(counts.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, counts.getString(1));
                        }
                    } finally {
                        counts.close();
                    }
                    // The deleted row count is returned, boxed as an Integer.
                    int deleted = writableDatabase.delete("events", "timestamp_ms < ?", cutoffArgs);
                    writableDatabase.setTransactionSuccessful();
                    return deleted;
                } finally {
                    writableDatabase.endTransaction();
                }
            case 3:
                // Kind 3 clears all dropped-event counts and stamps the current time as the last
                // metrics upload, and both are committed together or not at all.
                SQLiteEventStore eventStore = ((Uploader) this.delegate).eventStore;
                SQLiteDatabase uploadDatabase = eventStore.getDatabase();
                uploadDatabase.beginTransaction();
                try {
                    uploadDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    uploadDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    uploadDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    uploadDatabase.endTransaction();
                }
            default:
                // Any other kind schedules each context the store returns for the TransportLambda
                // filter, passing 1 and false to the scheduler.
                WorkInitializer initializer = (WorkInitializer) this.delegate;
                for (TransportContext target : (Iterable<TransportContext>) initializer.store.queryContexts(new transport.TransportLambda(3))) {
                    initializer.scheduler.schedule(target, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onSurfaceRequested(OutputConfig outputConfig) {
        // The callback is registered and the size is set before getSurface, so the surface matches
        // the requested resolution. Every request shares one single-thread executor.
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) delegate;
        // A null request throws NullPointerException before the producer is touched.
        Intrinsics.checkNotNullParameter(outputConfig, "request");
        surfaceProducer.setCallback(new SurfaceLifecycleCallback(outputConfig));
        Size size = outputConfig.resolution;
        surfaceProducer.setSize(size.getWidth(), size.getHeight());
        Surface surface = surfaceProducer.getSurface();
        Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
        // SurfaceAction(surface, 3) is registered as the result listener for this surface.
        outputConfig.provideSurface(surface, SURFACE_RESULT_EXECUTOR, new SurfaceAction(surface, 3));
    }

    @Override
    public Object attachCompleter(futures.FutureCompleter completer) {
        // Kind 15 completes the completer when the Job finishes, and any other kind launches a
        // fetch coroutine in the presence source's scope. Each branch returns a fixed label
        // string.
        switch (this.kind) {
            case 15:
                ((Job) this.delegate).invokeOnCompletion(new completion.CompletionHandler(completer, 18));
                return "Job.asListenableFuture";
            default:
                PipeCameraPresenceSource presenceSource = (PipeCameraPresenceSource) this.delegate;
                // With DEFAULT start the coroutine is scheduled right away, and the completer is
                // handed to FetchPresenceTask.
                BuildersKt.launch(presenceSource.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPresenceTask(presenceSource, completer, null));
                return "FetchData for PipeCameraPresence0";
        }
    }

    @Override
    public void onComplete(TaskHandle task) {
        // The task's outcome is not inspected, so the scanner is closed on any completion call.
        BarcodeScanner barcodeScanner = (BarcodeScanner) this.delegate;
        Intrinsics.checkNotNullParameter(task, "it");
        barcodeScanner.close();
    }

    @Override
    public void onFailure(Exception exception) {
        Function1 errorCallback = (Function1) this.delegate;
        // Passes the localized message, or toString when it is null, to the Kotlin error function.
        String localizedMessage = exception.getLocalizedMessage();
        errorCallback.invoke(localizedMessage == null ? exception.toString() : localizedMessage);
    }

    @Override
    public boolean setZoom(float ratio) {
        scanning.ScannerPlugin plugin = (scanning.ScannerPlugin) this.delegate;
        // Returns false only when the scanner has no camera. A null scanner throws
        // NullPointerException, which is not caught.
        try {
            ScannerController controller = plugin.scanner;
            Intrinsics.checkNotNull(controller);
            LifecycleCamera camera = controller.camera;
            if (camera == null) {
                throw new NoCameraException();
            }
            CameraControl control = camera.getCameraControl();
            // With no camera control the zoom is skipped, but true is still returned.
            if (control != null) {
                ((CaptureControlImpl) control).setZoomRatio(ratio);
            }
            return true;
        } catch (NoCameraException e) {
            return false;
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and a checked
        // exception escapes undeclared. The RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
