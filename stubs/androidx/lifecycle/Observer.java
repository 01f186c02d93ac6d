// Stand-in for androidx.lifecycle's Observer (a LiveData observer).
package androidx.lifecycle;

public interface Observer {
}
