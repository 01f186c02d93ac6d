/*
 * Checks that SettingsSupplier returns a different product for each numeric kind: DefaultSettings,
 * IndexedSupplier wrappers carrying an index, a ParamHolder, a ResultHolder, the elapsed clock, a
 * generated id, a constant and a brand test. Each check builds and invokes a fresh supplier.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import app.params.ParamHolder;
import app.results.ResultHolder;
import app.suppliers.IndexedSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The merged Function0 suppliers that make holders and values (kinds 0-8, 10, 14-17). */
@RunWith(RobolectricTestRunner.class)
public class SettingsSupplierValuesTest {
    @Test
    public void suppliersMakeTheirHoldersAndValues() {
        assertTrue(new SettingsSupplier(0).invoke() instanceof DefaultSettings);
        // Kinds and expected indexes are parallel arrays. Kinds 2 and 3 both give index 1, so the
        // mapping from kind to index is not one-to-one.
        int[] kinds = {1, 2, 3, 4, 6, 7, 15};
        int[] indexes = {0, 1, 1, 2, 3, 4, 5};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(indexes[i], ((IndexedSupplier<?>) new SettingsSupplier(kinds[i]).invoke()).index);
        }
        assertEquals(1, ((ParamHolder<?>) new SettingsSupplier(5).invoke()).param);
        assertTrue(new SettingsSupplier(8).invoke() instanceof ResultHolder);
        // Robolectric's clock does not move between the two reads, so the supplier's clock value
        // can be compared exactly.
        assertEquals(SystemClock.elapsedRealtime(), new SettingsSupplier(10).invoke());
        int id = (Integer) new SettingsSupplier(14).invoke();
        assertTrue(id >= 65536);
        assertEquals(0x02000000, new SettingsSupplier(16).invoke());
        assertEquals(false, new SettingsSupplier(17).invoke());
        // Kind 17 answers false under the default test brand and true once the shadowed brand is
        // google.
        ShadowBuild.setBrand("google");
        assertEquals(true, new SettingsSupplier(17).invoke());
    }
}
