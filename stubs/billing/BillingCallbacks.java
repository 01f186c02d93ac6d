// Stand-in for in_app_purchase's Pigeon InAppPurchaseCallbackApi: the messenger and codec that
// its calls to Dart use.
package billing;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Lazy;
import kotlin.LazyKt;

public class BillingCallbacks {
    /** The messenger stand-in encodes nothing, so the codec is a plain object. */
    public static final Lazy<Object> codec = LazyKt.lazy(Object::new);

    public final BinaryMessenger messenger;

    public BillingCallbacks(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
