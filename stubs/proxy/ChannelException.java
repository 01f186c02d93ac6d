// Stand-in for the webview plugin's Pigeon error (FlutterError): a code, a message and details.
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
