// Stand-in for CameraX's stream-combination config source: which table a stream size is checked against.
package app.camera2;

public enum ConfigSource {
    CAPTURE_SESSION_TABLES,
    FEATURE_COMBINATION_TABLE
}
