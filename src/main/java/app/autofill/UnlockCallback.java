/*
 * Continues the autofill auth activity after an unlock attempt, receiving true or false and acting
 * by kind. Kind 0 opens the login picker. Kind 1 rebuilds a fill response from the intent's assist
 * structure and returns it to the autofill framework. Any other kind takes the cached pending fill
 * for the intent's token and stores its login, or its card when the login cannot be stored. A
 * false input, or any missing piece, ends the activity through finishCancelled.
 */
package app.autofill;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.Build;
import android.service.autofill.FillResponse;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face_bundled.AppDisplayName;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import common.Diagnostics;
import app.camera.AndroidCompat;
import scanning.StructureScanner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UnlockCallback implements Function1 {
    public final PearlPassAuthActivity activity;
    public final int kind;

    public UnlockCallback(PearlPassAuthActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AssistStructure assistStructure;
        final PearlPassAuthActivity activity = this.activity;
        String message = null;
        switch (this.kind) {
            // Kind 0 needs no intent data: success goes straight to the login picker.
            case 0:
                boolean unlocked = ((Boolean) obj).booleanValue();
                if (unlocked) {
                    activity.showLoginPicker();
                    break;
                } else {
                    activity.finishCancelled();
                    break;
                }
            // Kind 1 returns RESULT_OK, carrying the response, only when a non-null response was
            // built.
            case 1:
                boolean unlockedForFill = ((Boolean) obj).booleanValue();
                if (!unlockedForFill) {
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                InlineSuggestionsRequest suggestionsRequest;
                // From API 33 the extra is read through AndroidCompat; older versions read it by
                // key directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    assistStructure = (AssistStructure) AndroidCompat.getAssistStructure(activity.getIntent());
                } else {
                    assistStructure = (AssistStructure) activity.getIntent().getParcelableExtra("android.view.autofill.extra.ASSIST_STRUCTURE");
                }
                // Without a structure there is nothing to fill, so the request ends as cancelled.
                if (assistStructure == null) {
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    suggestionsRequest = (InlineSuggestionsRequest) AndroidCompat.getInlineSuggestionsRequest(activity.getIntent());
                } else {
                    // Unlike a missing structure, a null inline request does not stop the flow; it
                    // is passed to the scanner as is.
                    suggestionsRequest = (InlineSuggestionsRequest) activity.getIntent().getParcelableExtra("android.view.autofill.extra.INLINE_SUGGESTIONS_REQUEST");
                }
                FillResponse fillResponse = null;
                try {
                    // A scan failure is logged and then handled the same as a null response.
                    fillResponse = new StructureScanner(activity, false).buildResponse(assistStructure, suggestionsRequest, true);
                } catch (Exception e) {
                    Diagnostics.logFailure(e, "response after unlock failed: ", "PearlPassAuth");
                }
                // Reached when the scan failed or found nothing; the user is told why nothing was
                // filled even though the unlock succeeded.
                if (fillResponse == null) {
                    Toast.makeText(activity, AppDisplayName.of(activity).concat(" is unlocked — nothing saved for this screen"), Toast.LENGTH_SHORT).show();
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                // The autofill framework reads the response from EXTRA_AUTHENTICATION_RESULT.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", fillResponse));
                activity.finish();
                break;
            default:
                boolean unlockedForSave = ((Boolean) obj).booleanValue();
                if (!unlockedForSave) {
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                // remove takes the entry out of the cache, so a second run for the same token
                // finds nothing and reports that the login expired.
                PendingFill pendingFill = PendingCache.INSTANCE.remove(activity.getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN"), System.currentTimeMillis());
                if (pendingFill == null) {
                    Toast.makeText(activity, "That login expired before it was saved — sign in again to save it", Toast.LENGTH_LONG).show();
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                Login login = pendingFill.login;
                // A login that could not be stored falls through to saving the card.
                saving:
                {
                    // The login is tried first. INSERTED, UPDATED and UNCHANGED each give a
                    // message and skip the card, while LOCKED and FAILED leave message null.
                    if (login != null) {
                        SaveResult result = VaultStore.saveEntry(activity, login.title, login.url, login.username, login.password);
                        String loginMessage;
                        switch (result) {
                            case INSERTED:
                                loginMessage = "Saved to ".concat(AppDisplayName.of(activity));
                                break;
                            case UPDATED:
                                loginMessage = "Password updated in ".concat(AppDisplayName.of(activity));
                                break;
                            case UNCHANGED:
                                loginMessage = "Already saved in ".concat(AppDisplayName.of(activity));
                                break;
                            default:
                                loginMessage = null;
                                break;
                        }
                        if (loginMessage != null) {
                            message = loginMessage;
                            break saving;
                        }
                    }
                    // Reached with no login or with a login that failed to save. If saveNewCard
                    // returns false, message stays null.
                    CardDetails card = pendingFill.card;
                    if (card != null && VaultStore.saveNewCard(activity, card)) {
                        message = "Card saved to ".concat(AppDisplayName.of(activity));
                    }
                }
                // Null means neither the login nor the card was stored.
                if (message == null) {
                    Toast.makeText(activity, AppDisplayName.of(activity).concat(" couldn't save this"), Toast.LENGTH_LONG).show();
                    activity.finishCancelled();
                    return Unit.INSTANCE;
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // A save carries no data back, unlike the fill branch, which returns a response.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
