// Stand-in for Play services' OnCompleteListener as the face detectors' tasks take it.
package com.google.android.gms.tasks;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
