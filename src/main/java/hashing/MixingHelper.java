package hashing;

import org.bouncycastle.crypto.digests.Blake2bDigest;
import org.bouncycastle.util.Pack;

/**
 * Static helpers that write only into the arrays and digests the caller passes in.
 */
public abstract class MixingHelper {
    public static final byte[] zeroWord = new byte[4];

    /**
     * The four steps must run in this order, because each mixG reads words the step before it
     * wrote. The first and third update a and d, the second and fourth update c and b.
     */
    public static void mixQuad(long[] state, int a, int b, int c, int d) {
        mixG(state, a, b, d, 32);
        mixG(state, c, d, b, 24);
        mixG(state, a, b, d, 16);
        mixG(state, c, d, b, 63);
    }

    /**
     * Only state[a] and state[c] are written; state[b] is read but left unchanged.
     */
    public static void mixG(long[] state, int a, int b, int c, int rotation) {
        long wordA = state[a];
        long wordB = state[b];
        long wordC = state[c];

        // Each low half is at most 2^32-1, so twice their product can pass 64 bits and wraps
        // silently. For example, low halves 3 and 5 add b + 30 to a.
        wordA += wordB + ((wordA & 0xFFFFFFFFL) * 2) * (wordB & 0xFFFFFFFFL);
        wordC = Long.rotateRight(wordC ^ wordA, rotation);

        state[a] = wordA;
        state[c] = wordC;
    }

    /**
     * A null input feeds four zero bytes and no body. lengthBuffer must hold at least four bytes.
     */
    public static void updateWithLengthPrefix(byte[] lengthBuffer, Blake2bDigest digest, byte[] input) {
        if (input == null) {
            digest.update(zeroWord, 0, 4);
            return;
        }

        Pack.intToLittleEndian(input.length, lengthBuffer, 0);
        digest.update(lengthBuffer, 0, 4);
        digest.update(input, 0, input.length);
    }

    /**
     * blockOut must hold length bytes. For length 100, the first digest gives 32 bytes, one loop
     * pass gives 32 more, and the last 36 bytes land at offset 64.
     */
    public static void expandBlocks(int length, byte[] input, byte[] blockOut) {
        byte[] lengthPrefix = new byte[4];
        Pack.intToLittleEndian(length, lengthPrefix, 0);

        if (length <= 64) {
            Blake2bDigest digest = new Blake2bDigest(length << 3);
            digest.update(lengthPrefix, 0, 4);
            digest.update(input, 0, input.length);
            digest.doFinal(blockOut, 0);
            return;
        }

        Blake2bDigest digest = new Blake2bDigest(512);
        byte[] block = new byte[64];

        digest.update(lengthPrefix, 0, 4);
        digest.update(input, 0, input.length);
        digest.doFinal(block, 0);

        System.arraycopy(block, 0, blockOut, 0, 32);

        final int cBlocks = (length + 31) / 32;
        int finalOffset = 32;

        int i = 2;
        final int cBlocksBeforePartial = cBlocks - 2;
        while (i <= cBlocksBeforePartial) {
            digest.update(block, 0, 64);
            digest.doFinal(block, 0);
            System.arraycopy(block, 0, blockOut, finalOffset, 32);

            finalOffset += 32;
            ++i;
        }

        Blake2bDigest partial = new Blake2bDigest(length - cBlocksBeforePartial * 32 << 3);
        partial.update(block, 0, 64);
        partial.doFinal(blockOut, finalOffset);
    }
}
