// Stand-in for Flutter's PlatformViewsController: the platform views by id (t0) and the handler
// of the platform-views channel (E0, whose r(id) disposes one view).
package io.flutter.plugin.platform;

import android.util.SparseArray;

public class p_2 {
    public final SparseArray<Object> t0 = new SparseArray<>();
    public final Disposer E0 = new Disposer(t0);

    public static final class Disposer {
        private final SparseArray<Object> views;

        public Disposer(SparseArray<Object> views) {
            this.views = views;
        }

        public void r(int viewId) {
            views.remove(viewId);
        }
    }
}
