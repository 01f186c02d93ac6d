/*
 * Exercises the ad-signal path. The fetcher from SignalSourceFactory either fails early, times
 * out, or parses the stream its loader returns into a SignalResponse; SignalCallback then hands
 * that response to a SignalManager off the main thread. The static W7 values and ValueRegistry
 * entries the code reads are set per case and reset after every test. The last test walks
 * DispatchCallable's kinds 0 and 4 to 8.
 */
package signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import adclient.ChannelHost;
import adinternal.ClientFactory;
import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.Xm;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.wd;
import concurrent.PendingFuture;
import lookup.ValueRegistry;
import primary.PrimarySource;
import secondary.SecondarySource;
import tertiary.TertiarySource;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad signals as the ads SDK asks for them; its loader, executors and flags are played here. */
@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    /**
     * The W7 values and the registry are static, so without this reset each test's settings would
     * leak into the next test.
     */
    @After
    public void resetFlags() {
        W7.b7.value = Boolean.FALSE;
        W7.b2.value = Boolean.FALSE;
        W7.m5.value = 10;
        ValueRegistry.instance.values.clear();
    }

    /**
     * Waits up to 5 seconds and returns the cause the future failed with. A success throws
     * AssertionError, and a future still pending after 5 seconds throws TimeoutException out of
     * here instead of returning it.
     */
    private static Throwable failure(PendingFuture future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
            throw new AssertionError("no failure");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    private static SignalResponse parse(String json, Hc request) throws Exception {
        return new SignalResponse(new JsonReader(new StringReader(json)), request);
    }

    @Test
    public void fetchSkipsFlagsTimesOutIntoTheFallbackOrParsesTheLoadedSignals() throws Exception {
        // A one-element array lets the loader below return whichever future the test stores in it
        // later.
        PendingFuture[] next = {new PendingFuture()};
        AtomicInteger loads = new AtomicInteger();
        AtomicInteger fallbacks = new AtomicInteger();
        Xm loader = new Xm() {
            @Override
            public PendingFuture c(Hc request) {
                loads.incrementAndGet();
                return next[0];
            }
        };
        // The last executor counts its tasks and runs each one inline on the calling thread.
        ChannelHost host = new ChannelHost(ae.a, loader, Executors.newSingleThreadScheduledExecutor(), task -> {
            fallbacks.incrementAndGet();
            task.run();
        });
        tx fetch = (tx) new SignalSourceFactory(new wd() {
            @Override
            public ChannelHost b() {
                return host;
            }
        }, 0).zzb();
        Hc request = new Hc();

        // A request without l0 fails with error code 1. With l0 set but W7.b7 true, it fails with
        // code 3. Neither case reaches the loader, and each runs one task on the last executor.
        assertEquals(1, ((hn) failure(fetch.e(request))).errorCode);
        request.l0 = "unit";
        W7.b7.value = Boolean.TRUE;
        assertEquals(3, ((hn) failure(fetch.e(request))).errorCode);
        assertEquals(0, loads.get());
        assertEquals(2, fallbacks.get());

        W7.b7.value = Boolean.FALSE;
        W7.m5.value = 0;
        // Now the loader is called, but it returns a future that never completes. With W7.m5 at 0,
        // the fetch's own future fails with a TimeoutException cause.
        assertTrue(failure(fetch.e(request)) instanceof TimeoutException);
        assertEquals(3, fallbacks.get());

        W7.m5.value = 10;
        next[0] = new PendingFuture();
        // Given a completed stream, the fetch parses params and signal_dictionary into a response
        // that holds the same request object. This is the loader's second call.
        next[0].complete(new ByteArrayInputStream("{\"params\":\"p\",\"signal_dictionary\":{\"a\":\"1\"}}".getBytes(StandardCharsets.UTF_8)));
        SignalResponse response = (SignalResponse) fetch.e(request).get(5, TimeUnit.SECONDS);
        assertEquals("p", response.params);
        assertEquals("1", response.signals.getString("a"));
        assertSame(request, response.request);
        assertEquals(2, loads.get());
    }

    @Test
    public void responseFillsSignalsParamsAndTheRequestTimings() throws Exception {
        Hc request = new Hc();
        request.u0 = new Bundle();
        // The unknown key x, with its nested array and object, must be skipped without breaking
        // the parse.
        String json = "{\"x\":[1,{}],\"params\":\"p\",\"signal_dictionary\":{\"a\":\"1\",\"b\":\"2\"},\"start_time\":5,\"end_time\":9}";
        parse(json, request);
        // While W7.b2 is false, the timings are not copied into u0. A response without end_time
        // reports -1.
        assertTrue(request.u0.isEmpty());
        assertEquals(-1L, parse("{}", request).endTime);

        W7.b2.value = Boolean.TRUE;
        SignalResponse response = parse(json, request);
        assertEquals("p", response.params);
        assertEquals(2, response.signals.size());
        assertEquals("2", response.signals.getString("b"));
        // With W7.b2 true, start_time 5 and end_time 9 are stored in u0 under the names of the two
        // Rl keys.
        assertEquals(5L, request.u0.getLong(Rl.GET_SIGNALS_SDKCORE_START.a()));
        assertEquals(9L, request.u0.getLong(Rl.GET_SIGNALS_SDKCORE_END.a()));
    }

    @Test
    public void callbackHandsMode2SignalsToItsOwnerOffTheMainThread() throws Exception {
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch delivered = new CountDownLatch(1);
        SignalManager owner = new SignalManager() {
            @Override
            public void onSignals(String tag, SignalResponse response) {
                received.add(tag + "@" + Thread.currentThread().getName());
                delivered.countDown();
            }
        };
        SignalResponse response = parse("{}", null);
        // Mode 1, an empty tag and a null response each deliver nothing. Only the fourth call
        // reaches onSignals, on a thread named ads-background, because Robolectric runs the test
        // on the main thread.
        new SignalCallback(owner, 1, "t").b(response);
        new SignalCallback(owner, 2, "").b(response);
        new SignalCallback(owner, 2, "t").b(null);
        new SignalCallback(owner, 2, "t").b(response);
        // Waiting for that delivery before the worker starts makes the order in received fixed.
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        Thread worker = new Thread(() -> new SignalCallback(owner, 2, "w").b(response), "worker");
        worker.start();
        worker.join();
        // A call made off the main thread delivers on the calling thread itself.
        assertEquals(Arrays.asList("t@ads-background", "w@worker"), received);
    }

    @Test
    public void callableKindsReadTheirSources() throws Exception {
        SignalsJsInterface js = new SignalsJsInterface() {
            @Override
            public String getViewSignals() {
                return "view";
            }
        };
        // Kind 0 returns getViewSignals() of the object it was given.
        assertEquals("view", new DispatchCallable(js, 0).call());

        PrimarySource primary = new PrimarySource();
        primary.key = "k1";
        SecondarySource secondary = new SecondarySource();
        secondary.key = "k2";
        TertiarySource tertiary = new TertiarySource();
        tertiary.key = "k3";
        ValueRegistry.instance.values.put("k1", 1);
        ValueRegistry.instance.values.put("k2", 2);
        ValueRegistry.instance.values.put("k3", 3);
        // Kinds 4, 5 and 6 each look up their source's key in ValueRegistry.
        assertEquals(1, new DispatchCallable(primary, 4).call());
        assertEquals(2, new DispatchCallable(secondary, 5).call());
        assertEquals(3, new DispatchCallable(tertiary, 6).call());

        Context context = RuntimeEnvironment.getApplication();
        ClientFactory factory = new ClientFactory();
        factory.context = context;
        factory.info = new ClientFactory.Info();
        factory.info.text = "client";
        // Kind 7 builds a client from the factory's context and info text, with its options left
        // disabled.
        b5_2 client = (b5_2) new DispatchCallable(factory, 7).call();
        assertSame(context, client.client.context);
        assertEquals("client", client.client.options.name);
        assertFalse(client.client.options.enabled);

        // Kind 8 turns the Uri's query into a map from parameter name to value.
        assertEquals(Collections.singletonMap("a", "1"), new DispatchCallable(Uri.parse("https://ads.test/p?a=1"), 8).call());
    }
}
