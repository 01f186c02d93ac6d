// Stand-in for Bouncy Castle's HMac under its obfuscated name F5.a_2 (HKDF in VaultCrypto and AdRequestOptions); hands on to bcprov.
package F5;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;

public final class a_2 {
    /** The underlying digest; after b(key) its updates are the MAC's input. */
    public Digest a;
    /** Digest size and block length, as the caller fills them in (32 and 64 for SHA-256). */
    public int b;
    public int c;
    /** Input pad and output buffer slots; the bcprov HMac keeps its own. */
    public byte[] f;
    public byte[] g;
    private HMac mac;

    /** init: keys the MAC over the digest in a. */
    public void b(CipherParameters key) {
        mac = new HMac(a);
        mac.init(key);
    }

    /** doFinal: writes the MAC at offset 0 and resets to the keyed state. */
    public int a(byte[] out) {
        return mac.doFinal(out, 0);
    }
}
