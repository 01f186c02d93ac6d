// Stand-in for the webview Pigeon message codec; the engine stand-in passes objects, so it only names the codec.
package io.flutter.plugins.webviewflutter;

public class AndroidWebkitLibraryPigeonProxyApiBaseCodec {
}
