// Stand-in for Flutter's DartExecutor.DartEntrypoint: the bundle path and the Dart function name.
package engine;

public final class EntrypointSpec {
    public final String bundlePath;
    public final String functionName;

    public EntrypointSpec(String bundlePath, String functionName) {
        this.bundlePath = bundlePath;
        this.functionName = functionName;
    }
}
