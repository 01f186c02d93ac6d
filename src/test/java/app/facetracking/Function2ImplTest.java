/*
 * Tests the two behaviours that Function2Impl selects by its integer tag. Tag 1 holds a delimiter
 * array and finds the next delimiter from a start index. Tag 2 holds a SafeCollector and folds
 * over coroutine context elements, checking each one against the collector's job.
 */
package app.facetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.junit.Test;

/** Function2Impl as Kotlin's split delimiter search (tag 1) and the flow collector's context check (tag 2). */
public class Function2ImplTest {
    @Test
    public void delimiterSearchGivesPositionAndLength() {
        // Both ',' and ';' count as delimiters; the search starts at index 0.
        Function2Impl next = new Function2Impl(new char[]{',', ';'}, 1);
        // The first delimiter, ',', is at index 2 and has length 1.
        assertEquals(new kotlin.Pair(2, 1), next.invoke("ab,c;d", 0));
        // null means no delimiter was found.
        assertNull(next.invoke("abc", 0));
    }

    @Test
    public void contextCheckCountsOwnJobAndRejectsForeignEmission() {
        Job job = JobKt.Job(null);
        // The continuation is a bare stub with an empty context whose resumptions are ignored; it
        // exists only so a scope coroutine can be built on the job.
        ScopeCoroutine<Object> scope = new ScopeCoroutine<>(job, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        Function2Impl check = new Function2Impl(new SafeCollector<Object>((value, continuation) -> Unit.INSTANCE, job), 2);

        // An element that is the collector's own job raises the count from 0 to 1.
        assertEquals(1, check.invoke(0, job));
        // A scope coroutine created on that job counts the same as the job itself.
        assertEquals(1, check.invoke(0, scope));
        // The test expects a non-job element to give Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, check.invoke(0, new CoroutineName("other")));
        Job foreign = JobKt.Job(null);
        // A job that is not the collector's is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> check.invoke(0, foreign));
    }
}
