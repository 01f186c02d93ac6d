/*
 * Holds VaultCrypto to Bouncy Castle and to fixed expected values. argon2Hash must equal Bouncy
 * Castle's Argon2id byte for byte. deriveKey and UrlHosts.fingerprintId must equal HKDF-SHA256
 * output. Sealed blobs must refuse to open under a changed key or AAD. totpCode must give known
 * codes at set clock times, and generatePassword must meet the character rules.
 */
package app.autofill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The vault's key derivation, blob sealing, one-time codes and password generator. */
@RunWith(RobolectricTestRunner.class)
public class VaultCryptoTest {
    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reference Argon2id at version 1.3, with the password hashed as UTF-8. KdfParams supplies the
     * memory in KiB, the passes, the lanes and the output length, in that constructor order.
     */
    private static byte[] bcArgon2id(String password, byte[] salt, KdfParams kdf) {
        Argon2BytesGenerator gen = new Argon2BytesGenerator();
        gen.init(new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id).withVersion(Argon2Parameters.ARGON2_VERSION_13)
                .withMemoryAsKB(kdf.memoryKiB).withIterations(kdf.iterations).withParallelism(kdf.parallelism).withSalt(salt).build());
        byte[] out = new byte[kdf.hashLength];
        gen.generateBytes(utf8(password), out);
        return out;
    }

    /**
     * Reference HKDF-SHA256 with no salt and an info string of "perli/v1/" plus the label, so
     * "vault" gives "perli/v1/vault". It always produces 32 bytes.
     */
    private static byte[] bcHkdf(String label, byte[] ikm) {
        HKDFBytesGenerator gen = new HKDFBytesGenerator(new SHA256Digest());
        gen.init(new HKDFParameters(ikm, null, utf8("perli/v1/" + label)));
        byte[] out = new byte[32];
        gen.generateBytes(out, 0, 32);
        return out;
    }

    @Test
    public void argon2HashEqualsBouncyCastleArgon2id() {
        // 4 lanes, 3 passes; then 1 lane of 1024 blocks (address blocks refreshed) with an 80-byte output.
        KdfParams small = new KdfParams(64, 3, 4, 32);
        // 1024 KiB, 2 passes, 1 lane and an 80-byte output, which is longer than one hash block.
        KdfParams long1 = new KdfParams(1024, 2, 1, 80);
        byte[] salt = utf8("somesalt-16bytes");
        assertArrayEquals(bcArgon2id("correct horse", salt, small), VaultCrypto.argon2Hash("correct horse", salt, small));
        assertArrayEquals(bcArgon2id("pässwörd", salt, long1), VaultCrypto.argon2Hash("pässwörd", salt, long1));
    }

    @Test
    public void deriveKeyAndKeyIdEqualBouncyCastleHkdf() {
        byte[] ikm = utf8("0123456789abcdef0123456789abcdef");
        assertArrayEquals(bcHkdf("vault", ikm), VaultCrypto.deriveKey("vault", ikm));
        // fingerprintId must be the first 8 bytes of the "keyid" derivation, written as 16
        // lowercase hex characters.
        assertEquals(Hex.toHexString(bcHkdf("keyid", ikm), 0, 8), UrlHosts.fingerprintId(ikm));
    }

    @Test
    public void blobRoundTripFailsWithWrongKeyOrChangedAad() throws Exception {
        byte[] key = new byte[32];
        key[0] = 1;
        EncryptedBlob blob = VaultCrypto.encryptBlob(key, utf8("secret item"), utf8("item-1"));
        assertEquals(1, blob.version);
        assertArrayEquals(utf8("secret item"), VaultCrypto.decryptBlob(key, blob, utf8("item-1"), true));
        byte[] wrongKey = new byte[32];
        // Each attempt changes one thing: first a different key with the right AAD, then the right
        // key with "item-2". Both must throw PearlPassException.
        for (byte[][] attempt : new byte[][][]{{wrongKey, utf8("item-1")}, {key, utf8("item-2")}}) {
            try {
                VaultCrypto.decryptBlob(attempt[0], blob, attempt[1], true);
                fail("opened with a wrong key or AAD");
            } catch (PearlPassException expected) {
            }
        }
        // The verifier is sealed without the blob prefix, its text also being its AAD.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] nonce = new byte[12];
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        cipher.updateAAD(utf8("perli-verifier-v1"));
        // The blob is built by hand as version 1 with the raw GCM output, which is the ciphertext
        // followed by its 16-byte tag. verifyKey therefore has to open exactly this layout, and it
        // passes only with the sealing key.
        EncryptedBlob verifier = new EncryptedBlob(1, nonce, cipher.doFinal(utf8("perli-verifier-v1")));
        assertTrue(VaultCrypto.verifyKey(key, verifier));
        assertFalse(VaultCrypto.verifyKey(wrongKey, verifier));
    }

    @Test
    @Config(instrumentedPackages = "app.autofill") // so that System.currentTimeMillis() follows SystemClock
    public void totpMatchesRfc6238Vectors() throws Exception {
        String sha1 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
        String sha256 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA====";
        String sha512 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNA=";
        String uri = "otpauth://totp/PearlPass:me?issuer=PearlPass&digits=8&secret=";
        // The test clock only moves forward, so the times go in order.
        SystemClock.setCurrentTimeMillis(59_000L);
        // A bare secret in lowercase with spaces around it must still work. No digits setting is
        // given, so the code has six digits.
        assertEquals("287082", VaultCrypto.totpCode(" gezdgnbvgy3tqojqgezdgnbvgy3tqojq "));
        // A 60-second period at 119 s reaches the same counter (1) as the vector at 59 s.
        SystemClock.setCurrentTimeMillis(119_000L);
        // HOTP reduces the same truncated value modulo 10 to the power of the digit count. At the
        // same counter, seven digits therefore end with the six-digit code, and "287082" comes
        // back with a 4 in front.
        assertEquals("4287082", VaultCrypto.totpCode("otpauth://totp/x?secret=" + sha1 + "&period=60&digits=7"));
        SystemClock.setCurrentTimeMillis(1111111109_000L);
        // At 1111111109 s with the default 30 s period the counter is 37037036. The URI asks for 8
        // digits, and the algorithm is spelled "SHA256" here and "SHA-512" below, so both
        // spellings must be accepted.
        assertEquals("68084774", VaultCrypto.totpCode(uri + sha256 + "&algorithm=SHA256"));
        assertEquals("25091201", VaultCrypto.totpCode(uri + sha512 + "&algorithm=SHA-512"));
    }

    @Test
    public void generatedPasswordHasEveryClassAndNoAmbiguousChars() {
        // Drawn at random: without the one-per-class rule some of 200 would miss digits.
        for (int i = 0; i < 200; i++) {
            String password = VaultCrypto.generatePassword();
            assertEquals(20, password.length());
            assertTrue(password, password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[^a-zA-Z0-9])[^0O1lI|]*"));
        }
    }
}
