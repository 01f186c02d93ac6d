// Stand-in for Flutter's PlatformViewsChannel, for the types its "flutter/platform_views" handler
// uses: the handler (the platform-views controller side, which the engine hands to the channel),
// the creation, resize and touch requests, and the resize callback.
package io.flutter.embedding.engine.systemchannels;

import app.channel2.MethodResultWrapper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsChannel {
    public interface PlatformViewsHandler {
        /** What createForTextureLayer returns when the view fell back to hybrid composition. */
        long NON_TEXTURE_FALLBACK = -2;

        void createForPlatformViewLayer(PlatformViewCreationRequest request);

        /** The texture id of the new view, or NON_TEXTURE_FALLBACK. */
        long createForTextureLayer(PlatformViewCreationRequest request);

        void offset(int viewId, double top, double left);

        void resize(PlatformViewResizeRequest request, PlatformViewBufferResized onComplete);

        void clearFocus(int viewId);

        void synchronizeToNativeViewHierarchy(boolean yes);

        void onTouch(PlatformViewTouch touch);

        void setDirection(int viewId, int direction);

        void dispose(int viewId);
    }

    /** The creation request of one view. */
    public static final class PlatformViewCreationRequest {
        /** The display mode of a created view. */
        public enum RequestedDisplayMode {
            HYBRID_ONLY,
            TEXTURE_WITH_VIRTUAL_FALLBACK,
            TEXTURE_WITH_HYBRID_FALLBACK
        }

        public final int viewId;
        public final String viewType;

        public PlatformViewCreationRequest(int viewId, String viewType, double logicalTop, double logicalLeft,
                                           double logicalWidth, double logicalHeight, int direction,
                                           RequestedDisplayMode displayMode, ByteBuffer params) {
            this.viewId = viewId;
            this.viewType = viewType;
        }
    }

    /** The resize request of one view. */
    public static final class PlatformViewResizeRequest {
        public final int viewId;
        public final double newLogicalWidth;
        public final double newLogicalHeight;

        public PlatformViewResizeRequest(int viewId, double newLogicalWidth, double newLogicalHeight) {
            this.viewId = viewId;
            this.newLogicalWidth = newLogicalWidth;
            this.newLogicalHeight = newLogicalHeight;
        }
    }

    /**
     * The resize callback: the views controller calls it with the new buffer size, which becomes
     * the reply to the "resize" call.
     */
    public static final class PlatformViewBufferResized {
        public final MethodResultWrapper result;

        public PlatformViewBufferResized(MethodResultWrapper result) {
            this.result = result;
        }

        public void run(double width, double height) {
            Map<String, Object> size = new HashMap<>();
            size.put("width", width);
            size.put("height", height);
            result.success(size);
        }
    }

    /** A touch event, in the order of the 16-entry list the "touch" call carries. */
    public static final class PlatformViewTouch {
        public final int viewId;

        public PlatformViewTouch(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
                                 Object rawPointerPropertiesList, Object rawPointerCoords, int metaState,
                                 int buttonState, float xPrecision, float yPrecision, int deviceId,
                                 int edgeFlags, int source, int flags, long motionEventId) {
            this.viewId = viewId;
        }
    }
}
