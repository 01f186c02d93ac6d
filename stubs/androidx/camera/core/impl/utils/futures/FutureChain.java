// Stand-in for CameraX's FutureChain; only imported (ValueAdapter).
package androidx.camera.core.impl.utils.futures;

public class FutureChain {
}
