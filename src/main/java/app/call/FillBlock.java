package app.call;

import app.channel.ChannelHandler;

import hashing.MixingHelper;

/**
 * Argon2's block filler: the scratch blocks R and Z, the address block and the address input
 * block (each a ChannelHandler of kind 10 holding 128 longs), and the Blake2b-based permutation P
 * applied to Z.
 */
public final class FillBlock {
    public final int kind;
    public final boolean flag;
    public Object blockR;
    public Object blockZ;
    public Object addressBlock;
    public Object inputBlock;

    public FillBlock(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Permutes Z in place (RFC 9106, 3.6): P over each of the 8 rows of 16 words, then over each
     * of the 8 columns of 2-word pairs.
     */
    public void permute() {
        long[] z = (long[]) ((ChannelHandler) blockZ).target;
        for (int i = 0; i < 8; i++) {
            int r = 16 * i;
            round(z, r, r + 1, r + 2, r + 3, r + 4, r + 5, r + 6, r + 7,
                    r + 8, r + 9, r + 10, r + 11, r + 12, r + 13, r + 14, r + 15);
        }
        for (int i = 0; i < 8; i++) {
            int c = 2 * i;
            round(z, c, c + 1, c + 16, c + 17, c + 32, c + 33, c + 48, c + 49,
                    c + 64, c + 65, c + 80, c + 81, c + 96, c + 97, c + 112, c + 113);
        }
    }

    /** P on 16 words: the four columns, then the four diagonals. */
    private static void round(long[] z, int v0, int v1, int v2, int v3, int v4, int v5, int v6, int v7,
                              int v8, int v9, int v10, int v11, int v12, int v13, int v14, int v15) {
        MixingHelper.mixQuad(z, v0, v4, v8, v12);
        MixingHelper.mixQuad(z, v1, v5, v9, v13);
        MixingHelper.mixQuad(z, v2, v6, v10, v14);
        MixingHelper.mixQuad(z, v3, v7, v11, v15);
        MixingHelper.mixQuad(z, v0, v5, v10, v15);
        MixingHelper.mixQuad(z, v1, v6, v11, v12);
        MixingHelper.mixQuad(z, v2, v7, v8, v13);
        MixingHelper.mixQuad(z, v3, v4, v9, v14);
    }
}
