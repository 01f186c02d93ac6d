// Stand-in for Flutter's MethodChannel.Result.
package channels;

public interface MethodResponder {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
