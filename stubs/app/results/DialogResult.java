// Stand-in for androidx.activity's ActivityResult: result code and data of a finished activity.
package app.results;

import android.content.Intent;

public final class DialogResult {
    public final int resultCode;
    public final Intent data;

    public DialogResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
