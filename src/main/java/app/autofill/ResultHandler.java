/*
 * Receives the outcome of a biometric prompt as an AuthResult plus secret bytes and routes it by
 * kind. Kind 0 drives the autofill auth activity. It first reduces the result to an UnlockAction;
 * an unlock then either opens the vault with the secret and reports true to the callback, or falls
 * back to the master-password dialog, and a cancel reports false. Every other kind answers a
 * pending platform-channel call with a map of the result's wire name and the secret, and clears
 * the session's active flag.
 */
package app.autofill;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import java.util.Arrays;

import biometric.AuthResult;
import biometric.AuthSession;
import app.channel2.MethodResultWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Function2 {
    public final Object activity;
    public final Object callback;
    public final int kind;

    public ResultHandler(int kind, Object activity, Object callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                PearlPassAuthActivity authActivity = (PearlPassAuthActivity) this.activity;
                Function1 unlockCallback = (Function1) this.callback;
                AuthResult authResult = (AuthResult) first;
                byte[] secret = (byte[]) second;
                Intrinsics.checkNotNullParameter(authResult, "result");
                UnlockAction action;
                // Only OK unlocks and only CANCELLED cancels. An invalidated key gets its own
                // explanation, and every other result, from a lockout to a busy sensor, goes
                // straight to the master-password prompt.
                switch (authResult) {
                    case OK:
                        action = UnlockAction.UNLOCK;
                        break;
                    case CANCELLED:
                        action = UnlockAction.CANCEL;
                        break;
                    case INVALIDATED:
                        action = UnlockAction.MASTER_PASSWORD_INVALIDATED;
                        break;
                    case USE_PASSWORD:
                    case FAILED:
                    case LOCKED_OUT:
                    case UNAVAILABLE:
                    case NOT_ENROLLED:
                    case BUSY:
                    case ERROR:
                        action = UnlockAction.MASTER_PASSWORD;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                switch (action) {
                    case UNLOCK:
                        boolean unlocked = false;
                        // With OK but no secret, unlocked stays false and the user is sent to the
                        // master password with the fingerprint-worked message.
                        if (secret != null) {
                            try {
                                unlocked = VaultStore.unlockWithBiometric(authActivity, secret);
                            } catch (Exception e) {
                                unlocked = false;
                            } finally {
                                // Wiped after the attempt whether it succeeded, returned false or
                                // threw, so the key bytes do not outlive this call.
                                Arrays.fill(secret, (byte) 0);
                            }
                        }
                        if (unlocked) {
                            unlockCallback.invoke(Boolean.TRUE);
                            break;
                        }
                        authActivity.showMasterPasswordDialog("Your fingerprint worked, but " + AppDisplayName.of(authActivity) + " needs your master password this time.", unlockCallback);
                        break;
                    case CANCEL:
                        unlockCallback.invoke(Boolean.FALSE);
                        break;
                    case MASTER_PASSWORD_INVALIDATED:
                        authActivity.showMasterPasswordDialog("A new fingerprint was added to this phone, so fingerprint unlock was switched off. Use your master password — you can turn it back on in the app.", unlockCallback);
                        break;
                    case MASTER_PASSWORD:
                        // Passes no message, unlike the two other fallbacks.
                        authActivity.showMasterPasswordDialog(null, unlockCallback);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                AuthSession authSession = (AuthSession) this.activity;
                MethodResultWrapper methodResult = (MethodResultWrapper) this.callback;
                Pair[] pairs = new Pair[2];
                AuthResult reply = (AuthResult) first;
                byte[] replySecret = (byte[]) second;
                Intrinsics.checkNotNullParameter(reply, "r");
                // Cleared before replying, so the session counts as idle again by the time the
                // caller sees the result.
                authSession.active = false;
                String wireName = reply.wireName();
                pairs[0] = new Pair("result", wireName);
                // Unlike kind 0, the secret is neither used nor wiped here; it goes to the caller
                // as received, null included.
                pairs[1] = new Pair("secret", replySecret);
                methodResult.success(MapsKt.toMap(pairs));
                return Unit.INSTANCE;
        }
    }
}
