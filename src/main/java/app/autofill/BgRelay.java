/*
 * Controls a background Flutter engine held in FlutterEngineCache under the key "pearlpass_bg";
 * the relay counts as active exactly while that key is cached. Delayed stops run on a Handler that
 * is created lazily: scheduleStop posts idleStopTask, and stopRelay cancels both tasks, takes the
 * engine out of the cache and destroys it.
 */
package app.autofill;

import android.os.Handler;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.camera.SettingsSupplier;
import tasks.RelayTask;

public abstract class BgRelay {
    /**
     * Elapsed-realtime milliseconds; PearlPassMethodHandler sets it 300000 ms ahead when it stops
     * the relay for an account that cannot be used headless.
     */
    public static long deadline;
    public static final Lazy handlerLazy;
    public static final RelayTask idleStopTask;
    public static final RelayTask destroyTask;

    static {
        // The Handler is built by this supplier on the first getHandler call, not when the class
        // loads.
        SettingsSupplier handlerFactory = new SettingsSupplier(9);
        handlerLazy = LazyKt.lazy(handlerFactory);
        idleStopTask = new RelayTask(1);
        destroyTask = new RelayTask(2);
    }

    public static Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }

    public static boolean isRelayActive() {
        return FlutterEngineCache.getInstance().contains("pearlpass_bg");
    }

    public static void scheduleStop() {
        if (!isRelayActive()) {
            return;
        }
        // Removing the task before posting makes each call restart the 90000 ms countdown, so
        // repeated calls never stack several stops.
        getHandler().removeCallbacks(idleStopTask);
        getHandler().postDelayed(idleStopTask, 90000L);
    }

    public static void stopRelay(String reason) {
        // Both tasks are cancelled before the cache lookup, so neither fires after an explicit
        // stop, even when no engine is cached.
        getHandler().removeCallbacks(idleStopTask);
        getHandler().removeCallbacks(destroyTask);

        FlutterEngineCache registry = FlutterEngineCache.getInstance();
        Intrinsics.checkNotNullExpressionValue(registry, "getInstance(...)");
        FlutterEngine engine = registry.get("pearlpass_bg");
        if (engine == null) {
            return;
        }
        // The engine leaves the cache before destroy runs, so isRelayActive reports false even if
        // destroy throws.
        registry.put("pearlpass_bg", null);
        try {
            // A failed destroy is only logged by its exception class name, and the stop is still
            // logged as done.
            engine.destroy();
        } catch (Throwable throwable) {
            Log.w("PearlPassBgRelay", "background relay engine destroy failed: " + throwable.getClass().getSimpleName());
        }
        Log.i("PearlPassBgRelay", "background relay engine stopped: " + reason);
    }
}
