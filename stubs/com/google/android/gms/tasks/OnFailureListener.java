// Stand-in for Play services' OnFailureListener, a supertype of CompositeCallback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
