package hashing;

import com.google.android.gms.internal.mlkit_vision_face_bundled.h0_2;

import digest.HashDigest;

/**
 * Static helpers that write only into the arrays and digests the caller passes in.
 */
public abstract class MixingHelper {
    public static final byte[] zeroWord = new byte[4];

    /**
     * The four steps must run in this order, because each mixG reads words the step before it
     * wrote. Steps 1 and 3 update a and d, and steps 2 and 4 update c and b.
     */
    public static void mixQuad(long[] state, int a, int b, int c, int d) {
        // Step 1
        mixG(state, a, b, d, 32);

        // Step 2
        mixG(state, c, d, b, 24);

        // Step 3
        mixG(state, a, b, d, 16);

        // Step 4
        mixG(state, c, d, b, 63);
    }

    /**
     * Only state[a] and state[c] are written; state[b] is read but left unchanged.
     */
    public static void mixG(long[] state, int a, int b, int c, int d) {
        long wordA = state[a];
        long wordB = state[b];
        long wordC = state[c];

        // Each low half is at most 2^32-1, so twice their product can pass 64 bits and wraps
        // silently. For example, low halves 3 and 5 add b + 30 to a.
        wordA += wordB + ((wordA & 0xFFFFFFFFL) * 2) * (wordB & 0xFFFFFFFFL);
        wordC = Long.rotateRight(wordC ^ wordA, d);

        state[a] = wordA;
        state[c] = wordC;
    }

    /**
     * A null input feeds four zero bytes and no body. uintWrapper must hold at least four bytes.
     */
    public static void updateWithLengthPrefix(byte[] uintWrapper, HashDigest digest, byte[] input) {
        if (input == null) {
            digest.update(zeroWord, 0, 4);
            return;
        }

        h0_2.b(uintWrapper, input.length, 0);
        digest.update(uintWrapper, 0, 4);
        digest.update(input, 0, input.length);
    }

    /**
     * blockOut must hold length bytes. For length 100, the first digest gives 32 bytes, one loop
     * pass gives 32 more, and the last 36 bytes land at offset 64.
     */
    public static void expandBlocks(int length, byte[] outputDataNoUint, byte[] blockOut) {
        byte[] uintPrepend = new byte[4];
        h0_2.b(uintPrepend, length, 0);

        if (length <= 64) {
            HashDigest shake = new HashDigest(length << 3);
            shake.update(uintPrepend, 0, 4);
            shake.update(outputDataNoUint, 0, outputDataNoUint.length);
            shake.doFinal(0, blockOut);
            return;
        }

        HashDigest shake = new HashDigest(512);
        byte[] block = new byte[64];

        shake.update(uintPrepend, 0, 4);
        shake.update(outputDataNoUint, 0, outputDataNoUint.length);
        shake.doFinal(0, block);

        System.arraycopy(block, 0, blockOut, 0, 32);

        final int cBlocks = (length + 31) / 32;
        int finalOffset = 32;

        int i = 2;
        final int cBlocksBeforePartial = cBlocks - 2;
        while (i <= cBlocksBeforePartial) {
            shake.update(block, 0, 64);
            shake.doFinal(0, block);
            System.arraycopy(block, 0, blockOut, finalOffset, 32);

            finalOffset += 32;
            ++i;
        }

        HashDigest partial;
        (partial = new HashDigest(length - cBlocksBeforePartial * 32 << 3)).update(block, 0, 64);
        partial.doFinal(finalOffset, blockOut);
    }
}
