// Stand-in for camera-pipe's camera-presence source, which CameraX stops on shutdown.
package app.presence;

public class PresenceSource {
}
