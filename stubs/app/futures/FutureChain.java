// Stand-in for CameraX's FutureChain; only imported (ValueAdapter).
package app.futures;

public class FutureChain {
}
