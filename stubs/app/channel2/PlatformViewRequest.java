// Stand-in for the Flutter platform-views channel's creation request of one view.
package app.channel2;

import java.nio.ByteBuffer;

public final class PlatformViewRequest {
    public final int viewId;
    public final String viewType;

    public PlatformViewRequest(int viewId, String viewType, double logicalTop, double logicalLeft,
                               double logicalWidth, double logicalHeight, int direction,
                               DisplayMode displayMode, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
    }
}
