/*
 * Tests ChannelHandler as the CameraX shutdown routine and as two image callbacks. The shutdown
 * test wires a CameraX with its own executor and scheduler thread. It adds a presence source whose
 * camera-id collection is active and whose session is open, plus two cameras whose releases the
 * test completes by hand. The callback given to shutdown must fire only after both releases, by
 * which time every resource is stopped.
 */
package app.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import app.camera2.CallbackHolder;
import app.camera2.ResultSource;
import app.camera2.RetainedRef;
import app.presence.PresenceSource;
import androidx.camera.core.CameraExecutor;
import androidx.camera.core.CameraX;
import capture.ImageListener;
import capture.SessionHolder;
import capture.WrappedImage;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** CameraX shutdownInternal, the camera repository's deinit and the image callbacks of the merged handler. */
@RunWith(RobolectricTestRunner.class)
public class CameraShutdownTest {
    /**
     * release returns a pending future that the test completes, so the test decides when each
     * camera counts as released.
     */
    private static final class Camera extends CallbackHolder {
        final CallbackToFutureAdapter.Pending released = new CallbackToFutureAdapter.Pending();

        @Override
        public ListenableFuture<Object> release() {
            return released;
        }
    }

    @Test
    public void shutdownCompletesOnceEveryCameraIsReleased() throws Exception {
        CameraX cameraX = new CameraX();
        CameraExecutor executor = new CameraExecutor(Executors.newSingleThreadExecutor());
        cameraX.executor = executor;
        cameraX.handlerThread = new HandlerThread("CameraX-scheduler");
        cameraX.handlerThread.start();
        PresenceSource presence = new PresenceSource();
        cameraX.presenceSource = presence;
        // Marks collection as running. The job records each cancellation so the test can count
        // them.
        presence.cameraIdFlow.collecting.set(true);
        List<Object> collectionCancelled = new ArrayList<>();
        presence.cameraIdFlow.job = collectionCancelled::add;
        boolean[] sessionClosed = {false};
        ResultSource results = presence.results.getValue();
        // Closing the session handle flips sessionClosed, which shows shutdown reached the
        // session.
        results.owner.sessionRef.set((app.handle.SessionHandle) () -> sessionClosed[0] = true);
        Camera back = new Camera();
        Camera front = new Camera();
        cameraX.holder.entries.put("0", back);
        cameraX.holder.entries.put("1", front);

        CompletableFuture<Object> done = new CompletableFuture<>();
        // shutdown returns the label "CameraX shutdownInternal". It stops the pipeline and clears
        // camera entries before any release completes.
        assertEquals("CameraX shutdownInternal", new ChannelHandler(cameraX, 0).shutdown(done::complete));
        assertFalse(cameraX.pipeline.running);
        assertTrue(cameraX.holder.entries.isEmpty());
        // One released camera is not enough; completion waits for every camera's release future.
        back.released.complete(null);
        assertFalse(done.isDone());
        front.released.complete(null);
        // A bounded wait, so a completion that never arrives fails the test instead of hanging it.
        done.get(5, TimeUnit.SECONDS);

        // After completion the pending entry is cleared and presence is stopped. Collection is
        // cancelled exactly once, the session and results are closed and the executor is shut
        // down.
        assertNull(cameraX.holder.pending);
        assertTrue(presence.stopped.get());
        assertEquals(1, collectionCancelled.size());
        assertTrue(sessionClosed[0] && results.closed);
        assertTrue(executor.delegate.isShutdown());
        // The scheduler thread ends asynchronously, so the test joins it with a timeout before
        // checking it.
        cameraX.handlerThread.join(5000);
        assertFalse(cameraX.handlerThread.isAlive());
    }

    @Test
    public void imageCallbacksPassOnTheirImageAndRef() {
        List<WrappedImage> forwarded = new ArrayList<>();
        WrappedImage image = new WrappedImage() { };
        // The ImageListener role forwards the same image object it receives.
        new ChannelHandler((ImageListener) forwarded::add, 0).forwardError(image);
        assertSame(image, forwarded.get(0));

        SessionHolder holder = new SessionHolder();
        RetainedRef ref = new RetainedRef() { };
        // The SessionHolder role increments the holder's count and dispatches the same ref.
        new ChannelHandler(holder, 0).retainAndDispatch(ref);
        assertEquals(1, holder.count);
        assertSame(ref, holder.dispatched.get(0));
    }
}
