package app.autofill;

import android.util.SparseArray;

import engine.EngineHolder;
import engine.ReleaseOperations;

/**
 * Kind 0 wraps a channel: release may clear it, and destroy does nothing. Any other kind wraps an
 * EngineHolder: destroy tears it down, and release does nothing.
 */
public final class ChannelReleaser implements ReleaseOperations {
    public final int kind;

    public final Object target;

    @Override
    public final void destroy() {
        switch (this.kind) {
            case 0:
                break;
            default: {
                EngineHolder engine = (EngineHolder) this.target;
                // Every registered listener is destroyed first, before any views are removed.
                for (ReleaseOperations listener : engine.listeners) {
                    listener.destroy();
                }

                io.flutter.plugin.platform.PlatformViewsController viewsController = engine.viewsController;
                SparseArray nativeViews = viewsController.platformViews;
                // The loop ends only when nativeViews is empty, so each call must remove the entry
                // at index 0.
                while (nativeViews.size() > 0) {
                    viewsController.channelHandler.dispose(nativeViews.keyAt(0));
                }

                io.flutter.plugin.platform.PlatformViewsController2 viewsController2 = engine.viewsController2;
                SparseArray overlayViews = viewsController2.platformViews;
                while (overlayViews.size() > 0) {
                    viewsController2.channelHandler.dispose(overlayViews.keyAt(0));
                }

                // Restoration data is dropped last, after listeners and views are gone.
                engine.restorationState.data = null;
                break;
            }
        }
    }

    @Override
    public final void release() {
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
