// Stand-in for Guava's ListeningExecutorService as Google Mobile Ads uses it, under its obfuscated name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import concurrent.PendingFuture;

public class Zd implements Executor {
    public final ExecutorService service;

    public Zd(ExecutorService service) {
        this.service = service;
    }

    /** submit: the future completes with the task's result or its exception. */
    public PendingFuture b(Callable task) {
        PendingFuture future = new PendingFuture();
        this.service.execute(() -> {
            try {
                future.complete(task.call());
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    @Override
    public void execute(Runnable command) {
        this.service.execute(command);
    }
}
