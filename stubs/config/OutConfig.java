// Stand-in for CameraX's SurfaceProcessorNode.OutConfig: one output of a processing node.
package config;

public class OutConfig {
}
