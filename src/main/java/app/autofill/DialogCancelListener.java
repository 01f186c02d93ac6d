package app.autofill;

import android.content.DialogInterface;
import android.util.Log;

import com.cylenia.pearlpass.PearlPassAuthActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Shared cancel handler for three dialogs. The kind sets how target is cast: 0 is the save-form
 * activity, 1 is the auth activity, and any other value is a Function1 that gets false.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Ref.BooleanRef state;
    public final Object target;

    public DialogCancelListener(Ref.BooleanRef flag, Object target, int kind) {
        this.kind = kind;
        this.state = flag;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        Ref.BooleanRef flag = this.state;
        switch (kind) {
            case 0:
                PearlPassAuthActivity saveActivity = (PearlPassAuthActivity) target;
                // The flag is shared with the save button, which sets it before dismissing. Cancel
                // work therefore runs at most once and never after a save.
                if (flag.element) {
                    return;
                }
                flag.element = true;
                // Removing the entry by token means a discarded save cannot be finished by a later
                // unlock.
                PendingCache.INSTANCE.remove(saveActivity.getIntent().getStringExtra("com.cylenia.pearlpass.pearlpass.TOKEN"), System.currentTimeMillis());
                Log.i("PearlPassAuth", "save form: discarded by the user");
                saveActivity.finishCancelled();
                return;
            case 1:
                PearlPassAuthActivity authActivity = (PearlPassAuthActivity) target;
                if (flag.element) {
                    return;
                }
                flag.element = true;
                authActivity.finishCancelled();
                return;
            default:
                Function1 callback = (Function1) target;
                if (flag.element) {
                    return;
                }
                flag.element = true;
                callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
