/*
 * Tests the perli_faceid plugin through the engine that MainActivity sets up. The Dart side is
 * played by the engine's test messenger, which makes method calls on the control channel and
 * listens to or cancels the frames event stream. A simulated front camera and granted or refused
 * camera permissions decide what capability reports and whether listening starts a FaceTracker.
 * That tracker binds camera use cases, runs face mesh detection on an executor, and posts results
 * back to the main looper as stream events. Because the plugin, camera provider and detection
 * flags live in static or activity state, tearDown resets them after each test.
 */
package app.facetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;
import android.util.Size;

import androidx.lifecycle.Lifecycle;

import app.camera2.ObserverHolderFactory;
import app.session.CameraUseCase;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.cylenia.pearlpass.MainActivity;
import com.cylenia.pearlpass.MainActivityTest;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.facemesh.FaceMesh;
import com.google.mlkit.vision.facemesh.FaceMeshDetection;
import com.google.mlkit.vision.facemesh.FaceMeshPoint;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The perli_faceid plugin as MainActivity's engine registers it, called as the Dart side calls it. */
@RunWith(RobolectricTestRunner.class)
public class FaceCapabilityPluginTest {
    /**
     * Method calls such as capability, stop and open go over this channel.
     */
    private static final String CONTROL = "perli_faceid/control";
    /**
     * The event channel where listening starts capture and samples arrive.
     */
    private static final String FRAMES = "perli_faceid/frames";

    private MainActivity activity;
    private BinaryMessenger dart;
    /**
     * The plugin instance, kept so tests can inspect its detectorSession and pendingResult fields
     * directly.
     */
    private FaceCapabilityPlugin plugin;

    @After
    public void tearDown() {
        // These are static and shared across tests, so a flag or binding left behind by one test
        // would change the next test's results.
        FaceMeshDetection.moduleMissing = false;
        ProcessCameraProvider.INSTANCE.cameraRepository.reset();
        MainActivityTest.reset();
    }

    private void start() {
        // setup() drives the activity through its start-up lifecycle, which is when its engine
        // registers the plugin.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        dart = engine.dartExecutor.binaryMessenger;
        // The test expects the face plugin to be the first one the engine registered.
        plugin = (FaceCapabilityPlugin) engine.pluginRegistry.plugins.get(0);
    }

