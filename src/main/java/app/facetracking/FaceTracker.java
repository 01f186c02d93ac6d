/*
 * Runs one front-camera face tracking session that shows its preview through a Flutter texture and
 * reports events through eventSink. createTexture registers a SurfaceTexture and returns a preview
 * use case whose frame processor answers the camera's surface request, bind attaches the use cases
 * once the camera provider is ready, and release tears them down. The closed flag, set by release,
 * silences later preview, no-face and surface work, and previewSent limits the session to one
 * preview message, either the texture or a stop reason. Lifecycle state comes from a
 * LifecycleHolder that the tracker moves itself.
 */
package app.facetracking;

import camera.ConfigCarrier;
import camera.PreviewUseCase;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;

import app.camera.TaskRunnable;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;

import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;
import io.flutter.embedding.engine.renderer.SurfaceTextureRegistryEntry;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceTracker {
    public final boolean mirror;
    public final sinks.EventSink eventSink;
    public final Function2Impl listener;
    public final Handler mainHandler;
    public final FlutterRenderer textureRegistry;
    /**
     * Single worker thread on which ActionTask.startPreview provides the preview surface.
     */
    public final ExecutorService executor;
    public final LifecycleHolder lifecycleOwner;
    public SurfaceTextureRegistryEntry textureEntry;
    public Surface surface;
    public FaceDetector faceDetector;
    public FaceMeshDetector faceMeshDetector;
    /**
     * Set once the first preview message, texture or stop, has been sent; never cleared here.
     */
    public boolean previewSent;
    /**
     * Set by release; each event method checks it before sending.
     */
    public boolean closed;
    /**
     * Sent as rot with the preview event.
     */
    public int rotation;
    public androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    public Object cameraInfo;

    public FaceTracker(Context context, Activity activity, boolean mirror, FlutterRenderer textureRegistry, sinks.EventSink eventSink, Function2Impl listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.mirror = mirror;
        this.textureRegistry = textureRegistry;
        this.eventSink = eventSink;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.lifecycleOwner = new LifecycleHolder();
    }

    public final void sendPreviewStopped(String reason) {
        // Nothing goes out if a preview message was already sent or the tracker is closed, so at
        // most one of the texture event and the stop event reaches the sink.
        if (previewSent || closed) {
            return;
        }
        previewSent = true;
        // A null textureId tells the receiver there is no preview, and reason carries the error
        // text.
        Map event = MapsKt.mapOf(new Pair("type", "preview"), new Pair("textureId", null), new Pair("reason", reason));
        eventSink.send(event);
    }

    public final PreviewUseCase createTexture() {
        FlutterRenderer registry = textureRegistry;
        // Without a texture registry no texture or use case is made and no stop event is sent.
        if (registry == null) {
            return null;
        }
        try {
            SurfaceTexture texture = new SurfaceTexture(0);
            // The id comes from the renderer's counter; the entry is then registered with the JNI
            // layer and added as a trim-memory listener.
            long textureId = registry.nextTextureId.getAndIncrement();
            texture.detachFromGLContext();
            SurfaceTextureRegistryEntry entry = new SurfaceTextureRegistryEntry(registry, textureId, texture);
            SurfaceTextureWrapper wrapper = entry.textureWrapper;
            long id = entry.id;
            registry.flutterJNI.registerTexture(id, wrapper);
            registry.addOnTrimMemoryListener(entry);
            // Kept so release can free the texture.
            textureEntry = entry;
            SurfaceTexture surfaceTexture = wrapper.surfaceTexture();
            Intrinsics.checkNotNullExpressionValue(surfaceTexture, "surfaceTexture(...)");
            PreviewUseCase useCase = new ConfigCarrier(2).build();
            // The frame processor receives this tracker, the wrapper's SurfaceTexture and the
            // entry in the order startPreview casts them.
            useCase.setFrameProcessor(new ActionTask(this, surfaceTexture, entry, 0));
            return useCase;
        } catch (Throwable error) {
            String message = error.getMessage();
            sendPreviewStopped(message == null ? error.toString() : message);
            return null;
        }
    }

    /**
     * Binds the detector, analysis and preview to the front camera once the provider future is done
     * (TaskRunnable kind 25); a tracker closed before that binds nothing.
     */
    public final void bind(ListenableFuture<androidx.camera.lifecycle.ProcessCameraProvider> providerFuture) {
        new TaskRunnable(25, this, providerFuture).run();
    }

    /**
     * Frees what bind and the preview took: the detectors, the bound use cases, the lifecycle, the
     * preview surface and the Flutter texture. Runs on the main thread after closed is set.
     */
    public final void release() {
        // closed is set first so the event methods stop sending while teardown runs.
        closed = true;
        if (faceDetector != null) {
            faceDetector.close();
            faceDetector = null;
        }
        if (faceMeshDetector != null) {
            faceMeshDetector.close();
            faceMeshDetector = null;
        }
        if (cameraProvider != null) {
            cameraProvider.cameraRepository.reset();
        }
        // A lifecycle that never left INITIALIZED (bind did not run) cannot move to DESTROYED.
        if (lifecycleOwner.lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleOwner.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        // Detectors, surface and texture entry are nulled after release, so a second call skips
        // them.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureEntry != null) {
            textureEntry.release();
            textureEntry = null;
        }
    }

    /**
     * Emits a noface event stamped with elapsedRealtime milliseconds; for example luma -1 sends
     * luma null, while 0.42 sends 0.42.
     */
    public final void sendNoFace(double luma) {
        if (closed) {
            return;
        }
        Pair typePair = new Pair("type", "noface");
        Long timestamp = SystemClock.elapsedRealtime();
        Pair tsPair = new Pair("ts", timestamp);
        // A negative luma means no brightness value is available
        Double lumaValue = luma < 0.0 ? null : Double.valueOf(luma);
        Map event = MapsKt.mapOf(typePair, tsPair, new Pair("luma", lumaValue));
        eventSink.send(event);
    }
}
