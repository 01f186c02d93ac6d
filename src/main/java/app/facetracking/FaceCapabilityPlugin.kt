/*
 * Reports which face measurement the device can produce, starts a front-camera FaceTracker when a
 * listener subscribes to the frame channel and the camera permission allows it, and stops that
 * tracker on request, cancel or detach. Method calls on the control channel answer "capability"
 * and "stop"; subscribing to the event channel runs the permission check, which either starts the
 * camera at once or asks the activity and resumes in onRequestPermissionsResult. Engine attachment
 * supplies the context and texture registry, and activity attachment supplies the activity and the
 * permission listener. At most one tracker is held in detectorSession, and every start releases
 * the previous one first.
 */
package app.facetracking;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;
import io.flutter.plugin.common.EventChannel.StreamHandler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.facemesh.FaceMeshDetection;
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;

import io.flutter.plugin.common.EventChannel;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import permissions.PermissionCompat;

import sinks.EventSink;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * Entry point of the `perli_faceid` plugin. It reports what face tracking the
 * device supports, starts the front camera tracker once the camera permission
 * is granted, and streams the tracker's measurements.
 *
 * One control channel carries the method calls, one event channel carries the
 * measurements.
 */
class FaceCapabilityPlugin
  : FlutterPlugin,
    MethodCallHandler,
    StreamHandler,
    ActivityAware,
    RequestPermissionsResultListener {

  companion object {
    const val CONTROL_CHANNEL = "perli_faceid/control"
    const val FRAME_CHANNEL = "perli_faceid/frames"

    /**
     * Matched in onRequestPermissionsResult so that only replies to this plugin's own camera
     * request are handled here.
     */
    private const val CAMERA_REQUEST_CODE = 23069

  }

  @JvmField var context: Context? = null
  @JvmField var activity: Activity? = null
  @JvmField var activityBinding: ActivityPluginBinding? = null
  @JvmField var textureRegistry: FlutterRenderer? = null
  @JvmField val mainHandler = Handler(Looper.getMainLooper())

  @JvmField var methodChannel: MethodChannel? = null
  @JvmField var eventChannel: EventChannel? = null

  // The single running tracker, or null; it is set by startCamera and cleared by releaseSession.
  @JvmField var detectorSession: FaceTracker? = null
  // The event sink of the current listener; it is set when listening starts and cleared on cancel,
  // and a non-null value is what lets a later permission grant start the camera.
  @JvmField var pendingResult: EventChannel.EventSink? = null

  /**
   * Picks the best measurement the device can produce. The probe constructs and
   * closes the detector; a failure falls back to the next weaker mode.
   */
  fun getCapability(): String {
    // Without an attached engine context the device is reported as unsupported rather than probed.
    val appContext = context ?: return "unsupported"

    if (!appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
      return "unsupported"
    }

    // A successful mesh probe returns "full3d" straight out of getCapability; if constructing or
    // closing it throws, control falls through to the landmark probe. For example, a failed mesh
    // probe followed by a working landmark probe gives "degraded".
    runCatching {
      val meshProbe = FaceMeshDetection.getClient(
        FaceMeshDetectorOptions.Builder().setUseCase(1).build()
      )
      meshProbe.close()
    }.onSuccess {
      return "full3d"
    }

    // The landmark probe decides the last two outcomes: success gives "degraded", any exception
    // gives "unsupported".
    return runCatching {
      val landmarkProbe = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
          .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
          .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
          .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
          .build()
      )
      landmarkProbe.close()
    }.fold(
      onSuccess = { "degraded" },
      onFailure = { "unsupported" }
    )
  }

  fun startCamera() {
    // Both a context and an activity are required; without either, the call returns without
    // starting anything or reporting an error.
    val appContext = context ?: return
    val appActivity = activity ?: return

    // The previous tracker is stopped before a new one is built, so two trackers never hold the
    // camera together.
    releaseSession()

    // The probes in getCapability run again on every start, and the third argument is true only
    // when they report "degraded".
    val session = FaceTracker(
      appContext,
      appActivity,
      getCapability() == "degraded",
      textureRegistry,
      EventSink(this),
      Function2Impl(this, 0)
    )

    val provider = ProcessCameraProvider.getInstance(appContext)
    // The provider future completes asynchronously, and bind runs on the main executor once it is
    // ready.
    provider.addListener({ session.bind(provider) }, appContext.mainExecutor)

    // The session is stored before the provider resolves, so a releaseSession in between can still
    // reach and close it.
    detectorSession = session
  }

  /**
   * Stops the current tracker: marks it stopped, lets its handler release it,
   * and shuts its executor down.
   */
  fun releaseSession() {
    detectorSession?.also { session ->
      session.closed = true
      session.mainHandler.post { session.release() }
      session.executor.shutdown()
    }
    // With no session this only clears the field, so calling it repeatedly is harmless.
    detectorSession = null
  }

  // Checks run in order: attached context, manifest declaration, current grant, available
  // activity; only the last case prompts the user.
  private fun checkCameraPermission(result: EventChannel.EventSink) {
    // Stored first so the permission reply, which arrives later in onRequestPermissionsResult, can
    // report to this sink.
    pendingResult = result
    val appContext = context
    if (appContext == null) {
      result.error("camera_unavailable", "plugin not attached")
      return
    }

    // A failing lookup is not treated as a missing declaration.
    val declared = runCatching {
      // A null requestedPermissions, meaning the app declares no permissions, makes the comparison
      // false and so counts as undeclared.
      appContext.packageManager
        .getPackageInfo(appContext.packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions
        ?.contains(Manifest.permission.CAMERA) == true
    }.getOrDefault(true)

    if (!declared) {
      result.error(
        "camera_permission",
        "The host app's AndroidManifest.xml does not declare android.permission.CAMERA. " +
          "perli_faceid deliberately does not add it for you — see the module README."
      )
      return
    }

    // An existing grant starts the camera immediately, with no prompt.
    if (PermissionCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) ==
      PackageManager.PERMISSION_GRANTED
    ) {
      startCamera()
      return
    }

    val appActivity = activity
    if (appActivity == null) {
      result.error("camera_permission", "camera permission has not been granted and there is no activity to ask from")
      return
    }

    // The answer comes back asynchronously through the listener registered in
    // onAttachedToActivity.
    PermissionCompat.requestPermissions(appActivity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "capability" -> result.success(getCapability())
      "stop" -> {
        // "stop" releases the tracker but leaves the stream and pendingResult in place.
        releaseSession()
        result.success(null)
      }
      else -> result.notImplemented()
    }
  }

  override fun onListen(events: EventChannel.EventSink) {
    // Subscribing is what starts the camera; there is no separate start method on the control
    // channel.
    checkCameraPermission(events)
  }

  override fun onCancel() {
    releaseSession()
    pendingResult = null
  }

  override fun onAttachedToEngine(binding: FlutterPluginBinding) {
    context = binding.applicationContext
    // The texture registry is handed to each new tracker in startCamera.
    textureRegistry = binding.textureRegistry
    methodChannel = MethodChannel(binding.binaryMessenger, CONTROL_CHANNEL).also { it.setMethodCallHandler(this) }
    eventChannel = EventChannel(binding.binaryMessenger, FRAME_CHANNEL).also { it.setStreamHandler(this) }
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    releaseSession()
    methodChannel?.setMethodCallHandler(null)
    eventChannel?.setStreamHandler(null)
    methodChannel = null
    eventChannel = null
    context = null
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    activityBinding = binding
    // Registration lets camera permission replies reach onRequestPermissionsResult.
    binding.addRequestPermissionsResultListener(this)
  }

  override fun onDetachedFromActivityForConfigChanges() {
    // A configuration change is handled as a full detach, so the tracker is released; reattaching
    // only restores the activity and listener and starts no camera.
    onDetachedFromActivity()
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    onAttachedToActivity(binding)
  }

  override fun onDetachedFromActivity() {
    releaseSession()
    activityBinding?.removeRequestPermissionsResultListener(this)
    activityBinding = null
    activity = null
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
    // Returning false for other request codes leaves them to other listeners.
    if (requestCode != CAMERA_REQUEST_CODE) return false
    // An empty grantResults, as from a cancelled request, counts as refusal. A grant after the
    // stream was cancelled starts no camera.
    if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
      if (pendingResult != null) startCamera()
    } else {
      pendingResult?.error("camera_permission", "the camera permission was refused")
    }
    // True marks the camera request as handled by this listener.
    return true
  }
}
