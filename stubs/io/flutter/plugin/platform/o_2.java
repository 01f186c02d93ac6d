// Stand-in for Flutter's second PlatformViewsController: its views by id (q0) and its channel
// handler (x0, whose r(id) disposes one view).
package io.flutter.plugin.platform;

import android.util.SparseArray;

import java.util.HashSet;

public class o_2 {
    public final SparseArray<Object> q0 = new SparseArray<>();
    public final p_2.Handler x0 = new p_2.Handler(q0, new HashSet<>());
}
