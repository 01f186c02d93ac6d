// Stand-in for Play services' OnCompleteListener as the face detectors' tasks take it.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
