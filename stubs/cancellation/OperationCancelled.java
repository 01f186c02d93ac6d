// Stand-in for androidx.core's OperationCanceledException; the platform's class does the work.
package cancellation;

public class OperationCancelled extends android.os.OperationCanceledException {
}
