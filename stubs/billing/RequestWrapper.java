// Stand-in for the in_app_purchase lambda that passes a Pigeon call's result to its callback.
package billing;

import M4.V_2;
import kotlin.jvm.functions.Function1;

public class RequestWrapper {
    public final Object callback;

    public RequestWrapper(int kind, Object callback) {
        this.callback = callback;
    }

    /** Hands the call's result (a failure or success) to the callback function. */
    public void accept(V_2 result) {
        ((Function1) callback).invoke(result);
    }
}
