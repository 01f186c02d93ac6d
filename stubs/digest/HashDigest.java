// Stand-in for Bouncy Castle's Blake2bDigest under the name digest.HashDigest (Argon2's H0 and H'); hands on to bcprov.
package digest;

import org.bouncycastle.crypto.digests.Blake2bDigest;

public final class HashDigest extends Blake2bDigest {
    /** digestSize in bits, a multiple of 8 up to 512. */
    public HashDigest(int digestSize) {
        super(digestSize);
    }

    /** doFinal with the offset first; writes the hash at off and resets the digest. */
    public int doFinal(int off, byte[] out) {
        return doFinal(out, off);
    }
}
