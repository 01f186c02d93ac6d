// Stand-in for Play services' OnSuccessListener, a supertype of CompositeCallback.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
