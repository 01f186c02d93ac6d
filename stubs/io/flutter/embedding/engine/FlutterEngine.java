// Stand-in for FlutterEngine: its Dart executor and messenger, plugin registry, lifecycle
// listeners, platform-view controllers and restoration state. No Dart or renderer runs here.
package io.flutter.embedding.engine;

import android.content.Context;

import app.autofill.ChannelReleaser;
import app.bridge.ChannelBridge;
import app.channel.ChannelHandler;
import app.channel.CompatHolder;
import io.flutter.plugin.common.StandardMethodCodec;
import camera.lifecycle.CompositeCallback;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.embedding.engine.systemchannels.KeyboardChannel;
import io.flutter.embedding.engine.systemchannels.MouseCursorChannel;
import io.flutter.embedding.engine.systemchannels.RestorationChannel;
import io.flutter.embedding.engine.systemchannels.SensitiveContentChannel;
import io.flutter.plugin.common.BinaryMessenger;
import org.json.JSONObject;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final HashSet<EngineLifecycleListener> engineLifecycleListeners = new HashSet<>();
    public final io.flutter.plugin.platform.PlatformViewsController platformViewsController;
    public final io.flutter.plugin.platform.PlatformViewsController2 platformViewsController2 = new io.flutter.plugin.platform.PlatformViewsController2();
    public final RestorationChannel restorationChannel;
    public final FlutterEngineConnectionRegistry pluginRegistry;
    public boolean destroyed;
    public final BasicMessageChannel keyEventChannel;
    /** The engine's own lifecycle listener (onPreEngineRestart), called on a hot restart. */
    public final EngineLifecycleListener engineLifecycleListener = new ChannelReleaser(this, 1);
    /** The keys held down (physical to logical), the cursor shown, and the view's sensitivity. */
    public final Map<Long, Long> pressedKeys = new HashMap<>();
    public String activeCursor;
    public int contentSensitivity;

    public FlutterEngine(Context context) {
        this(context, null, new io.flutter.plugin.platform.PlatformViewsController(), true, false);
    }

    public FlutterEngine(Context context, String[] dartArgs, io.flutter.plugin.platform.PlatformViewsController platformViewsController,
                         boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.platformViewsController = platformViewsController;
        this.restorationChannel = new RestorationChannel(waitForRestorationData);
        this.pluginRegistry = new FlutterEngineConnectionRegistry(this);
        BinaryMessenger messenger = dartExecutor.binaryMessenger;
        // The system channels the engine answers itself, as FlutterEngine creates them.
        ChannelHandler keyboardChannel = new ChannelHandler(messenger);
        keyboardChannel.target = (KeyboardChannel.KeyboardMethodHandler) () -> pressedKeys;
        ChannelHandler mouseCursorChannel = new ChannelHandler(messenger, 3);
        mouseCursorChannel.target = (MouseCursorChannel.MouseCursorMethodHandler) kind -> activeCursor = kind;
        new ChannelHandler(messenger, 7); // flutter/spellcheck
        ChannelBridge platformViewsChannel = new ChannelBridge(null);
        platformViewsChannel.handler = platformViewsController.channelHandler;
        new MethodChannel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null)
            .setMethodCallHandler(new ChannelHandler(platformViewsChannel, 4));
        new MethodChannel(messenger, "flutter/restoration", StandardMethodCodec.INSTANCE, null)
            .setMethodCallHandler(new ChannelHandler(restorationChannel, 5));
        CompatHolder sensitiveContentChannel = new CompatHolder(new SensitiveContentChannel.SensitiveContentMethodHandler() {
            @Override
            public int getContentSensitivity() {
                return contentSensitivity;
            }

            @Override
            public void setContentSensitivity(int sensitivity) {
                contentSensitivity = sensitivity;
            }
        });
        new MethodChannel(messenger, "flutter/sensitivecontent", StandardMethodCodec.INSTANCE, null)
            .setMethodCallHandler(new ChannelHandler(sensitiveContentChannel, 0));
        keyEventChannel = new BasicMessageChannel(messenger, "flutter/keyevent", null, null, 0);
    }

    /** Sends a key event to the framework; its reply tells the handler whether it was handled. */
    public void sendKeyEvent(JSONObject event, KeyEventChannel.EventResponseHandler responseHandler) {
        keyEventChannel.send(event, new app.channel2.ChannelHandler(new CompositeCallback(responseHandler, 0), 0));
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public void addEngineLifecycleListener(EngineLifecycleListener listener) {
        engineLifecycleListeners.add(listener);
    }

    /** A hot restart of the Dart side: the engine tells its listeners and drops views and data. */
    public void restart() {
        engineLifecycleListener.onPreEngineRestart();
    }

    /** Detaches every plugin, tells the listeners the engine goes away, and stops the engine. */
    public void destroy() {
        for (EngineLifecycleListener listener : new HashSet<>(engineLifecycleListeners)) {
            listener.onEngineWillDestroy();
        }
        pluginRegistry.removeAll();
        destroyed = true;
    }

    /** Flutter's FlutterEngine.EngineLifecycleListener. */
    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }
}
