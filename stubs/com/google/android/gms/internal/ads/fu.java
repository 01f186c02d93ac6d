// Stand-in for Guava's Futures as Google Mobile Ads uses it (failed future, timeout, catching, transform,
// checkNotNull), under its obfuscated name; CompletableFuture does the work.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import concurrent.PendingFuture;

public final class fu {
    private fu() {
    }

    /** immediateFailedFuture. */
    public static PendingFuture Z(Throwable failure) {
        PendingFuture future = new PendingFuture();
        future.completeExceptionally(failure);
        return future;
    }

    /** checkNotNull. */
    public static Object C(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** withTimeout: fails with TimeoutException (and cancels the input) when the input is not done in time. */
    public static Bx l0(PendingFuture input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        Bx output = new Bx();
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            if (output.completeExceptionally(new TimeoutException("Timed out after " + timeout + " " + unit))) {
                input.cancel(true);
            }
        }, timeout, unit);
        input.whenComplete((value, error) -> {
            timer.cancel(false);
            complete(output, value, error);
        });
        return output;
    }

    /** catchingAsync: a failure of the given type is replaced by the fallback's future, run on the executor. */
    public static Bx X(PendingFuture input, Class<? extends Throwable> type, tx fallback, Executor executor) {
        Bx output = new Bx();
        input.whenComplete((value, error) -> {
            Throwable cause = unwrap(error);
            if (cause == null || !type.isInstance(cause)) {
                complete(output, value, cause);
                return;
            }
            executor.execute(() -> {
                try {
                    relay(fallback.e(cause), output);
                } catch (Throwable e) {
                    output.completeExceptionally(e);
                }
            });
        });
        return output;
    }

    /** transform: the input's value is mapped by the function on the executor; a failure passes through. */
    public static Bx j0(PendingFuture input, Function<Object, Object> function, Executor executor) {
        Bx output = new Bx();
        input.whenComplete((value, error) -> {
            if (error != null) {
                output.completeExceptionally(unwrap(error));
                return;
            }
            executor.execute(() -> {
                try {
                    output.complete(function.apply(value));
                } catch (Throwable e) {
                    output.completeExceptionally(e);
                }
            });
        });
        return output;
    }

    /** Completes output as input completes. */
    static void relay(PendingFuture input, PendingFuture output) {
        input.whenComplete((value, error) -> complete(output, value, error));
    }

    private static void complete(PendingFuture output, Object value, Throwable error) {
        if (error == null) {
            output.complete(value);
        } else {
            output.completeExceptionally(unwrap(error));
        }
    }

    private static Throwable unwrap(Throwable error) {
        return error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
    }
}
