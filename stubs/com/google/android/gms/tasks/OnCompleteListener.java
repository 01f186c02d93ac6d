// Stand-in for Play services' OnCompleteListener as the face detectors' tasks take it.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
