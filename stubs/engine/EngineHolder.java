// Stand-in for FlutterEngine: its Dart executor and messenger, plugin registry, lifecycle
// listeners, platform-view controllers and restoration state. No Dart or renderer runs here.
package engine;

import android.content.Context;

import app.autofill.ChannelReleaser;
import app.bridge.ChannelBridge;
import app.channel.ChannelHandler;
import app.channel.CompatHolder;
import io.flutter.embedding.engine.systemchannels.KeyboardChannel;
import io.flutter.embedding.engine.systemchannels.MouseCursorChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.embedding.engine.systemchannels.RestorationChannel;
import app.plugins.PluginSet;
import io.flutter.embedding.engine.systemchannels.SensitiveContentChannel;
import camera.lifecycle.CompositeCallback;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.BinaryMessenger;
import org.json.JSONObject;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class EngineHolder {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final HashSet<ReleaseOperations> listeners = new HashSet<>();
    public final io.flutter.plugin.platform.PlatformViewsController viewsController;
    public final io.flutter.plugin.platform.PlatformViewsController2 viewsController2 = new io.flutter.plugin.platform.PlatformViewsController2();
    public final RestorationChannel restorationState;
    public final PluginSet plugins;
    public boolean destroyed;
    public final BasicMessageChannel keyEventChannel;
    /** The engine's own lifecycle listener (onPreEngineRestart), called on a hot restart. */
    public final ReleaseOperations engineLifecycleListener = new ChannelReleaser(this, 1);
    /** The keys held down (physical to logical), the cursor shown, and the view's sensitivity. */
    public final Map<Long, Long> pressedKeys = new HashMap<>();
    public String activeCursor;
    public int contentSensitivity;

    public EngineHolder(Context context) {
        this(context, null, new io.flutter.plugin.platform.PlatformViewsController(), true, false);
    }

    public EngineHolder(Context context, String[] dartArgs, io.flutter.plugin.platform.PlatformViewsController platformViewsController,
                        boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.viewsController = platformViewsController;
        this.restorationState = new RestorationChannel(waitForRestorationData);
        this.plugins = new PluginSet(this);
        BinaryMessenger messenger = dartExecutor.binaryMessenger;
        // The system channels the engine answers itself, as FlutterEngine creates them.
        ChannelHandler keyboardChannel = new ChannelHandler(messenger);
        keyboardChannel.target = (KeyboardChannel.KeyboardMethodHandler) () -> pressedKeys;
        ChannelHandler mouseCursorChannel = new ChannelHandler(messenger, 3);
        mouseCursorChannel.target = (MouseCursorChannel.MouseCursorMethodHandler) kind -> activeCursor = kind;
        new ChannelHandler(messenger, 7); // flutter/spellcheck
        ChannelBridge platformViewsChannel = new ChannelBridge(null);
        platformViewsChannel.handler = viewsController.channelHandler;
        new MethodChannel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null)
            .setMethodCallHandler(new ChannelHandler(platformViewsChannel, 4));
        new MethodChannel(messenger, "flutter/restoration", StandardMethodCodec.INSTANCE, null)
            .setMethodCallHandler(new ChannelHandler(restorationState, 5));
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

    /** A hot restart of the Dart side: the engine tells its listeners and drops views and data. */
    public void restart() {
        engineLifecycleListener.destroy();
    }

    /** Detaches every plugin, tells the listeners the engine goes away, and stops the engine. */
    public void destroy() {
        for (ReleaseOperations listener : new HashSet<>(listeners)) {
            listener.release();
        }
        plugins.removeAll();
        destroyed = true;
    }
}
