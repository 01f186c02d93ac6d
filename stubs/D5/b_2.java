// Stand-in for Bouncy Castle's SHA256Digest under its obfuscated name D5.b_2; hands on to bcprov.
package D5;

import org.bouncycastle.crypto.digests.SHA256Digest;

public final class b_2 extends SHA256Digest {
    public b_2() {
        super();
    }
}
