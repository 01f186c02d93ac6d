// Stand-in for Flutter's PlatformViewsChannel, for the types its "flutter/platform_views" handler
// hands to the platform-views controller.
package io.flutter.embedding.engine.systemchannels;

import app.channel2.MethodResultWrapper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsChannel {
    /** Flutter's PlatformViewsChannel.PlatformViewsHandler: the platform-views controller side, which the engine hands to the channel. */
    public interface PlatformViewsHandler {
        void createHybridView(PlatformViewCreationRequest request);

        /** The texture id of the new view, or -2 when it fell back to hybrid composition. */
        long createTextureView(PlatformViewCreationRequest request);

        void offset(int viewId, double top, double left);

        void resize(PlatformViewResizeRequest request, PlatformViewBufferResized onComplete);

        void clearFocus(int viewId);

        void synchronizeToNativeViewHierarchy(boolean yes);

        void onTouch(PlatformViewTouch touch);

        void setDirection(int viewId, int direction);

        void dispose(int viewId);
    }

    /** Flutter's PlatformViewsChannel.PlatformViewCreationRequest: the creation request of one view. */
    public static final class PlatformViewCreationRequest {
        /** Flutter's PlatformViewCreationRequest.RequestedDisplayMode: the display mode of a created view. */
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

    /** Flutter's PlatformViewsChannel.PlatformViewResizeRequest: the resize request of one view. */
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
     * Flutter's PlatformViewsChannel.PlatformViewBufferResized, as the "resize" handler builds it: the
     * views controller calls it with the new buffer size, which becomes the reply to the call.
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

    /** Flutter's PlatformViewsChannel.PlatformViewTouch, in the order of the 16-entry list the "touch" call carries. */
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
