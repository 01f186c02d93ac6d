// Stand-in for CameraX's ShaderProvider input format of the GL renderer.
package gl;

public enum InputFormat {
    DEFAULT,
    YUV
}
