// Stand-in for Flutter's PluginRegistry.ActivityResultListener, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.result;

public interface ActivityResultListener {
}
