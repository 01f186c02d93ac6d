// Stand-in for Bouncy Castle's KeyParameter under the name app.channel.KeyMaterial; hands on to bcprov.
package app.channel;

import org.bouncycastle.crypto.params.KeyParameter;

public final class KeyMaterial extends KeyParameter {
    public KeyMaterial(byte[] key) {
        super(key);
    }
}
