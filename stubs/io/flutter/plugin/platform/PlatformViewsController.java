// Stand-in for Flutter's PlatformViewsController: the platform views by id (platformViews), the view
// types a plugin registered (registry), and the handler of the platform-views channel (channelHandler,
// whose dispose(id) removes one view). A view here is its creation request; nothing is drawn.
package io.flutter.plugin.platform;

import android.util.SparseArray;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewCreationRequest;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewsHandler;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewBufferResized;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewResizeRequest;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel.PlatformViewTouch;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlike Flutter's controller, no factory builds a view: the creation request is stored as the
 * view, texture ids count up from zero without registering any texture with a renderer, resize
 * replies with the requested logical size, and the offset, focus, touch and direction calls only
 * check that the id exists.
 */
public class PlatformViewsController {
    public final SparseArray<Object> platformViews = new SparseArray<>();
    public final Set<String> registry = new HashSet<>();
    public final Handler channelHandler = new Handler(platformViews, registry);

    public static class Handler implements PlatformViewsHandler {
        private final SparseArray<Object> views;
        private final Set<String> registry;
        private long nextTextureId;
        public boolean synchronizeToNativeViewHierarchy = true;

        public Handler(SparseArray<Object> views, Set<String> registry) {
            this.views = views;
            this.registry = registry;
        }

        private Object view(int viewId) {
            Object view = views.get(viewId);
            if (view == null) {
                throw new IllegalStateException("Platform view with id " + viewId + " does not exist");
            }
            return view;
        }

        private void add(PlatformViewCreationRequest request) {
            if (!registry.contains(request.viewType)) {
                throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.viewType);
            }
            if (views.get(request.viewId) != null) {
                throw new IllegalStateException("Trying to create an already created platform view, view id: " + request.viewId);
            }
            views.put(request.viewId, request);
        }

        @Override
        public void createForPlatformViewLayer(PlatformViewCreationRequest request) {
            add(request);
        }

        @Override
        public long createForTextureLayer(PlatformViewCreationRequest request) {
            add(request);
            return nextTextureId++;
        }

        @Override
        public void offset(int viewId, double top, double left) {
            view(viewId);
        }

        @Override
        public void resize(PlatformViewResizeRequest request, PlatformViewBufferResized onComplete) {
            view(request.viewId);
            onComplete.run(request.newLogicalWidth, request.newLogicalHeight);
        }

        @Override
        public void clearFocus(int viewId) {
            view(viewId);
        }

        @Override
        public void synchronizeToNativeViewHierarchy(boolean yes) {
            synchronizeToNativeViewHierarchy = yes;
        }

        @Override
        public void onTouch(PlatformViewTouch touch) {
            view(touch.viewId);
        }

        @Override
        public void setDirection(int viewId, int direction) {
            view(viewId);
        }

        @Override
        public void dispose(int viewId) {
            view(viewId);
            views.remove(viewId);
        }
    }
}
