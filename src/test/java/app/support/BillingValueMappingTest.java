package app.support;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.play_billing.x1_2;

import org.junit.Test;

/** StreamHelper kind 5, the billing library's internal value mapping. */
public class BillingValueMappingTest {
    @Test
    public void kindFiveMapsTheHolderToItsValue() {
        assertEquals("inapp", new StreamHelper(5).apply(new x1_2("inapp")));
    }
}
