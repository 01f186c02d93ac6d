/*
 * Closes the wrapped SettableImageProxy when a Play services Task completes, whether it succeeded,
 * failed or was canceled, so the image is released once work on it ends.
 */
package app.facetracking;

import androidx.camera.core.SettableImageProxy;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class CloseOnComplete implements com.google.android.gms.tasks.OnCompleteListener {
    public final int tag;
    public final SettableImageProxy closeable;

    public CloseOnComplete(SettableImageProxy closeable, int tag) {
        this.tag = tag;
        this.closeable = closeable;
    }

    @Override
    public final void onComplete(Task task) {
        // Both tag values take the same path: a null task throws before close is reached.
        switch (tag) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "it");
                this.closeable.close();
                return;
            default:
                Intrinsics.checkNotNullParameter(task, "it");
                this.closeable.close();
                return;
        }
    }
}
