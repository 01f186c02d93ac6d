// Stand-in for CameraX's SurfaceConfig.ConfigType: the stream format classes used by the stream-combination tables.
package app.camera2;

public enum ImageFormat {
    PRIV,
    YUV
}
