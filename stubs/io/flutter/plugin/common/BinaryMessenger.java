// Stand-in for the Flutter engine's BinaryMessenger (the DartExecutor's messenger). No Dart runs
// here: it keeps each channel's handler by name, lets a caller act as the Dart side (send a method
// call and read the reply, listen to an event channel), and records what Android sends to Dart.
package io.flutter.plugin.common;

import android.util.Log;

import app.channel2.MethodResultWrapper;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    /** Calls Android made on a channel towards Dart, in order: {channel name, MethodCall, reply handler or null}. */
    private final List<Object[]> sentToDart = new ArrayList<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    /** The names of the channels that have a handler, sorted. */
    public java.util.SortedSet<String> channels() {
        java.util.SortedSet<String> names = new java.util.TreeSet<>(methodHandlers.keySet());
        names.addAll(streamHandlers.keySet());
        return names;
    }

    public boolean hasHandler(String channel) {
        return methodHandlers.containsKey(channel) || streamHandlers.containsKey(channel);
    }

    /**
     * As the Dart side: sends a method call on the channel and returns the reply object. A channel
     * with no handler answers notImplemented, as the engine does for an unhandled message; a handler
     * that throws a RuntimeException answers error "error" with its message.
     */
    public MethodResultWrapper invokeMethod(String channel, String method, Object arguments) {
        MethodResultWrapper reply = new MethodResultWrapper(null);
        MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            try {
                handler.onMethodCall(new MethodCall(method, arguments), reply);
            } catch (RuntimeException e) {
                // As the engine's MethodChannel does: a handler that throws answers Dart with an error.
                Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
                reply.error("error", e.getMessage(), null);
            }
        }
        return reply;
    }

    /** Android → Dart: records a message and the handler of Dart's reply to it (null: no reply awaited). */
    public void send(String channel, MethodCall call, BasicMessageChannel.Reply replyHandler) {
        sentToDart.add(new Object[]{channel, call, replyHandler});
    }

    /** As the Dart side: answers the last message sent on the channel that awaits a reply. */
    public void reply(String channel, Object reply) {
        for (int i = sentToDart.size() - 1; i >= 0; i--) {
            Object[] sent = sentToDart.get(i);
            if (sent[0].equals(channel) && sent[2] != null) {
                BasicMessageChannel.Reply handler = (BasicMessageChannel.Reply) sent[2];
                sent[2] = null;
                handler.reply(reply);
                return;
            }
        }
    }

    /** The calls sent to Dart on one channel. */
    public List<MethodCall> sentOn(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (Object[] sent : sentToDart) {
            if (sent[0].equals(channel)) {
                calls.add((MethodCall) sent[1]);
            }
        }
        return calls;
    }

    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    /** As the Dart side: starts listening on an event channel; the returned sink records events. */
    public EventRecorder listen(String channel) {
        EventRecorder sink = new EventRecorder();
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onListen(sink);
        }
        return sink;
    }

    /** As the Dart side: cancels the subscription on an event channel. */
    public void cancel(String channel) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onCancel();
        }
    }

    /** What a Dart listener of an event channel receives. */
    public static final class EventRecorder implements EventChannel.EventSink {
        public final List<Object> events = new ArrayList<>();
        public final List<String[]> errors = new ArrayList<>();

        @Override
        public void success(Object event) {
            events.add(event);
        }

        @Override
        public void error(String code, String message) {
            errors.add(new String[]{code, message});
        }
    }
}
