// Stand-in for the Flutter platform-views channel's touch event, in the order of the 16-entry list
// the "touch" call carries.
package app.channel2;

public final class TouchEvent {
    public final int viewId;

    public TouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
                      Object rawPointerPropertiesList, Object rawPointerCoords, int metaState,
                      int buttonState, float xPrecision, float yPrecision, int deviceId,
                      int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
    }
}
