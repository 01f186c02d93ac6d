// Stand-in for the in_app_purchase lambda that passes a Pigeon call's result to its callback.
package billing;

public class RequestWrapper {
    public final int kind;
    public final Object callback;

    public RequestWrapper(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
