// Stand-in for CameraX's StreamUseCase: the stream use-case value of a stream spec.
package app.camera2;

public final class RangeSpec {
    public RangeSpec(long value) {
    }
}
