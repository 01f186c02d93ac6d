// Stand-in for Flutter's MethodCall: a method name and its arguments.
package channels;

public final class MethodCallData {
    public final String method;
    public final Object arguments;

    public MethodCallData(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
