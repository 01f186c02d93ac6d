// Stand-in for CameraX's AsyncFunction: transforms a value into a future of the result.
package app.futures;

public interface AsyncTransform {
    ListenableResult apply(Object input) throws Exception;
}