    private static void frontCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Capability depends both on the package manager declaring a front camera feature and on
        // the camera manager listing a camera whose lens faces front, so both are set here.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
    }

    private static Object capability(BinaryMessenger dart) {
        // The test messenger returns a recorded result, and only its result value is used here.
        return dart.invokeMethod(CONTROL, "capability", null).result;
    }

    @Test
    public void registeredPluginAnswersCapability() {
        start();
        assertTrue(dart.hasHandler(FRAMES));
        // Before frontCamera runs, the device has no front camera, so the answer is "unsupported".
        assertEquals("unsupported", capability(dart));
        frontCamera();
        assertEquals("full3d", capability(dart));
        FaceMeshDetection.moduleMissing = true;
        // With a front camera present but the face mesh module flagged missing, the answer drops
        // to "degraded".
        assertEquals("degraded", capability(dart));
        // Methods the control handler does not know are answered as not implemented.
        assertTrue(dart.invokeMethod(CONTROL, "open", null).notImplemented);
    }

    @Test
    public void framesStreamSamplesUntilStop() throws Exception {
        frontCamera();
        // Permission and camera are both set before start(), so listening can begin capture at
        // once, with no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
        BinaryMessenger.EventRecorder frames = dart.listen(FRAMES);
        // Running the main looper lets the plugin's posted start-up work create the tracker and
        // bind the camera.
        shadowOf(Looper.getMainLooper()).idle();
        FaceTracker tracker = plugin.detectorSession;
        // The stubbed detector will report one face with a 10,20 to 110,140 box and a single mesh
        // point (1,2,3).
        tracker.faceMeshDetector.faces = Collections.singletonList(new FaceMesh(new Rect(10, 20, 110, 140),
            Collections.singletonList(new FaceMeshPoint(new PointF3D(1f, 2f, 3f)))));
        // The test expects the image analysis use case at index 1 of the first bound camera.
        CameraUseCase analysis = (CameraUseCase) ProcessCameraProvider.INSTANCE.cameraRepository.bound.get(0).useCases.get(1);
        Frame frame = new Frame();
        analysis.deliver(new SettableImageProxy(frame, new Size(640, 480), new ObserverHolderFactory(null, 270)));
        // Blocks until an empty task on the tracker's executor finishes, then idles the main
        // looper so results posted from detection reach the recorder.
        tracker.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("preview", ((Map) frames.events.get(0)).get("type"));
        Map sample = (Map) frames.events.get(1);
        assertEquals("sample", sample.get("type"));
        // The box is the Rect's left, top, right and bottom as integers.
        assertEquals(Arrays.asList(10, 20, 110, 140), sample.get("box"));
        // Mesh points are flattened into x, y and z doubles, one triple per point.
        assertEquals(Arrays.asList(1.0, 2.0, 3.0), sample.get("points"));
        // The rotation comes from the frame's image info, 270.
        assertEquals(270, sample.get("rot"));
        // The analyzed frame must be closed once detection is done with it.
        assertTrue(frame.closed);

        // stop replies at once with null; the teardown runs on the main looper, so it is idled
        // before checking.
        assertNull(dart.invokeMethod(CONTROL, "stop", null).result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(plugin.detectorSession);
        assertTrue(tracker.closed && tracker.faceMeshDetector == null);
        // The tracker's lifecycle owner is destroyed, which is what unbinds its camera use cases.
        assertEquals(Lifecycle.State.DESTROYED, tracker.lifecycleOwner.getLifecycle().getCurrentState());
        assertTrue(ProcessCameraProvider.INSTANCE.cameraRepository.bound.isEmpty());
    }

    /** The permission controller's answer, as the activity receives it. */
    private void answerPermission(int grant) {
        // Without a prior grant, listening starts the permission controller for a result; its
        // request intent is taken here and answered.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant}));
        // The permission callback runs its work on the main looper, so it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedPermissionErrsAGrantWithoutCameraIsUnavailableAndALateGrantStartsNothing() {
        start();
        BinaryMessenger.EventRecorder refused = dart.listen(FRAMES);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // Refusal ends the stream with error code "camera_permission" and starts no tracker.
        assertEquals("camera_permission", refused.errors.get(0)[0]);
        assertNull(plugin.detectorSession);

        BinaryMessenger.EventRecorder granted = dart.listen(FRAMES);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // The permission is granted, but no front camera was set up in this test, so the stream
        // fails with "camera_unavailable".
        assertEquals("camera_unavailable", granted.errors.get(0)[0]);
        dart.cancel(FRAMES);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling clears the plugin's pending stream state.
        assertNull(plugin.pendingResult);
        assertNull(plugin.detectorSession);

        dart.listen(FRAMES);
        dart.cancel(FRAMES);
        // The stream was cancelled before the grant arrived, so the late grant must not start a
        // tracker.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertNull(plugin.detectorSession);
    }

    /** A camera frame: an empty image that records its closing. */
    private static final class Frame extends Image implements ImageProxy {
        /**
         * Set by close(), so tests can check that the analyzer released the frame.
         */
        boolean closed;

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return 640; }
        @Override public int getHeight() { return 480; }
        @Override public long getTimestamp() { return 0L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Image.Plane[] getPlanes() { return new Image.Plane[0]; }
        /**
         * Each call returns new image info that reports rotation 270, the same value passed to the
         * proxy wrapping this frame.
         */
        @Override public ObserverHolderFactory getImageInfo() { return new ObserverHolderFactory(null, 270); }
        @Override public Image getImage() { return this; }
        @Override public void close() { closed = true; }
    }
}
