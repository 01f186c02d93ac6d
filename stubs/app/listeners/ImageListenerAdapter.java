// Stand-in for the CameraX listener lambda that app.channel.ChannelHandler hands its inner reader: it
// pairs the outer reader with the caller's listener (kind 6).
package app.listeners;

import app.camera2.ObserverHolder;
import app.channel.ChannelHandler;

public final class ImageListenerAdapter {
    public final int kind;
    public final ChannelHandler reader;
    public final ObserverHolder listener;

    public ImageListenerAdapter(int kind, ChannelHandler reader, ObserverHolder listener) {
        this.kind = kind;
        this.reader = reader;
        this.listener = listener;
    }
}
