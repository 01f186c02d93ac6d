// Stand-in for the Flutter platform-views channel's handler (the platform-views controller side),
// which the engine hands to the channel.
package app.channel2;

public interface PlatformViewsHandler {
    void createHybridView(PlatformViewRequest request);

    /** The texture id of the new view, or -2 when it fell back to hybrid composition. */
    long createTextureView(PlatformViewRequest request);

    void offset(int viewId, double top, double left);

    void resize(ResizeRequest request, ResizeCallback onComplete);

    void clearFocus(int viewId);

    void synchronizeToNativeViewHierarchy(boolean yes);

    void onTouch(TouchEvent touch);

    void setDirection(int viewId, int direction);

    void dispose(int viewId);
}
