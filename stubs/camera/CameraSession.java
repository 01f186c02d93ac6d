// Stand-in for the CameraX use-case class that app.channel.ChannelHandler's config builder targets;
// only its class is used.
package camera;

public final class CameraSession {
}
