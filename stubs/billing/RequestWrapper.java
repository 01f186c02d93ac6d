// Stand-in for the in_app_purchase lambda that passes a Pigeon call's result to its callback.
package billing;

import M4.V_2;

public class RequestWrapper {
    public final Object callback;

    public RequestWrapper(int kind, Object callback) {
        this.callback = callback;
    }

    /** Hands the call's result (a failure or success) to the callback function. */
    public void accept(V_2 result) {
        ((h5.l_2) callback).f(result);
    }
}
