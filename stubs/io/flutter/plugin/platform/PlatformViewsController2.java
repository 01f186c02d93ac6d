// Stand-in for Flutter's PlatformViewsController2: its views by id (platformViews) and its channel
// handler (channelHandler, whose dispose(id) removes one view).
package io.flutter.plugin.platform;

import android.util.SparseArray;

import java.util.HashSet;

public class PlatformViewsController2 {
    public final SparseArray<Object> platformViews = new SparseArray<>();
    public final PlatformViewsController.Handler channelHandler = new PlatformViewsController.Handler(platformViews, new HashSet<>());
}
