// Stand-in for androidx.activity's ActivityResultCallback: receives the result of a launched activity.
package app.results;

public interface ResultCallback {
    void onOfferDialogResult(Object result);
}
