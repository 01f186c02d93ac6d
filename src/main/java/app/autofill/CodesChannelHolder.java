/*
 * Shared state for the "com.cylenia/pearlpass_codes" method channel: the current channel, whether
 * it came from a headless engine, and a SequencedState of pending codes that
 * PearlPassMethodHandler reads and clears. attachChannel makes a channel for each engine, sets a
 * PearlPassMethodHandler on it and registers a ChannelReleaser, so the shared reference is cleared
 * when that engine is destroyed. launchSettings tries its intents in order and stops at the first
 * one that starts.
 */
package app.autofill;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngine.EngineLifecycleListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.camera.SettingsSupplier;

import java.util.List;

public abstract class CodesChannelHolder {
    public static final Lazy cacheLazy = LazyKt.lazy(new SettingsSupplier(12));
    public static volatile boolean keepAlive;
    public static volatile MethodChannel channel;
    /**
     * Guarded by its lock; PearlPassMethodHandler reads, expires and clears pending only while
     * holding it.
     */
    public static final SequencedState pendingCodes = new SequencedState(new SettingsSupplier(13));

    public static void attachChannel(Context context, FlutterEngine engine, boolean headless) {
        MethodChannel channel = new MethodChannel(engine.dartExecutor.binaryMessenger, "com.cylenia/pearlpass_codes");
        // A headless attach takes the shared slot only when it is empty, so it never replaces an
        // existing channel. A non-headless attach always takes the slot and resets keepAlive to
        // false.
        if (!headless || CodesChannelHolder.channel == null) {
            CodesChannelHolder.channel = channel;
            CodesChannelHolder.keepAlive = headless;
        }

        EngineLifecycleListener releaser = new ChannelReleaser(channel, 0);

        // The releaser clears the shared field only while it still holds this channel, so
        // destroying an older engine cannot drop a newer engine's channel.
        engine.addEngineLifecycleListener(releaser);
        channel.setMethodCallHandler(new PearlPassMethodHandler(context, headless));
    }

    public static boolean launchSettings(Context context, String method, List intents) {
        for (Intent intent : (List<Intent>) intents) {
            // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Intents with no matching activity are skipped without logging. One that resolves but
            // throws on start is logged by its action, or by its component class when it has no
            // action, and the next intent is tried.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    String target = null;
                    String action = intent.getAction();
                    if (action == null) {
                        ComponentName component = intent.getComponent();
                        if (component != null) {
                            target = component.getClassName();
                        }
                    } else {
                        target = action;
                    }

                    Log.w("PearlPassCodesChannel", method + ' ' + target + " failed: " + e.getMessage());
                }
            }
        }

        // Reached when the list is empty or every intent was skipped or failed to start.
        Log.w("PearlPassCodesChannel", method + ": no settings activity handled the request");
        return false;
    }

}
