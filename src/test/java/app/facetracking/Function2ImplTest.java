package app.facetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextKey;
import coroutines.IdentityData;
import coroutines.JobKey;
import coroutines.ParentHandle;
import flow.CheckedCollector;
import scopes.ScopedJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import java.util.Collections;

/** Function2Impl as Kotlin's split delimiter search (tag 1) and the flow collector's context check (tag 2). */
public class Function2ImplTest {
    @Test
    public void delimiterSearchGivesPositionAndLength() {
        Function2Impl next = new Function2Impl(new char[]{',', ';'}, 1);
        assertEquals(new kotlin.Pair(2, 1), next.invoke("ab,c;d", 0));
        assertNull(next.invoke("abc", 0));
    }

    @Test
    public void contextCheckCountsOwnJobAndRejectsForeignEmission() {
        IdentityData job = () -> JobKey.INSTANCE;
        ScopedJob scope = new ScopedJob() {
            @Override
            public void onCompletion(Function1<? super Throwable, Unit> handler) {
            }
        };
        scope.parentHandle = (ParentHandle) () -> job;
        Function2Impl check = new Function2Impl(new CheckedCollector(
                Collections.<ContextKey, ContextElement>singletonMap(JobKey.INSTANCE, job)), 2);

        assertEquals(1, check.invoke(0, job));
        assertEquals(1, check.invoke(0, scope));
        ContextKey otherKey = new ContextKey() {
        };
        assertEquals(Integer.MIN_VALUE, check.invoke(0, (ContextElement) () -> otherKey));
        IdentityData foreign = () -> JobKey.INSTANCE;
        assertThrows(IllegalStateException.class, () -> check.invoke(0, foreign));
    }
}
