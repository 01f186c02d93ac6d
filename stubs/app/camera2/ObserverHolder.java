// Stand-in for a CameraX listener type that R8 gave one name for several roles; app.channel.ChannelHandler
// only takes it as the image-available listener it hands on, so nothing abstract is declared here.
package app.camera2;

public interface ObserverHolder {
}
