// Stand-in for datatransport's SafeLoggingExecutor: runs tasks on the wrapped executor, as ExecutorHolder does.
package com.google.android.datatransport.runtime;

import app.executor.ExecutorHolder;

import java.util.concurrent.ExecutorService;

public final class SafeLoggingExecutor extends ExecutorHolder {
    public SafeLoggingExecutor(ExecutorService executor) {
        super(executor);
    }
}
