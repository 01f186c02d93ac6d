package handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.biometric.BiometricPrompt;

import app.channel2.MethodResultWrapper;
import com.cylenia.pearlpass.MainActivity;
import com.cylenia.pearlpass.MainActivityTest;
import keystore.AndroidKeyStoreProvider;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main channel as the Dart side calls it; the fingerprint sensor answers through the prompt stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallHandlerTest {
    private static final String MAIN = "com.cylenia/pearlpass";
    private BinaryMessenger messenger;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        messenger = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().dartExecutor.binaryMessenger;
    }

    @After
    public void tearDown() {
        MainActivityTest.reset();
        BiometricPrompt.showing = null;
    }

    private static Map<String, Object> args(byte[] secret) {
        Map<String, Object> args = new HashMap<>();
        args.put("alias", "pearlpass.bio.keystore.v1");
        args.put("title", "Turn on fingerprint unlock");
        args.put("subtitle", "Confirm it's you");
        args.put("negativeText", "Cancel");
        args.put("secret", secret);
        return args;
    }

    /** Calls method, lets the sensor answer a prompt (0: success, else the error code) and reads the reply map. */
    private Map<?, ?> call(String method, byte[] secret, int sensor) {
        BiometricPrompt.showing = null;
        MethodResultWrapper reply = messenger.invokeMethod(MAIN, method, args(secret));
        if (BiometricPrompt.showing == null) {
            return (Map<?, ?>) reply.result;
        } else if (sensor == 0) {
            BiometricPrompt.showing.reportSuccess();
        } else {
            BiometricPrompt.showing.reportError(sensor, "");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (Map<?, ?>) reply.result;
    }

    private static byte[] secret() {
        byte[] secret = new byte[32];
        Arrays.fill(secret, (byte) 0x5a);
        return secret;
    }

    @Test
    public void enrolSealsTheSecretAndUnlockReleasesIt() {
        byte[] secret = secret();
        assertEquals("{result=ok}", call("enrol", secret, 0).toString());
        assertArrayEquals(new byte[32], secret);

        Map<?, ?> unlocked = call("unlock", null, 0);
        assertEquals("ok", unlocked.get("result"));
        assertArrayEquals(secret(), (byte[]) unlocked.get("secret"));
    }

    @Test
    public void statusReportsWhetherFingerprintUnlockCanRun() {
        assertEquals("{result=ok}", messenger.invokeMethod(MAIN, "status", args(null)).result.toString());
    }

    @Test
    public void cancelledPromptStoresNothing() {
        assertEquals("{result=cancelled}", call("enrol", secret(), 10).toString());

        Map<?, ?> unlocked = call("unlock", null, 0);
        assertEquals("error", unlocked.get("result"));
        assertNull(unlocked.get("secret"));
    }

    /** A new key under the alias (an enrolment cancelled after its key was made) leaves a blob it can't open. */
    @Test
    public void invalidatedKeyIsSwitchedOff() {
        call("enrol", secret(), 0);
        call("enrol", secret(), 10);

        Map<?, ?> unlocked = call("unlock", null, 0);
        assertEquals("invalidated", unlocked.get("result"));
        assertNull(unlocked.get("secret"));
        assertEquals("{result=invalidated}", messenger.invokeMethod(MAIN, "status", args(null)).result.toString());
    }

    @Test
    public void unknownOrNullMethodIsNotImplemented() {
        assertTrue(messenger.invokeMethod(MAIN, "wipe", null).notImplemented);
        assertTrue(messenger.invokeMethod(MAIN, null, null).notImplemented);
    }
}
