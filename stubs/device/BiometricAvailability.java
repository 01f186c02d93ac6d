// Stand-in for androidx.biometric.BiometricManager under the name device.BiometricAvailability: of = from, check = canAuthenticate;
// hands on to the platform BiometricManager (API 30+), as the library does.
package device;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class BiometricAvailability {
    private final BiometricManager manager;

    private BiometricAvailability(BiometricManager manager) {
        this.manager = manager;
    }

    public static BiometricAvailability of(Context context) {
        return new BiometricAvailability(context.getSystemService(BiometricManager.class));
    }

    /** 0 = BIOMETRIC_SUCCESS; 12 = BIOMETRIC_ERROR_NO_HARDWARE when the platform has no manager. */
    public int check(int authenticators) {
        return manager == null ? 12 : manager.canAuthenticate(authenticators);
    }
}
