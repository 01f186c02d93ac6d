// Stand-in for camera-pipe's closeable result source of the camera-presence source: closed once, under its lock, with its owner's session.
package app.camera2;

import java.util.concurrent.atomic.AtomicReference;

public class ResultSource {
    public final Object lock = new Object();
    public boolean closed;
    public final Owner owner = new Owner();

    public static class Owner {
        public final AtomicReference<Object> sessionRef = new AtomicReference<>();
    }
}
