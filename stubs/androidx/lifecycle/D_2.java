// Stand-in for androidx.lifecycle's Observer (a LiveData observer) under its obfuscated name D_2.
package androidx.lifecycle;

public interface D_2 {
}
