/*
 * Drives the Flutter system channels of a FlutterEngine through its BinaryMessenger, invoking
 * methods as the Dart framework would. Each call's MethodResultWrapper shows whether it replied,
 * its result, its error code and message, and whether it was marked not implemented. Each test
 * builds its own engine. The boolean passed to engine decides whether a restoration get waits for
 * the engine's data. The last two tests cover main-thread result wrapping and the cleanup done
 * before an engine restart.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.channel2.MethodResultWrapper;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngine.EngineLifecycleListener;
import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Flutter system channels the engine answers itself, called as the Dart framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    /**
     * Builds a map from alternating key and value arguments. Keys must be Strings or the cast
     * throws. An odd count throws on the unpaired last key, and a repeated key keeps its last
     * value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The final argument is waitForRestorationData; the other arguments are the same for every
     * test.
     */
    private static FlutterEngine engine(boolean waitForRestorationData) {
        return new FlutterEngine(RuntimeEnvironment.getApplication(), null, new io.flutter.plugin.platform.PlatformViewsController(), false, waitForRestorationData);
    }

    @Test
    public void platformViewsCreateResizeDisposeAndErrors() {
        FlutterEngine engine = engine(false);
        // Registering "webview" lets create accept that view type. "map" is never registered, so
        // creating it fails below.
        engine.platformViewsController.registry.add("webview");
        BinaryMessenger dart = engine.dartExecutor.binaryMessenger;
        String channel = "flutter/platform_views";

        // A create carrying width and height and no hybrid flag answers 0L.
        MethodResultWrapper created = dart.invokeMethod(channel, "create",
            map("id", 7, "viewType", "webview", "width", 300.0, "height", 200.0, "direction", 0));
        assertEquals(0L, created.result);
        // resize replies with a map holding the new width and height.
        assertEquals(map("width", 150.0, "height", 100.0),
            dart.invokeMethod(channel, "resize", map("id", 7, "width", 150.0, "height", 100.0)).result);
        assertTrue(dart.invokeMethod(channel, "offset", map("id", 7, "top", 1.0, "left", 2.0)).replied);

        // clearFocus for id 8, which no create call used, answers with error code "error".
        MethodResultWrapper unknown = dart.invokeMethod(channel, "clearFocus", 8);
        assertEquals("error", unknown.errorCode);
        // An unregistered view type fails even when hybrid is set.
        assertEquals("error", dart.invokeMethod(channel, "create",
            map("id", 9, "viewType", "map", "hybrid", true, "direction", 0)).errorCode);

        // dispose replies without an error and removes the view created above, leaving the
        // controller's map empty.
        assertNull(dart.invokeMethod(channel, "dispose", map("id", 7)).errorCode);
        assertEquals(0, engine.platformViewsController.platformViews.size());
        // A method name the channel does not handle is marked not implemented rather than answered
        // with an error.
        assertTrue(dart.invokeMethod(channel, "nope", null).notImplemented);
    }

    @Test
    public void restorationGetWaitsForTheEngineDataThenPutReplaces() {
        FlutterEngine engine = engine(true);
        BinaryMessenger dart = engine.dartExecutor.binaryMessenger;
        // With waiting enabled and no data yet, get is left pending instead of replying.
        MethodResultWrapper waiting = dart.invokeMethod("flutter/restoration", "get", null);
        assertFalse(waiting.replied);

        byte[] saved = {1, 2, 3};
        // Setting the engine's data completes the pending get with enabled true and those exact
        // bytes.
        engine.restorationChannel.setRestorationData(saved);
        assertEquals(true, ((Map<?, ?>) waiting.result).get("enabled"));
        assertArrayEquals(saved, (byte[]) ((Map<?, ?>) waiting.result).get("data"));

        byte[] next = {4};
        // put replies at once and replaces the stored data, so the next get returns {4} straight
        // away.
        assertTrue(dart.invokeMethod("flutter/restoration", "put", next).replied);
        Map<?, ?> got = (Map<?, ?>) dart.invokeMethod("flutter/restoration", "get", null).result;
        assertArrayEquals(next, (byte[]) got.get("data"));
    }

    @Test
    public void sensitiveContentSetGetAndOutOfRange() {
        BinaryMessenger dart = engine(false).dartExecutor.binaryMessenger;
        String channel = "flutter/sensitivecontent";
        // set replies with a null result and no error.
        MethodResultWrapper set = dart.invokeMethod(channel, "SensitiveContent.setContentSensitivity", 1);
        assertTrue(set.replied && set.result == null && set.errorCode == null);
        assertEquals(1, dart.invokeMethod(channel, "SensitiveContent.getContentSensitivity", null).result);
        // Index 5 is outside the known range. The error message names the rejected index.
        MethodResultWrapper bad = dart.invokeMethod(channel, "SensitiveContent.setContentSensitivity", 5);
        assertEquals("error", bad.errorCode);
        assertEquals("contentSensitivityIndex 5 not known to the SensitiveContentChannel.", bad.errorMessage);
        // isSupported reports true in this test environment.
        assertEquals(true, dart.invokeMethod(channel, "SensitiveContent.isSupported", null).result);
    }

    @Test
    public void keyboardStateMouseCursorAndSpellCheck() {
        FlutterEngine engine = engine(false);
        BinaryMessenger dart = engine.dartExecutor.binaryMessenger;
        engine.pressedKeys.put(0x70004L, 0x61L);
        // The reply is the engine's pressedKeys map, so any entry put there shows up in
        // getKeyboardState.
        assertEquals(engine.pressedKeys, dart.invokeMethod("flutter/keyboard", "getKeyboardState", null).result);

        // activateSystemCursor replies true and records the requested kind as the engine's active
        // cursor.
        assertEquals(true, dart.invokeMethod("flutter/mousecursor", "activateSystemCursor", map("kind", "click")).result);
        assertEquals("click", engine.activeCursor);

        // No spell checker is attached to a bare engine, so the call stays unanswered.
        assertFalse(dart.invokeMethod("flutter/spellcheck", "SpellCheck.initiateSpellCheck", Arrays.asList("en", "helo")).replied);
    }

    @Test
    public void keyEventReplyTellsWhetherTheFrameworkHandledIt() throws Exception {
        FlutterEngine engine = engine(false);
        List<Boolean> handled = new ArrayList<>();
        // Both events wait for replies, which are matched to them in sending order.
        engine.sendKeyEvent(new JSONObject().put("type", "keydown").put("keyCode", 29), handled::add);
        engine.sendKeyEvent(new JSONObject().put("type", "keyup").put("keyCode", 29), handled::add);
        engine.dartExecutor.binaryMessenger.reply("flutter/keyevent", new JSONObject("{\"handled\": true}"));
        // A reply without "handled" counts as not handled, so the second callback gets false.
        engine.dartExecutor.binaryMessenger.reply("flutter/keyevent", new JSONObject("{}"));
        assertEquals(Arrays.asList(true, false), handled);
    }

    @Test
    public void wrappedResultRepliesOnTheMainThread() {
        // With no inner wrapper, this instance simply records what it is given.
        MethodResultWrapper dart = new MethodResultWrapper(null);
        // The outer wrapper posts the reply to the main looper. The inner wrapper receives it only
        // after the looper is idled.
        new MethodResultWrapper(dart).success("done");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", dart.result);
    }

    @Test
    public void preRestartTellsListenersDisposesViewsAndDropsRestorationData() {
        FlutterEngine engine = engine(false);
        engine.platformViewsController.registry.add("webview");
        BinaryMessenger dart = engine.dartExecutor.binaryMessenger;
        // Two hybrid views go into the first controller, and one entry is put straight into the
        // second.
        dart.invokeMethod("flutter/platform_views", "create", map("id", 1, "viewType", "webview", "hybrid", true, "direction", 0));
        dart.invokeMethod("flutter/platform_views", "create", map("id", 2, "viewType", "webview", "hybrid", true, "direction", 0));
        engine.platformViewsController2.platformViews.put(5, "overlay");
        engine.restorationChannel.restorationData = new byte[]{9};
        int[] restarts = {0};
        engine.addEngineLifecycleListener(new EngineLifecycleListener() {
            @Override
            public void onPreEngineRestart() {
                restarts[0]++;
            }

            @Override
            public void onEngineWillDestroy() {
            }
        });

        // restart notifies each lifecycle listener once, disposes views in both controllers and
        // clears the restoration data.
        engine.restart();

        assertEquals(1, restarts[0]);
        assertEquals(0, engine.platformViewsController.platformViews.size());
        assertEquals(0, engine.platformViewsController2.platformViews.size());
        assertNull(engine.restorationChannel.restorationData);
    }
}
