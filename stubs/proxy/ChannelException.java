// Stand-in for the Pigeon error (FlutterError) of the webview and in_app_purchase plugins: a code, a message and details.
package proxy;

public class ChannelException extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
