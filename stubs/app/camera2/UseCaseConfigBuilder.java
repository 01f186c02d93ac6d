// Stand-in for CameraX's UseCaseConfig.Builder, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.camera2;

public interface UseCaseConfigBuilder {
}
