// Stand-in for a camera-side context that app.channel.ChannelHandler kind 1 only holds.
package app.compat;

public class CameraContext {
}
