// Stand-in for androidx.core's OperationCanceledException; the platform's class does the work.
package androidx.core.os;

public class OperationCanceledException extends android.os.OperationCanceledException {
}
