// Stand-in for a camera-pipe type that app.channel.ChannelHandler only takes as a constructor parameter.
package camera;

public class CaptureOptions {
}
