/*
 * Tests the webview plugin's Pigeon channel handlers in both directions, and each handler is
 * picked by the number passed with its target. Host constructor messages arriving from Dart
 * register new objects in a shared InstanceManager under Dart-chosen identifiers and answer
 * through a reply callback. The reply side turns Dart's answers into log lines. The tests check
 * that success replies are one-element lists and error replies are lists of class name, message
 * and details.
 */
package app.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import io.flutter.plugin.common.BinaryMessenger;
import proxy.ChannelRegistry;
import proxy.ChannelWrapper;
import proxy.InstanceIdHolder;
import proxy.InstanceManager;
import proxy.JavaScriptChannelHolder;
import proxy.RemoveCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The webview plugin's Pigeon host constructors and its replies from Dart. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPigeonTest {
    @Test
    public void hostConstructorsRegisterDartCreatedInstances() {
        // The manager's byIdentifier map is the shared state both handlers write into, and the
        // test reads it back directly.
        InstanceManager manager = new InstanceManager();
        ChannelRegistry registry = new ChannelRegistry(new ProxyApiRegistrar(manager, new BinaryMessenger()));
        List<Object> replies = new ArrayList<>();

        // Each message carries the Dart-chosen identifier first; handler 26 also takes a channel
        // name, while handler 21 takes only the identifier.
        new ChannelHandler(registry, 26).onMessage(Arrays.asList(5L, "Flutter"), replies::add);
        new ChannelHandler(registry, 21).onMessage(Arrays.asList(6L), replies::add);
        // Identifier 5 was already taken by the channel created two lines above, and the test
        // expects this second registration under 5 to come back as an error reply, not a thrown
        // exception.
        new ChannelHandler(registry, 21).onMessage(Arrays.asList(5L), replies::add);

        // A successful constructor replies with a one-element list holding its void result, null.
        assertEquals(Collections.singletonList(null), replies.get(0));
        assertEquals("Flutter", ((JavaScriptChannelHolder) manager.byIdentifier.get(5L)).channelName);
        assertTrue(manager.byIdentifier.get(6L) instanceof RemoveCallback);
        // Error replies are lists: index 0 is the exception's simple class name and index 2 the
        // details string, which starts with the cause (null here) followed by the stack trace;
        // index 1 is not checked.
        List<?> error = (List<?>) replies.get(2);
        assertEquals("IllegalArgumentException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
    }

    @Test
    public void failedRepliesFromDartAreReported() {
        // A null reply to handler 14 is logged as a failure to drop Dart's reference to the held
        // identifier, 7.
        new ChannelHandler(new InstanceIdHolder(7), 14).reply(null);
        // A three-element reply is read as code, message and details, which give the "bad: no
        // proxy (why)" part of the log line after the wrapped message.
        new ChannelHandler(new ChannelWrapper("msg"), 15).reply(Arrays.asList("bad", "no proxy", "why"));
        // A reply that is not a list is logged as a channel error.
        new ChannelHandler(new ChannelWrapper("cert"), 29).reply("not a list");
        // A list holding only null counts as success and logs nothing, so the codec tag ends up
        // with exactly two entries.
        new ChannelHandler(new ChannelWrapper("quiet"), 15).reply(Collections.singletonList(null));

        assertEquals("Failed to remove Dart strong reference with identifier: 7",
            ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg);
        List<ShadowLog.LogItem> creations = ShadowLog.getLogsForTag("PigeonProxyApiBaseCodec");
        assertEquals(2, creations.size());
        assertTrue(creations.get(0).msg.contains("AndroidMessage: msg. bad: no proxy (why)"));
        assertTrue(creations.get(1).msg.contains("SslCertificate: cert. channel-error"));
    }
}
