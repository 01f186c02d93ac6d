// Stand-in for the camera-side lifecycle state that app.channel.ChannelHandler kind 14 holds.
package camera;

public enum LifecycleState {
    PENDING,
    CREATING,
    CREATED
}
