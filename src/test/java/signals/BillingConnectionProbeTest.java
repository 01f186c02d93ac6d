/*
 * Checks the connection set-up that DispatchCallable runs for kind 1 on a BillingConnection. Each
 * case starts the client in connectionState 1 with a service attached. It makes one call(), then
 * reads the outcome, the client's feature fields and the final state: 2 after a successful set-up,
 * 0 after either failure.
 */
package signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.BillingClientCore;
import billing.BillingConnection;
import billing.BillingOutcomes;
import com.google.android.gms.internal.play_billing.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play Billing's connection set-up, run as the service connection submits it once the service is bound. */
@RunWith(RobolectricTestRunner.class)
public class BillingConnectionProbeTest {
    /**
     * Builds a fresh connection for each call, so no client state carries over between cases. The
     * service passed in may be null.
     */
    private static BillingConnection connection(a_2 service) {
        BillingConnection connection = new BillingConnection();
        connection.client = new BillingClientCore();
        connection.client.context = RuntimeEnvironment.getApplication();
        connection.client.connectionState = 1;
        connection.client.service = service;
        return connection;
    }

    @Test
    public void aServiceThatSupportsBillingConnectsWithSubscriptions() {
        a_2 store = new a_2();
        // With supportedCode at 0, the set-up takes the success path and ends with subscriptions
        // on, API level 25 and state 2.
        store.supportedCode = 0;
        BillingConnection connection = connection(store);
        new DispatchCallable(connection, 1).call();
        assertEquals(BillingOutcomes.ok, connection.outcome);
        assertTrue(connection.client.supportsSubscriptions);
        assertTrue(connection.client.supportsSubscriptionUpdates);
        assertEquals(25, connection.client.inAppApiLevel);
        assertEquals(2, connection.client.connectionState);
    }

    @Test
    public void theStandInStoreLeavesBillingUnavailableAndNoServiceDisconnects() {
        // This service keeps its default supportedCode, which the set-up reports as
        // billingUnavailable; the state drops back to 0.
        BillingConnection unpaid = connection(new a_2());
        new DispatchCallable(unpaid, 1).call();
        assertEquals(BillingOutcomes.billingUnavailable, unpaid.outcome);
        assertFalse(unpaid.client.supportsSubscriptions);
        assertEquals(0, unpaid.client.connectionState);

        // With no service at all, the outcome is serviceDisconnected rather than
        // billingUnavailable, and the state still ends at 0.
        BillingConnection unbound = connection(null);
        new DispatchCallable(unbound, 1).call();
        assertEquals(BillingOutcomes.serviceDisconnected, unbound.outcome);
        assertEquals(0, unbound.client.connectionState);
    }
}
