/*
 * Exercises several CameraX roles of ChannelHandler, each chosen by constructor arguments. They
 * are a use-case config builder targeting CameraSession, a resolution-info value, a
 * lifecycle-state holder, an ImageReaderProxy wrapper and a Function-to-AsyncFunction adapter.
 * InnerReader records the listener the wrapper registers and hands out one queued image, so the
 * test can fire callbacks and image acquisition by hand.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.util.Size;
import android.view.Surface;

import kotlinx.atomicfu.AtomicRef;
import androidx.camera.core.impl.MutableOptionsBundle;
import app.camera2.ConfigKeys;
import androidx.camera.core.impl.ImageReaderProxy;
import app.camera2.ObserverHolder;
import app.camera2.ObserverHolderFactory;
import androidx.arch.core.util.Function;
import camera.CameraSession;
import camera.ConcurrentSequencer;
import androidx.camera.core.ImageProxy;
import camera.LifecycleState;
import androidx.camera.core.SettableImageProxy;
import imaging.ImageMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** The CameraX roles merged into app.channel.ChannelHandler. */
@RunWith(RobolectricTestRunner.class)
public class CameraChannelHandlerTest {
    /** The wrapped ImageReaderProxy: keeps its image-available listener and hands out one image. */
    private static final class InnerReader implements ImageReaderProxy {
        /**
         * Set by addListener and cleared by clearListener. The test calls it directly to act as an
         * image arriving.
         */
        ObserverHolder listener;
        /**
         * A one-shot slot: acquiring returns it and empties it, so a second acquire gets null.
         */
        ImageProxy next;

        @Override public Surface getSurface() { return null; }
        @Override public void clearListener() { listener = null; }
        @Override public void close() { }
        @Override public void addListener(ObserverHolder listener, Executor executor) { this.listener = listener; }
        @Override public int getFormat() { return 35; }
        @Override public int getMaxImages() { return 4; }
        @Override public int getHeight() { return 480; }
        @Override public int getWidth() { return 640; }
        @Override public ImageProxy acquireLatestImage() { ImageProxy image = next; next = null; return image; }
        /**
         * Both acquire methods share the one slot, which is why acquireNextImage after
         * acquireLatestImage yields null.
         */
        @Override public ImageProxy acquireNextImage() { return acquireLatestImage(); }
    }

    @Test
    public void useCaseConfigBuilderTargetsTheCameraSessionClass() {
        // Kind 18 starts from empty options. The builder fills in CameraSession as target class
        // and a name of the class name, "-" and a suffix.
        Map<Object, Object> options = new ChannelHandler(18).createStateFlow().config.options;
        assertEquals(CameraSession.class, options.get(ConfigKeys.TARGET_CLASS));
        assertTrue(((String) options.get(ConfigKeys.TARGET_NAME)).startsWith("camera.CameraSession-"));

        // A target name already present in the bundle is kept rather than replaced by a generated
        // one.
        MutableOptionsBundle named = MutableOptionsBundle.create();
        named.put(ConfigKeys.TARGET_NAME, "mine");
        assertEquals("mine", new ChannelHandler(named).createStateFlow().config.options.get(ConfigKeys.TARGET_NAME));
        // A preset target class other than CameraSession makes the constructor throw
        // IllegalArgumentException.
        MutableOptionsBundle other = MutableOptionsBundle.create();
        other.put(ConfigKeys.TARGET_CLASS, String.class);
        try {
            new ChannelHandler(other);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void resolutionInfoComparesByValue() {
        // Two separate instances built from equal size, crop rect and rotation are equal and hash
        // alike, so equality is by value, not identity.
        ChannelHandler a = new ChannelHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        ChannelHandler b = new ChannelHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void lifecycleStateHolderIsMarkedCreated() {
        ChannelHandler holder = new ChannelHandler(new ConcurrentSequencer());
        // markCreated stores LifecycleState.CREATED in the AtomicRef that target holds.
        holder.markCreated();
        assertEquals(LifecycleState.CREATED, ((AtomicRef<?>) holder.target).getValue());
    }

    @Test
    public void imageReaderProxyForwardsImagesWithItselfAndRewrapsThem() {
        InnerReader inner = new InnerReader();
        // Kind 0 with an ImageReaderProxy selects the wrapping reader role.
        ChannelHandler reader = new ChannelHandler(inner, 0);
        List<ImageReaderProxy> available = new ArrayList<>();
        // Runnable::run runs the listener on the calling thread, so the assertion right after
        // dispatch already sees the callback.
        reader.addListener(new ObserverHolder() {
            @Override public void dispatchTo(ImageReaderProxy source) { available.add(source); }
        }, Runnable::run);
        // The wrapper's inner listener re-dispatches with the wrapper itself as source, whatever
        // source the inner reader passes (null here).
        inner.listener.dispatchTo(null);
        assertSame(reader, available.get(0));

        Matrix sensorToBuffer = new Matrix();
        List<String> closed = new ArrayList<>();
        inner.next = new ImageProxy() {
            @Override public int getWidth() { return 320; }
            @Override public int getHeight() { return 240; }
            @Override public ObserverHolderFactory getImageInfo() { return new ObserverHolderFactory(new ImageMetadata(null, null, sensorToBuffer)); }
            @Override public Image getImage() { return null; }
            @Override public void close() { closed.add("closed"); }
        };
        // The acquired image is rewrapped as a SettableImageProxy. It keeps the original's 320 by
        // 240 size and its sensor-to-buffer matrix.
        SettableImageProxy image = (SettableImageProxy) reader.acquireLatestImage();
        assertEquals(new Size(320, 240), image.size);
        assertSame(sensorToBuffer, image.getImageInfo().getSensorToBufferMatrix());
        // Closing the rewrapped image closes the inner image exactly once.
        image.close();
        assertEquals(1, closed.size());
        // The inner slot was emptied by the first acquire, so the wrapper passes on null.
        assertNull(reader.acquireNextImage());
    }

    @Test
    public void functionBecomesAnImmediateAsyncFunction() throws Exception {
        // apply returns a future already completed with the function's result, so get does not
        // block: "x" becomes "x!".
        assertEquals("x!", new ChannelHandler((Function) input -> input + "!", 0).apply("x").get());
    }
}
