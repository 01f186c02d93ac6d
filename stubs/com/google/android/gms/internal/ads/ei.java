// Stand-in for CameraX's OpenGlRenderer (obfuscated ei): a = external texture id, b = initialised,
// d = GL thread, m = current input format, g = register an output surface, l = re-activate the
// external shader program for a texture. No GL runs here: it keeps that state only.
package com.google.android.gms.internal.ads;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ei {
    public int a;
    public final AtomicBoolean b = new AtomicBoolean(false);
    public Thread d;
    public Object m;
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public int activeProgramTexture = -1;

    /** Marks the renderer initialised on the calling thread. */
    public void init() {
        d = Thread.currentThread();
        b.set(true);
    }

    public void g(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void l(int textureId) {
        activeProgramTexture = textureId;
    }
}
