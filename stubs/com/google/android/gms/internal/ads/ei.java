// Stand-in for CameraX's OpenGlRenderer under its obfuscated name ei: input texture id, init flag, GL thread and output surfaces. No GL runs here: outputs are only kept.
package com.google.android.gms.internal.ads;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ei {
    /** The external input texture id. */
    public int a;
    /** Whether the renderer is initialised. */
    public final AtomicBoolean b = new AtomicBoolean();
    /** The GL thread. */
    public Thread d;
    public final List<Surface> outputSurfaces = new ArrayList<>();

    /** Registers an output surface to render to. */
    public void g(Surface surface) {
        outputSurfaces.add(surface);
    }
}
