// Stand-in for Flutter's FlutterRenderer in its TextureRegistry role. No renderer runs here.
package io.flutter.embedding.engine.renderer;

public class n_2 {
}
