package app.autofill;

import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngine.EngineLifecycleListener;

/**
 * Kind 0 wraps a channel: onEngineWillDestroy may clear it, and onPreEngineRestart does nothing. Any
 * other kind wraps a FlutterEngine: onPreEngineRestart tears it down, and onEngineWillDestroy does nothing.
 */
public final class ChannelReleaser implements EngineLifecycleListener {
    public final int kind;

    public final Object target;

    @Override
    public final void onPreEngineRestart() {
        switch (this.kind) {
            case 0:
                break;
            default: {
                FlutterEngine engine = (FlutterEngine) this.target;
                // Every registered listener is destroyed first, before any views are removed.
                for (EngineLifecycleListener listener : engine.engineLifecycleListeners) {
                    listener.onPreEngineRestart();
                }

                io.flutter.plugin.platform.PlatformViewsController viewsController = engine.platformViewsController;
                SparseArray nativeViews = viewsController.platformViews;
                // The loop ends only when nativeViews is empty, so each call must remove the entry
                // at index 0.
                while (nativeViews.size() > 0) {
                    viewsController.channelHandler.dispose(nativeViews.keyAt(0));
                }

                io.flutter.plugin.platform.PlatformViewsController2 viewsController2 = engine.platformViewsController2;
                SparseArray overlayViews = viewsController2.platformViews;
                while (overlayViews.size() > 0) {
                    viewsController2.channelHandler.dispose(overlayViews.keyAt(0));
                }

                // Restoration data is dropped last, after listeners and views are gone.
                engine.restorationChannel.restorationData = null;
                break;
            }
        }
    }

    @Override
    public final void onEngineWillDestroy() {
        switch (this.kind) {
            case 0:
                // Clear the shared channel only if it is still the one this releaser was made for.
                if (CodesChannelHolder.channel == this.target) {
                    CodesChannelHolder.channel = null;
                }
                return;
            default:
                return;
        }
    }

    public ChannelReleaser(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
