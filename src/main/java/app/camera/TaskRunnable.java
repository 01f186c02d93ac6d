/*
 * Runnable that carries a kind code and two untyped operands, and on run casts the operands to the
 * types that kind expects and performs one deferred action: capture and CameraX teardown, surface
 * creation and release on GL threads, observer removal, biometric prompts, WebView JavaScript
 * channel messages, one-time-code delivery to Dart, and face-tracking camera binding. Callers must
 * pair each kind with operands of the matching types, because a mismatch only fails with
 * ClassCastException when run executes. Three of the longer actions live in private helpers that
 * read the same two fields. Any kind outside 0 to 28 runs a disposal payload.
 */
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;

import androidx.camera.core.processing.OpenGlRenderer;
import com.google.android.gms.internal.mlkit_vision_face_bundled.CodeListenerAccess;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.Threads;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.facemesh.FaceMeshDetection;
import com.google.mlkit.vision.facemesh.FaceMeshDetector;
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;
import com.cylenia.pearlpass.PearlPassAuthActivity;
import com.cylenia.pearlpass.PearlPassCodeListener;

import io.flutter.plugin.platform.PlatformViewsController;

import io.flutter.plugin.common.EventChannel;

import app.activity.LifecycleHost;
import app.activity.LifecycleSink;
import app.autofill.BgRelay;
import app.autofill.CacheEntry;
import app.autofill.CodesChannelHolder;
import io.flutter.plugins.localauth.AuthenticationHelper;
import io.flutter.embedding.engine.FlutterEngineCache;
import camera.DispatchingTask;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;
import camera.output.SurfaceCleanupCallback;
import app.camera2.CallbackHolder;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.DeferrableSurface;
import app.camera2.CaptureSequenceHolder;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageAnalysisConfig;
import app.camera2.LifecycleOwnerHolder;
import app.camera2.ObserverHolder;
import app.camera2.UseCaseRegistryHolder;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiBaseCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.BinaryMessenger;
import app.channel2.MethodResultWrapper;
import app.common.ChannelCodec;
import completer.CompletionCallback;
import androidx.core.util.Consumer;
import kotlin.Lazy;
import io.flutter.embedding.engine.dart.DartExecutor;
import app.disposal.DisposalPayload;
import app.disposal.DisposalTask;
import io.flutter.embedding.engine.FlutterEngine;
import app.executor.ExecutorHolder;
import app.facetracking.Function2Impl;
import app.facetracking.FaceCapabilityPlugin;
import app.facetracking.FaceFrameAnalyzer;
import app.facetracking.FaceTracker;
import app.facetracking.LifecycleHolder;
import app.flow.FlowJob;
import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.camera.core.processing.util.GLUtils;
import app.handle.SessionHandle;
import app.imaging.ImagePlugin;
import app.lifecycle.LifecycleCallback;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.FlutterInjector;
import io.flutter.plugin.common.BasicMessageChannel;
import app.observer.CameraObserver;
import app.permissions.PermissionPlugin;
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import app.presence.CameraIdFlow;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper;
import app.presence.PresenceSource;
import app.presence.PresenceState;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import app.preview.PreviewSurfaceCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.registry.CallbackRegistry;
import app.reply.ReplyAdapter;
import app.result.CameraRequest;
import app.result.RequestProcessor;
import app.camera2.ResultSource;
import camera.lifecycle.CameraKey;
import androidx.camera.core.CameraX;
import app.session.CameraUseCase;
import app.session.ConfigCarrier;
import androidx.camera.core.UseCase;
import androidx.camera.core.CameraSelector;
import app.session.OutputConfig;
import app.session.PreviewUseCase;
import app.session.ReleasableHolder;
import app.session.SessionHolder;
import androidx.camera.core.CameraExecutor;
import app.session.SurfaceRequestHandler;
import app.session.SurfaceRequestHolder;
import app.session.SurfaceRunnable;
import app.session.TransformInfo;
import app.surface.SurfaceCallbackHolder;
import app.task.LatchedRunnable;
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TaskRunnable implements Runnable {
   /**
    * Chooses the branch in run; values 0 to 28 have their own cases and every other value falls to
    * the default disposal branch.
    */
   public final int kind;
   /**
    * Operand whose runtime type depends on kind; the same field is cast to a different type in
    * nearly every branch, and second likewise.
    */
   public final Object first;
   public final Object second;

   public TaskRunnable(int kind, Object first, Object second) {
      this.second = second;
      this.kind = kind;
      this.first = first;
   }

   /**
    * Removes the entry from the repository's released set while holding the repository lock; once
    * the set is empty, the release future is completed with null and both releaseCompleter and
    * pending are cleared. With two entries left, the first call only removes, the second
    * completes.
    */
   private final void releaseEntry() {
      CameraRepository holder = (CameraRepository)this.first;
      CallbackHolder entry = (CallbackHolder)this.second;
      synchronized (holder.lock) {
         holder.released.remove(entry);
         // The last detached entry completes the pending release.
         if (holder.released.isEmpty()) {
            holder.releaseCompleter.complete(null);
            holder.releaseCompleter = null;
            holder.pending = null;
         }
      }
   }

   /**
    * Blocks on the surface's termination future; on normal completion it logs the decremented
    * used-surface count against the total, and on any exception it logs the stack trace captured
    * for the surface and rethrows as IllegalArgumentException carrying the surface, its closed
    * flag and use count.
    */
   private final void reportSurfaceTermination() {
      DeferrableSurface item = (DeferrableSurface)this.first;
      String stackTrace = (String)this.second;
      try {
         // get blocks until the surface terminates, so the used counter is decremented only after
         // termination has actually finished.
         item.terminationFuture.get();
         item.logSurfaceCount(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
      } catch (Exception e) {
         Logger.e(
            "DeferrableSurface",
            "Unexpected surface termination for "
               + item
               + "\nStack Trace:\n"
               + stackTrace
         );
         // closed and useCount are read under the surface lock so the error message reports a
         // consistent pair.
         synchronized (item.lock) {
            Object[] args = new Object[]{item, item.closed, item.useCount};
            String message = String.format(
               "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args
            );
            throw new IllegalArgumentException(message, e);
         }
      }
   }

   /**
    * Must run on the renderer's GL thread: it checks that the renderer is initialized and that the
    * current thread is its GL thread, both throwing otherwise, then creates a SurfaceTexture on
    * the renderer's external texture and hands a Surface over it to the request.
    */
   private final void setupPreviewSurface() {
      DefaultSurfaceProcessor controller = (DefaultSurfaceProcessor)this.first;
      OutputConfig config = (OutputConfig)this.second;
      // Incremented before the GL checks, so the count rises even when a check throws.
      controller.surfaceRequestCount++;
      OpenGlRenderer glRenderer = controller.glRenderer;
      GLUtils.checkInitializedOrThrow(glRenderer.mInitialized, true);
      GLUtils.checkGlThreadOrThrow(glRenderer.mGlThread);
      int textureId = glRenderer.mExternalTextureId;
      SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
      Size resolution = config.resolution;
      // Producer buffers take the requested resolution; for example a 1280x720 request yields
      // 1280x720 buffers.
      surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
      Surface surface = new Surface(surfaceTexture);
      ExecutorHolder executor = controller.executor;
      DispatchingTask listener = new DispatchingTask(8, controller, config);
      TransformInfo pending;
      // Registering the listener and executor and reading any transform info already set happen in
      // one locked step, so info that arrived before registration is still delivered once below.
      synchronized (config.lock) {
         config.transformListener = listener;
         config.transformExecutor = executor;
         pending = config.transformInfo;
      }
      if (pending != null) {
         // The pending transform info is posted to the new listener on the processor's executor
         // instead of being called inline.
         executor.execute(new SurfaceRunnable(listener, pending, 0));
      }
      ExecutorHolder executor2 = controller.executor;
      PreviewSurfaceCallback callback = new PreviewSurfaceCallback(controller, config, surfaceTexture, surface);
      config.provideSurface(surface, executor2, callback);
      // The frame listener is attached only after the surface has been provided, and its callbacks
      // run on the processor's handler.
      surfaceTexture.setOnFrameAvailableListener(controller, controller.handler);
   }

   @Override
   public final void run() {
      // Only assigned in kind 19; declared here because it sits outside the switch.
      InputMethodManager inputManager = null;
      switch (kind) {
         case 0: {
            // Reports the capture sequence as aborted with sequence id -1 to the wrapped callback;
            // the holder must be a CaptureCallbackExecutorWrapper at run time.
            CaptureSequenceHolder sequenceHolder = (CaptureSequenceHolder)this.first;
            CameraCaptureSession session = (CameraCaptureSession)this.second;
            ((CaptureCallbackExecutorWrapper)sequenceHolder).callback.onCaptureSequenceAborted(session, -1);
            break;
         }
         case 1:
            ((RequestProcessor)this.first).process((CameraRequest)this.second);
            break;
         case 2: {
            Surface surface = (Surface)this.first;
            SurfaceTexture surfaceTexture = (SurfaceTexture)this.second;
            // The Surface is released before the SurfaceTexture it was built on.
            surface.release();
            surfaceTexture.release();
            break;
         }
         case 3: {
            ThreadGuard threadGuard = (ThreadGuard)this.first;
            Runnable task = (Runnable)this.second;
            // The thread-local marks the current thread for the duration of the task; the finally
            // removes the mark even when the task throws, so later work on the same thread does
            // not see a stale flag.
            ThreadLocal running = threadGuard.isSequentialThread;
            running.set(Boolean.TRUE);

            try {
               task.run();
            } finally {
               running.remove();
            }
            break;
         }
         case 4: {
            Ref.ObjectRef firstPair = (Ref.ObjectRef)this.first;
            Ref.ObjectRef secondPair = (Ref.ObjectRef)this.second;
            // Cancels the scope held by each reference.
            CoroutineScopeKt.cancel((CoroutineScope)firstPair.element, null);
            CoroutineScopeKt.cancel((CoroutineScope)secondPair.element, null);
            break;
         }
         case 5: {
            CameraObserver observer = (CameraObserver)this.first;
            ObserverHolder observable = (ObserverHolder)this.second;
            observable.removeObserver(observer);
            break;
         }
         case 6: {
            // Shuts down CameraX: stops presence tracking at most once, shuts down the camera
            // executor and quits the handler thread when one exists, then completes the completer.
            CameraX cameraSession = (CameraX)this.first;
            CompletionCallback completer = (CompletionCallback)this.second;
            PresenceSource presenceSource = cameraSession.presenceSource;
            // getAndSet lets only the first shutdown run the presence teardown; a repeated
            // shutdown skips straight to the executor and thread steps.
            if (!presenceSource.stopped.getAndSet(true)) {
               PresenceState presenceState = presenceSource.state;
               // The state is marked inactive before the lock is taken; the tracked camera, count
               // and pending queue are then cleared together under the lock.
               presenceState.active = false;
               synchronized (presenceState.lock) {
                  presenceState.current = null;
                  presenceState.count = 0;
                  presenceState.pending.clear();
               }
               CameraIdFlow cameraIdFlow = presenceSource.cameraIdFlow;
               Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
               // compareAndSet lets only one caller stop the collection; the job is cancelled if
               // present and the field cleared either way.
               if (cameraIdFlow.collecting.compareAndSet(true, false)) {
                  FlowJob flowJob = cameraIdFlow.job;
                  if (flowJob != null) {
                     flowJob.cancel(null);
                  }
                  cameraIdFlow.job = null;
               }
               // Checking isInitialized keeps shutdown from creating the lazy result source just
               // to close it.
               if (presenceSource.results.isInitialized()) {
                  ResultSource resultSource = (ResultSource)presenceSource.results.getValue();
                  synchronized (resultSource.lock) {
                     // Closing an already closed result source throws IllegalStateException;
                     // closed is set only after the session handle has closed.
                     if (resultSource.closed) {
                        throw new IllegalStateException("Check failed.");
                     }
                     ((SessionHandle)resultSource.owner.sessionRef.get()).close();
                     resultSource.closed = true;
                  }
               }
            }
            // With no handler thread, executor shutdown and thread quit are both skipped.
            if (cameraSession.handlerThread != null) {
               Executor executor = cameraSession.executor;
               if (executor instanceof CameraExecutor) {
                  CameraExecutor shutdownExecutor = (CameraExecutor)executor;
                  Object lock = shutdownExecutor.lock;
                  synchronized (lock) {
                     // Shutdown happens under the executor's lock and only when the delegate is
                     // not already shut down.
                     if (!shutdownExecutor.delegate.isShutdown()) {
                        shutdownExecutor.delegate.shutdown();
                     }
                  }
               }
               cameraSession.handlerThread.quit();
            }
            // Reached on every path through this case that does not throw.
            completer.complete(null);
            break;
         }
         case 7: {
            ReleasableHolder primary = (ReleasableHolder)this.first;
            ReleasableHolder secondary = (ReleasableHolder)this.second;
            // The primary is always released and the secondary only when present; if the primary's
            // release throws, the secondary is not released.
            primary.release();
            if (secondary != null) {
               secondary.release();
            }
            break;
         }
         case 8: {
            SessionHolder sessionHolder = (SessionHolder)this.first;
            ObserverHolder observable = (ObserverHolder)this.second;
            observable.removeObserver(sessionHolder);
            break;
         }
         case 9: {
            SurfaceRequestHandler requestHandler = (SurfaceRequestHandler)this.first;
            OutputConfig outputConfig = (OutputConfig)this.second;
            requestHandler.onSurfaceRequested(outputConfig);
            break;
         }
         case 10: {
            AuthenticationHelper helper = (AuthenticationHelper)this.first;
            BiometricPrompt prompt = (BiometricPrompt)this.second;
            BiometricPrompt.PromptInfo promptInfo = helper.promptInfo;
            // Fails with IllegalArgumentException when the helper has no prompt info rather than
            // passing null to authenticate.
            if (promptInfo == null) {
               throw new IllegalArgumentException("PromptInfo cannot be null.");
            }

            prompt.authenticate(promptInfo);
            break;
         }
         case 11: {
            // Forwards a JavaScript message to Dart over the Pigeon postMessage channel as the
            // two-element list [channel, message], but only while the channel is still registered
            // in the instance manager; otherwise a missing-instance error is reported and nothing
            // is sent.
            JavaScriptChannel channel = (JavaScriptChannel)this.first;
            String message = (String)this.second;
            PigeonApiJavaScriptChannel registry = channel.api;
            // Built before the registration check but only used on the send path, wrapped in a
            // ReplyAdapter.
            ReplyHandler reply = new ReplyHandler(6);
            ProxyApiRegistrar host = registry.pigeonRegistrar;
            if (!((AndroidWebkitLibraryPigeonInstanceManager)host.instanceManager).containsInstance(channel)) {
               String errorMessage = "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.";
               ChannelCodec.reportError("missing-instance-error", errorMessage, "");
            } else {
               String channelName = "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage";
               BinaryMessenger messenger = (BinaryMessenger)host.binaryMessenger;
               AndroidWebkitLibraryPigeonProxyApiBaseCodec codec = host.getCodec();
               (new BasicMessageChannel(messenger, channelName, codec, null, 2)).send(CollectionsKt.listOf(new Object[]{channel, message}), new ReplyAdapter(reply, 21));
            }
            break;
         }
         case 12: {
            // Removes every registry entry whose camera identifier matches any given key, on the
            // main thread and under the registry lock.
            UseCaseRegistryHolder registryHolder = (UseCaseRegistryHolder)this.first;
            Set keys = (Set)this.second;
            CallbackRegistry registry = registryHolder.registry;
            Threads.checkMainThread();
            synchronized (registry.lock) {
               for (CameraKey key : (Set<CameraKey>)keys) {
                  Iterable existing = ((HashMap)registry.entries).keySet();
                  // Matches are gathered into a separate list first because removing from the
                  // HashMap while iterating its key set would throw
                  // ConcurrentModificationException.
                  ArrayList matches = new ArrayList<>();
                  for (Object candidate : existing) {
                     // Only cameraIdentifier is compared, so entries differing in any other key
                     // field are removed as well; keys {camA} remove every entry for camA.
                     if (((CameraKey)candidate).cameraIdentifier.equals(key.cameraIdentifier)) {
                        matches.add(candidate);
                     }
                  }
                  int size = matches.size();
                  int index = 0;
                  while (index < size) {
                     Object match = matches.get(index);
                     index++;
                     ((HashMap)registry.entries).remove((CameraKey)match);
                  }
               }
            }
            break;
         }
         case 13: {
            CallbackHolder holder = (CallbackHolder)this.first;
            Observer observer = (Observer)this.second;
            holder.getCameraInfo().getStateData().removeObserver(observer);
            break;
         }
         case 14: {
            LifecycleOwnerHolder owner = (LifecycleOwnerHolder)this.first;
            CaptureConfig request = (CaptureConfig)this.second;
            owner.getControl().submit(request);
            break;
         }
         case 15:
            releaseEntry();
            break;
         case 16:
            reportSurfaceTermination();
            break;
         case 17: {
            // The latch counts down in finally, so a thread waiting on it is released even if the
            // runnable throws.
            LatchedRunnable latchedRunnable = (LatchedRunnable)this.first;
            CountDownLatch latch = (CountDownLatch)this.second;
            try {
               latchedRunnable.run();
            } finally {
               latch.countDown();
            }

            break;
         }
         case 18: {
            MethodResultWrapper wrapper = (MethodResultWrapper)this.first;
            Object value = this.second;
            ((MethodResultWrapper)wrapper.delegate).success(value);
            break;
         }
         case 19: {
            Context context = (PearlPassAuthActivity)this.first;
            EditText editText = (EditText)this.second;
            // Looked up on the activity passed as first; a null result or another service type
            // leaves inputManager null.
            Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service instanceof InputMethodManager) {
               inputManager = (InputMethodManager)service;
            }

            if (inputManager != null) {
               // Nothing happens when the service is not an InputMethodManager.
               inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            break;
         }
         case 20: {
            Context context = (Context)this.first;
            Map payload = (Map)this.second;
            MethodChannel channel = CodesChannelHolder.channel;
            // Deliver to the live channel, or start a headless engine to relay the code.
            if (channel != null) {
               // With keepAlive set, BgRelay.scheduleStop runs before the code is delivered on the
               // live channel.
               if (CodesChannelHolder.keepAlive) {
                  BgRelay.scheduleStop();
               }
               try {
                  // No result callback is passed, so delivery is fire-and-forget and only a
                  // synchronous failure is caught and logged.
                  channel.invokeMethod("phoneCodeDetected", payload, null);
               } catch (Exception e) {
                  ChannelCodec.logError(e, "phoneCodeDetected: ", "PearlPassCodesChannel");
               }
            } else {
               Lazy handlerLazy = BgRelay.handlerLazy;
               Intrinsics.checkNotNull(context);
               Context appContext = context.getApplicationContext();
               // When a relay is already active, only scheduleStop is called and the payload is
               // not sent on this path.
               if (BgRelay.isRelayActive()) {
                  BgRelay.scheduleStop();
               } else {
                  CacheEntry cacheEntry = PearlPassCodeListener.INSTANCE;
                  Intrinsics.checkNotNull(appContext);
                  // When mayStartRelay returns false for the app context, nothing further happens.
                  if (CodeListenerAccess.mayStartRelay(appContext)) {
                     long now = SystemClock.elapsedRealtime();
                     long backUntil = BgRelay.deadline;
                     // Inside the backoff window the start is skipped; with deadline 5000 ms
                     // elapsed time, now 4000 skips and now 5000 proceeds.
                     if (now < backUntil) {
                        Log.i("PearlPassBgRelay", "background relay skipped: account not usable headless (backing off)");
                     } else {
                        try {
                           FlutterLoader loader = FlutterInjector.instance().flutterLoader();
                           // Initialization is started only if the loader has not started it;
                           // ensureInitializationComplete then waits for loading to finish before
                           // an engine is built.
                           if (!loader.initialized) {
                              loader.startInitialization(appContext);
                           }
                           loader.ensureInitializationComplete(appContext, null);
                           FlutterEngine flutterEngine = new FlutterEngine(appContext, null, new PlatformViewsController(), false, false);
                           PluginRegistry plugins = flutterEngine.getPlugins();
                           plugins.add(new ImagePlugin());
                           plugins.add(new PermissionPlugin());
                           // Plugins and the codes channel are attached to the new engine before
                           // the Dart entrypoint is started.
                           CodesChannelHolder.attachChannel(appContext, flutterEngine, true);
                           FlutterEngineCache.getInstance().put("pearlpass_bg", flutterEngine);
                           DartExecutor dartExecutor = flutterEngine.dartExecutor;
                           String bundlePath = loader.findAppBundlePath();
                           // Runs pearlPassBackgroundMain from the app bundle with the files
                           // directory path as its single argument.
                           dartExecutor.executeDartEntrypoint(new DartExecutor.DartEntrypoint(bundlePath, "pearlPassBackgroundMain"), CollectionsKt.listOf(appContext.getFilesDir().getAbsolutePath()));
                           // destroyTask is posted on the relay handler to run 300000 ms (5
                           // minutes) later, and scheduleStop is also called.
                           BgRelay.getHandler().postDelayed(BgRelay.destroyTask, 300000L);
                           BgRelay.scheduleStop();
                           Log.i("PearlPassBgRelay", "background relay engine started");
                        } catch (Throwable err) {
                           Log.w("PearlPassBgRelay", "background relay engine failed to start: " + err.getClass().getSimpleName());
                           BgRelay.stopRelay("start failed");
                        }
                     }
                  }
               }
            }
            break;
         }
         case 21: {
            LifecycleHost host = (LifecycleHost)this.first;
            LifecycleSink sink = (LifecycleSink)this.second;
            host.getLifecycle().a(new LifecycleCallback(1, sink, host));
            break;
         }
         case 22: {
            DefaultSurfaceProcessor controller = (DefaultSurfaceProcessor)this.first;
            SurfaceOutput outputSurface = (SurfaceOutput)this.second;
            ExecutorHolder executor = controller.executor;
            SurfaceCallbackHolder callback = new SurfaceCallbackHolder(2, controller, outputSurface);
            // The new surface goes to the GL renderer and is recorded against its output.
            Surface surface = outputSurface.getSurface(executor, callback);
            OpenGlRenderer glRenderer = controller.glRenderer;
            glRenderer.registerOutputSurface(surface);
            // Keyed by the output, so the surface can be found again from that output.
            controller.surfaces.put(outputSurface, surface);
            break;
         }
         case 23:
            setupPreviewSurface();
            break;
         case 24: {
            SurfaceOutput outputSurface = (SurfaceOutput)this.first;
            AtomicReference atomicReference = (AtomicReference)this.second;
            // The consumer is read from the reference when this runs, so whichever consumer was
            // set last before run receives the holder.
            Consumer surfaceConsumer = (Consumer)atomicReference.get();
            SurfaceRequestHolder holder = new SurfaceRequestHolder(outputSurface);
            surfaceConsumer.accept(holder);

            break;
         }
         case 25: {
            // Finishes face-tracker startup after the provider future: skips if the tracker closed
            // meanwhile, creates a detector, builds an analysis use case and an optional preview,
            // and binds them to the front camera; any failure is reported as camera_unavailable.
            FaceTracker tracker = (FaceTracker)this.first;
            ListenableFuture<ProcessCameraProvider> providerFuture = (ListenableFuture<ProcessCameraProvider>)this.second;
            boolean released = tracker.closed;
            LifecycleHolder lifecycleHolder = tracker.lifecycleOwner;
            if (!released) {
               try {
                  // get throws if the future failed, and that throwable is caught below and
                  // reported.
                  ProcessCameraProvider faceSource = providerFuture.get();
                  tracker.cameraProvider = faceSource;
                  // mirror selects the face detector in fast mode with all landmarks and
                  // classifications; otherwise a face mesh detector built with setUseCase(1) is
                  // created.
                  if (tracker.mirror) {
                     FaceDetectorOptions options = new FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL).setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).build();
                     FaceDetector faceDetector = FaceDetection.getClient(options);
                     tracker.faceDetector = faceDetector;
                  } else {
                     FaceMeshDetectorOptions options = new FaceMeshDetectorOptions.Builder().setUseCase(1).build();
                     FaceMeshDetector meshDetector = FaceMeshDetection.getClient(options);
                     tracker.faceMeshDetector = meshDetector;
                  }

                  MutableOptionsBundle cameraConfig = (new ConfigCarrier(0)).config;
                  // The backpressure option is set to 0 before the bundle is snapshotted into the
                  // analysis config.
                  cameraConfig.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
                  OptionsBundle snapshot = OptionsBundle.from(cameraConfig);
                  ImageAnalysisConfig imageConfig = new ImageAnalysisConfig(snapshot);
                  // Validation throws on an invalid output configuration, which the catch reports
                  // as camera_unavailable.
                  ImageOutputConfig.validateConfig(imageConfig);
                  CameraUseCase analysisUseCase = new CameraUseCase(imageConfig);
                  analysisUseCase.setAnalyzer(tracker.executor, new FaceFrameAnalyzer(tracker, 0));
                  PreviewUseCase previewUseCase = tracker.createTexture();
                  // The provider's camera repository is reset and the lifecycle moved to RESUMED
                  // before the use cases are bound.
                  faceSource.cameraRepository.reset();
                  lifecycleHolder.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
                  CameraSelector lensSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                  // filterNotNull drops a null preview, so only analysis is bound when no preview
                  // could be made.
                  UseCase[] useCases = ArraysKt.filterNotNull(new UseCase[]{previewUseCase, analysisUseCase}).toArray(new UseCase[0]);
                  tracker.cameraInfo = ((CameraInfo)faceSource.bindToLifecycle(lifecycleHolder, lensSelector, Arrays.copyOf(useCases, useCases.length)).getCameraInfo()).getInfo();
                  if (previewUseCase == null) {
                     tracker.sendPreviewStopped("this build has no Flutter texture registry, so no preview could be created");
                  }
               } catch (Throwable error) {
                  Function2Impl callbackHolder = tracker.listener;
                  String message = error.getMessage();
                  // Falls back to toString when the throwable has no message, such as an exception
                  // thrown without one.
                  callbackHolder.invoke("camera_unavailable", message == null ? error.toString() : message);
               }
            }
            break;
         }
         case 26: {
            FaceCapabilityPlugin plugin = (FaceCapabilityPlugin)this.first;
            Map event = (Map)this.second;
            // Events are dropped while no sink is attached.
            EventChannel.EventSink emitter = plugin.pendingResult;
            if (emitter != null) {
               emitter.success(event);
            }
            break;
         }
         case 27: {
            // Dual-renderer version of the preview setup: primary and secondary requests each get
            // a SurfaceTexture on their own texture id, and only the secondary texture gets a
            // frame listener.
            DualSurfaceProcessor previewSession = (DualSurfaceProcessor)this.first;
            OutputConfig config = (OutputConfig)this.second;
            // Incremented before the GL checks, so the count rises even when a check throws.
            previewSession.surfaceRequestCount++;
            DualOpenGlRenderer state = previewSession.state;
            boolean primary = config.isPrimary;
            Size dim = config.resolution;
            GLUtils.checkInitializedOrThrow((AtomicBoolean)state.initialized, true);
            GLUtils.checkGlThreadOrThrow((Thread)state.glThread);
            int textureId;
            if (primary) {
               textureId = state.primaryTextureId;
            } else {
               textureId = state.secondaryTextureId;
            }
            SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(dim.getWidth(), dim.getHeight());
            Surface surface = new Surface(surfaceTexture);
            ExecutorHolder executor = previewSession.executor;
            SurfaceCleanupCallback callback = new SurfaceCleanupCallback(previewSession, surfaceTexture, surface);
            config.provideSurface(surface, executor, callback);
            if (primary) {
               previewSession.primaryTexture = surfaceTexture;
            } else {
               previewSession.secondaryTexture = surfaceTexture;
               // Only the secondary texture triggers frame callbacks, which run on the session's
               // handler.
               surfaceTexture.setOnFrameAvailableListener(previewSession, previewSession.handler);
            }
            break;
         }
         case 28: {
            // Same steps as kind 22, but the surface is registered with the dual renderer and the
            // callback is built with kind 4.
            DualSurfaceProcessor previewSession = (DualSurfaceProcessor)this.first;
            SurfaceOutput outputSurface = (SurfaceOutput)this.second;
            ExecutorHolder executor = previewSession.executor;
            SurfaceCallbackHolder callback = new SurfaceCallbackHolder(4, previewSession, outputSurface);
            Surface surface = outputSurface.getSurface(executor, callback);
            DualOpenGlRenderer previewState = previewSession.state;
            previewState.registerOutputSurface(surface);
            previewSession.surfaces.put(outputSurface, surface);
            break;
         }
         default: {
            // The payload's action runs first, then the payload becomes current and onChanged
            // runs; if the action throws, current is left unchanged and onChanged does not run.
            DisposalTask disposalTask = (DisposalTask)this.first;
            DisposalPayload disposalPayload = (DisposalPayload)this.second;
            disposalPayload.action.run();
            disposalTask.current = disposalPayload;
            disposalTask.onChanged.run();
         }
      }
   }
}
