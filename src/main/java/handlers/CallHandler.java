package handlers;

import androidx.fragment.app.FragmentActivity;

import app.autofill.ResultHandler;
import app.camera.DispatchLambda;
import app.channel2.MethodResultWrapper;
import app.keystore.KeyVault;

import auth.AuthState;

import biometric.AuthResult;
import biometric.AuthSession;
import biometric.BioPromptText;
import biometric.KeystorePromptCallback;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.google.android.gms.internal.mlkit_vision_face_bundled.BiometricKeystore;

import androidx.biometric.BiometricManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The method-call handlers R8 merged into one class; kind 23 answers the main channel
 * "com.cylenia/pearlpass" for the activity that owns it: the biometric keystore. Every call
 * names the key by "alias"; the prompts take "title", "subtitle" and "negativeText".
 * "enrol" seals "secret" (32 bytes) behind the key and replies {result}; "unlock" releases it and
 * replies {result, secret}; "status" replies {result}: whether a strong biometric can be used
 * (OK, or why not), INVALIDATED when a new enrolment switched the key off.
 */
public final class CallHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;
    public final int kind;
    public final AuthState enrolment = new AuthState();
    public final AuthSession session = new AuthSession();

    public CallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        FragmentActivity activity = (FragmentActivity) owner;
        MethodResultWrapper reply = (MethodResultWrapper) result;
        switch (method) {
            case "enrol": {
                Map args = (Map) call.arguments;
                enrolment.inProgress = true;
                byte[] secret = (byte[]) args.get("secret");
                BiometricKeystore.enrol(activity, (String) args.get("alias"), secret, promptText(args), new DispatchLambda(enrolment, secret, reply, 1));
                return;
            }
            case "unlock": {
                Map args = (Map) call.arguments;
                session.active = true;
                BiometricKeystore.unlock(activity, (String) args.get("alias"), promptText(args), new ResultHandler(1, session, reply));
                return;
            }
            case "status": {
                String alias = (String) ((Map) call.arguments).get("alias");
                AuthResult status = KeystorePromptCallback.resultOf(BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG));
                if (status == AuthResult.OK && new KeyVault(activity).store.prefs.getString(alias.concat(".invalidated"), null) != null) {
                    status = AuthResult.INVALIDATED;
                }
                reply.success(MapsKt.mapOf(new Pair("result", status.wireName())));
                return;
            }
            default:
                result.notImplemented();
        }
    }

    private static BioPromptText promptText(Map args) {
        return new BioPromptText((String) args.get("title"), (String) args.get("subtitle"), (String) args.get("negativeText"));
    }
}
