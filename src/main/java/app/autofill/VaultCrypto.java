/*
 * Static helpers for a credential vault. argon2Hash stretches a password and salt into raw key
 * bytes with an Argon2id-style memory-hard computation, and deriveKey expands input key material
 * into 32-byte subkeys with HMAC-SHA256 extract and expand steps. encryptBlob and decryptBlob seal
 * and open AES-256-GCM blobs whose AAD starts with a versioned prefix from blobAad, and verifyKey
 * tests a key against a verifier blob. The rest computes TOTP codes, generates random passwords
 * and builds explicit intents for the auth activity that unlocks the vault or fills autofill
 * fields. No mutable state is shared between calls; the one required pairing is that blobs from
 * encryptBlob open only through decryptBlob with domainPrefix set, because both sides must build
 * the same AAD.
 */
package app.autofill;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.autofill.AutofillId;

import org.bouncycastle.util.Pack;
import com.cylenia.pearlpass.PearlPassAuthActivity;

import app.call.FillBlock;
import app.channel.ChannelHandler;
import app.channel.KeyMaterial;
import hashing.AdRequestOptions;
import hashing.MixingHelper;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;

/**
 * Vault crypto helpers: Argon2id key derivation, HKDF, AES-256-GCM blobs,
 * TOTP codes, password generation and the autofill auth intents.
 */
public final class VaultCrypto {

    /** The domain-separating AAD prefix for a blob version. */
    public static byte[] blobAad(final int version) {
        // The trailing '|' ends the version number, so version 1 followed by caller AAD "2..."
        // cannot produce the same bytes as version 12.
        return ("perli-blob-v" + version + "|").getBytes(kotlin.text.Charsets.UTF_8);
    }

    /**
     * Decrypt a sealed blob. With domainPrefix the blob's version prefix is put
     * in front of the caller's aad.
     */
    public static byte[] decryptBlob(final byte[] key, final EncryptedBlob blob,
                                     final byte[] aad, final boolean domainPrefix)
            throws PearlPassException {
        // A wrong-length key throws IllegalArgumentException, not PearlPassException, so verifyKey
        // passes it on instead of returning false.
        if (key.length != 32) {
            throw new IllegalArgumentException("key must be 32 bytes, got " + key.length);
        }
        // Without domainPrefix the caller's aad is used unchanged. The blob then opens only if it
        // was sealed with exactly that AAD and no version prefix.
        byte[] full = aad;
        if (domainPrefix) {
            byte[] prefix = blobAad(blob.version);
            // The result is prefix followed by aad. It matches the AAD encryptBlob builds only
            // when blob.version is the version the blob was sealed with.
            full = java.util.Arrays.copyOf(prefix, prefix.length + aad.length);
            System.arraycopy(aad, 0, full, prefix.length, aad.length);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag must match the tag length encryptBlob uses. blob.ciphertext carries
            // the tag at its end, and doFinal checks it before returning any plaintext.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                        new GCMParameterSpec(128, blob.nonce));
            cipher.updateAAD(full);
            return cipher.doFinal(blob.ciphertext);
        } catch (AEADBadTagException e) {
            // A tag mismatch means either a wrong key, altered nonce, ciphertext or AAD, or a
            // prefix mode that differs from the one used when sealing.
            throw new PearlPassException("authentication failed (wrong key or tampered data)");
        } catch (Exception e) {
            // Any other provider failure, such as a bad nonce length, is reported only by its
            // exception class name.
            throw new PearlPassException("decrypt failed: " + e.getClass().getSimpleName());
        }
    }

    /** Checks the key by decrypting the verifier blob and comparing its plaintext. */
    public static boolean verifyKey(final byte[] key, final EncryptedBlob verifier) {
        try {
            final byte[] expected = "perli-verifier-v1".getBytes(kotlin.text.Charsets.UTF_8);
            // The same constant serves as AAD and as expected plaintext, and domainPrefix is
            // false. Only a verifier sealed with exactly this AAD and carrying this plaintext
            // passes.
            final byte[] pt = decryptBlob(key, verifier, expected, false);
            return java.util.Arrays.equals(
                    pt, "perli-verifier-v1".getBytes(kotlin.text.Charsets.UTF_8));
        } catch (final PearlPassException e) {
            // Authentication failures become false, so a wrong key is an ordinary result rather
            // than an exception.
            return false;
        }
    }

    /** Argon2id (version 0x13) raw hash of the password with the given salt and parameters. */
    public static byte[] argon2Hash(final String password, final byte[] salt,
                                    final KdfParams kdf) {
        final int iterations = kdf.iterations;
        final int memoryKiB = kdf.memoryKiB;
        final int lanes = kdf.parallelism;
        final byte[] saltCopy = org.bouncycastle.util.Arrays.clone(org.bouncycastle.util.Arrays.clone(salt));

        // Lanes and iterations are checked before any memory is allocated. The output-length check
        // comes later, at hashLen.
        if (lanes < 1) throw new IllegalStateException("lanes must be at least 1");
        if (lanes > 0xFFFFFF) throw new IllegalStateException("lanes must be at most 16777215");
        if (iterations < 1) throw new IllegalStateException("iterations is less than: 1");

        // Memory is raised to at least 8 blocks per lane and rounded down to a multiple of 4 ×
        // lanes. For example, memoryKiB 1000 with 3 lanes gives segmentLength 1000 / 12 = 83 and
        // laneLength 332, so 996 blocks are used.
        final int segmentLength = Math.max(memoryKiB, lanes * 8) / (lanes * 4);
        final int laneLength = segmentLength * 4;
        // Each lane is a run of laneLength consecutive entries in memo, split into 4 segments
        // (slices). Later code treats each entry's target as a long[] of 128 words, which is one
        // 1024-byte block.
        final ChannelHandler[] memo = new ChannelHandler[lanes * laneLength];
        for (int i = 0; i < memo.length; i++) {
            memo[i] = new ChannelHandler(10);
        }

        final int hashLen = kdf.hashLength;
        final byte[] output = new byte[hashLen];
        final byte[] passwordBytes = password.getBytes(kotlin.text.Charsets.UTF_8);
        if (hashLen < 4) {
            throw new IllegalStateException("output length less than 4");
        }
        // blockHash is reused as scratch space: first for the 24-byte parameter header, then for
        // each 1024-byte expanded block, and finally for the serialized result block.
        final byte[] blockHash = new byte[1024];
        // H0 is computed with a 512-bit Blake2b.
        final digest.HashDigest h0 = new digest.HashDigest(512);
        // The header holds, as little-endian ints, lanes, output length, memory, iterations,
        // version 19 (0x13) and type 2, in the order the Argon2 H0 input expects.
        final int[] params = new int[]{lanes, hashLen, memoryKiB, iterations, 19, 2};
        int off = 0;
        for (int p : params) {
            Pack.intToLittleEndian(p, blockHash, off);
            off += 4;
        }
        h0.update(blockHash, 0, 24);
        // Password, salt, secret and associated data each go through updateWithLengthPrefix in
        // this fixed order. Changing the order changes every output.
        MixingHelper.updateWithLengthPrefix(blockHash, h0, passwordBytes);
        MixingHelper.updateWithLengthPrefix(blockHash, h0, org.bouncycastle.util.Arrays.clone(saltCopy));
        // Secret and associated data are passed as null clones, so the hash takes no secret key
        // and no extra data.
        MixingHelper.updateWithLengthPrefix(blockHash, h0, org.bouncycastle.util.Arrays.clone((byte[]) null));
        MixingHelper.updateWithLengthPrefix(blockHash, h0, org.bouncycastle.util.Arrays.clone((byte[]) null));
        // Bytes 0–63 hold the 512-bit digest. Bytes 64–67 are left for the block index and 68–71
        // for the lane index, both little-endian.
        final byte[] h0Long = new byte[72];
        h0.doFinal(0, h0Long);

        final byte[] input = new byte[72];
        System.arraycopy(h0Long, 0, input, 0, 64);
        // h0Long keeps block index 0 in bytes 64–67 and input gets block index 1. The two buffers
        // differ only there, which yields the two seed blocks of each lane.
        input[64] = 1;

        // The first two blocks of every lane come from H0, the lane index and the block index.
        for (int i = 0; i < lanes; i++) {
            // The lane index goes into bytes 68–71 of both buffers. For lane 2, block 0 is
            // expanded from H0‖0‖2 and block 1 from H0‖1‖2.
            Pack.intToLittleEndian(i, h0Long, 68);
            Pack.intToLittleEndian(i, input, 68);
            MixingHelper.expandBlocks(1024, h0Long, blockHash);
            final ChannelHandler first = memo[i * laneLength];
            final long[] longs = (long[]) first.target;
            int o = 0;
            for (int l = 0; l < longs.length; l++) {
                longs[l] = Pack.littleEndianToLong(blockHash, o);
                o += 8;
            }
            MixingHelper.expandBlocks(1024, input, blockHash);
            final ChannelHandler second = memo[i * laneLength + 1];
            final long[] secondLongs = (long[]) second.target;
            int secondOff = 0;
            for (int l = 0; l < secondLongs.length; l++) {
                secondLongs[l] = Pack.littleEndianToLong(blockHash, secondOff);
                secondOff += 8;
            }
        }

        // The four scratch blocks are reused across all segments. blockR holds the XOR of the two
        // inputs, blockZ is the copy that permute() transforms, and addressBlock and inputBlock
        // hold the pseudo-random addresses.
        final FillBlock garlicMessage = new FillBlock(3, false);
        garlicMessage.blockR = new ChannelHandler(10);
        garlicMessage.blockZ = new ChannelHandler(10);
        garlicMessage.addressBlock = new ChannelHandler(10);
        garlicMessage.inputBlock = new ChannelHandler(10);
        for (int pass = 0; pass < iterations; pass++) {
            for (int slice = 0; slice < 4; slice++) {
                for (int laneIndex = 0; laneIndex < lanes; laneIndex++) {
                    // In the first half of the first pass, reference positions come from generated
                    // address blocks rather than from memory contents. This is the hybrid Argon2id
                    // rule.
                    final boolean independent = pass == 0 && slice < 2;
                    // The first segment of the first pass starts at index 2 because blocks 0 and 1
                    // were already seeded from H0.
                    final boolean wholeIteration = pass == 0 && slice == 0;
                    // From the second pass on, new blocks are XORed into the old contents instead
                    // of overwriting them.
                    final boolean withXor = pass != 0;
                    int seedIndex = wholeIteration ? 2 : 0;
                    // For example, with laneLength 332 and segmentLength 83, lane 1 slice 2 starts
                    // at 166 + 332 = 498. The first segment of pass 0 starts two blocks later.
                    int blockNumber = slice * segmentLength + laneIndex * laneLength + seedIndex;
                    // The previous block wraps inside the lane. With laneLength 332, block 332
                    // (the start of lane 1) takes block 663, the last block of lane 1, as its
                    // predecessor.
                    int startPos = (blockNumber % laneLength == 0) ? (blockNumber + laneLength - 1) : (blockNumber - 1);
                    ChannelHandler seedBlock = null;
                    ChannelHandler pseudoRandomBlock = null;
                    if (independent) {
                        seedBlock = (ChannelHandler) garlicMessage.addressBlock;
                        Arrays.fill((long[]) seedBlock.target, 0L);
                        pseudoRandomBlock = (ChannelHandler) garlicMessage.inputBlock;
                        final long[] inputWords = (long[]) pseudoRandomBlock.target;
                        Arrays.fill(inputWords, 0L);
                        // The input block encodes pass, lane, slice, total block count, iterations
                        // and type. Word 6 is a counter that increments before each address block
                        // is generated.
                        inputWords[0] = (long) pass & 0xFFFFFFFFL;
                        inputWords[1] = (long) laneIndex & 0xFFFFFFFFL;
                        inputWords[2] = (long) slice & 0xFFFFFFFFL;
                        inputWords[3] = (long) memo.length & 0xFFFFFFFFL;
                        inputWords[4] = (long) iterations & 0xFFFFFFFFL;
                        inputWords[5] = (long) 2 & 0xFFFFFFFFL;
                        // Generation normally happens when seedIndex % 128 == 0. This segment
                        // starts at index 2, so the first address block has to be made here.
                        if (wholeIteration) {
                            inputWords[6] += 1L;
                            final ChannelHandler zBlock = (ChannelHandler) garlicMessage.blockZ;
                            System.arraycopy(inputWords, 0, (long[]) zBlock.target, 0, 128);
                            garlicMessage.permute();
                            ChannelHandler.xorBitsets(seedBlock, pseudoRandomBlock, zBlock);
                            final ChannelHandler zBlock2 = (ChannelHandler) garlicMessage.blockZ;
                            System.arraycopy((long[]) seedBlock.target, 0, (long[]) zBlock2.target, 0, 128);
                            garlicMessage.permute();
                            ChannelHandler.xorBitsets(seedBlock, seedBlock, zBlock2);
                        }
                    }
                    while (seedIndex < segmentLength) {
                        long randomLong;
                        if (independent) {
                            // One address block supplies 128 pseudo-random words, so a new one is
                            // generated every 128 positions. Positions 0, 128, 256 and so on each
                            // trigger a refresh.
                            final int addressIndex = seedIndex % 128;
                            if (addressIndex == 0) {
                                ((long[]) pseudoRandomBlock.target)[6] += 1L;
                                final ChannelHandler zBlock = (ChannelHandler) garlicMessage.blockZ;
                                System.arraycopy((long[]) pseudoRandomBlock.target, 0, (long[]) zBlock.target, 0, 128);
                                garlicMessage.permute();
                                ChannelHandler.xorBitsets(seedBlock, pseudoRandomBlock, zBlock);
                                final ChannelHandler zBlock2 = (ChannelHandler) garlicMessage.blockZ;
                                System.arraycopy((long[]) seedBlock.target, 0, (long[]) zBlock2.target, 0, 128);
                                garlicMessage.permute();
                                ChannelHandler.xorBitsets(seedBlock, seedBlock, zBlock2);
                            }
                            randomLong = ((long[]) seedBlock.target)[addressIndex];
                        } else {
                            // In data-dependent mode, the first word of the previous block picks
                            // the reference.
                            randomLong = ((long[]) memo[startPos].target)[0];
                        }
                        // The high 32 bits select the reference lane. During the first segment,
                        // references stay in the current lane.
                        int dstLaneIndex = (int) ((randomLong >>> 32) % lanes);
                        if (wholeIteration) {
                            dstLaneIndex = laneIndex;
                        }
                        final boolean sameLane = dstLaneIndex == laneIndex;
                        int p;
                        int segmentStart;
                        // segmentStart is the size of the reference area. In pass 0 the area
                        // covers the finished slices of other lanes, plus the current segment up
                        // to the previous block in the own lane. In later passes the area covers
                        // everything except the current segment, and p shifts the area start to
                        // the following segment.
                        if (pass == 0) {
                            if (sameLane) {
                                segmentStart = slice * segmentLength + seedIndex - 1;
                            } else {
                                segmentStart = slice * segmentLength + ((seedIndex == 0) ? -1 : 0);
                            }
                            p = 0;
                        } else {
                            p = (slice + 1) * segmentLength % laneLength;
                            if (sameLane) {
                                segmentStart = laneLength - segmentLength + seedIndex - 1;
                            } else {
                                segmentStart = laneLength - segmentLength + ((seedIndex == 0) ? -1 : 0);
                            }
                        }
                        final long low = randomLong & 0xFFFFFFFFL;
                        // The low 32 bits are squared and scaled without sign, giving a skewed
                        // offset counted back from the area end. Because low < 2^32, the product
                        // fits 64 unsigned bits and >>> 32 reads it correctly. For example, low 0
                        // gives offset segmentStart − 1, the newest allowed block.
                        final long lengthAfterSegment = segmentStart - 1 - (segmentStart * (low * low >>> 32) >>> 32);
                        // Adding the area start and reducing by laneLength turns the offset into a
                        // position inside the chosen lane.
                        final int refIndex = (int) (p + lengthAfterSegment) % laneLength;
                        final ChannelHandler prev = memo[startPos];
                        final ChannelHandler lane = memo[laneLength * dstLaneIndex + refIndex];
                        final ChannelHandler dst = memo[blockNumber];
                        // After pass 0, the destination becomes old ⊕ R ⊕ P(R), where R = prev ⊕
                        // ref and P is the permutation applied to blockZ.
                        if (withXor) {
                            final ChannelHandler rBlock = (ChannelHandler) garlicMessage.blockR;
                            ChannelHandler.xorBitsets(rBlock, prev, lane);
                            final long[] rWords = (long[]) rBlock.target;
                            final ChannelHandler zBlock = (ChannelHandler) garlicMessage.blockZ;
                            final long[] zWords = (long[]) zBlock.target;
                            System.arraycopy(rWords, 0, zWords, 0, 128);
                            garlicMessage.permute();
                            final long[] dstWords = (long[]) dst.target;
                            for (int w = 0; w < 128; ++w) {
                                dstWords[w] ^= (rWords[w] ^ zWords[w]);
                            }
                        } else {
                            // In the first pass the destination is simply R ⊕ P(R), overwriting
                            // the block.
                            final ChannelHandler rBlock = (ChannelHandler) garlicMessage.blockR;
                            ChannelHandler.xorBitsets(rBlock, prev, lane);
                            final ChannelHandler zBlock = (ChannelHandler) garlicMessage.blockZ;
                            System.arraycopy((long[]) rBlock.target, 0, (long[]) zBlock.target, 0, 128);
                            garlicMessage.permute();
                            ChannelHandler.xorBitsets(dst, rBlock, zBlock);
                        }
                        ++seedIndex;
                        // The block just written becomes the predecessor of the next one.
                        startPos = blockNumber++;
                    }
                }
            }
        }
        // The last block of every lane is XORed into the last block of lane 0. This modifies that
        // memo entry in place, just before all memory is cleared.
        final ChannelHandler ch = memo[laneLength - 1];
        for (int l = 1; l < lanes; ++l) {
            final ChannelHandler last = memo[laneLength - 1 + l * laneLength];
            final long[] acc = (long[]) ch.target;
            final long[] lastWords = (long[]) last.target;
            for (int w = 0; w < 128; ++w) {
                acc[w] ^= lastWords[w];
            }
        }
        final long[] finalWords = (long[]) ch.target;
        int outOff = 0;
        for (int w = 0; w < finalWords.length; ++w) {
            Pack.longToLittleEndian(finalWords[w], blockHash, outOff);
            outOff += 8;
        }
        // The combined block is expanded to hashLen bytes. hashLen must be at least 4, as checked
        // above.
        MixingHelper.expandBlocks(hashLen, blockHash, output);
        // Every memory block is zeroed before returning, so the working memory does not hold
        // password-derived data afterwards.
        for (int idx = 0; idx < memo.length; ++idx) {
            final ChannelHandler block = memo[idx];
            if (block != null) {
                Arrays.fill((long[]) block.target, 0L);
            }
        }
        return output;
    }

    /**
     * HKDF with an all-zero salt and info = a versioned prefix + label,
     * producing 32 bytes.
     */
    public static byte[] deriveKey(final String label, final byte[] ikm) {
        // This is an HMAC-SHA256 HKDF. The fields of gen carry the expand state: hmac in
        // maxAdContentRating, output size in tagForChildDirected, info in payload, a byte counter
        // in underAgeOfConsent and the current block in iconData.
        final SHA256Digest digest = new SHA256Digest();
        final AdRequestOptions gen = new AdRequestOptions(0);
        final HMac hmac = new HMac(digest);
        gen.maxAdContentRating = hmac;
        // 32 bytes is both the SHA-256 output size and the requested key length, so one expand
        // block is enough.
        gen.tagForChildDirected = 32;
        final byte[] info = ("perli/v1/" + label).getBytes(kotlin.text.Charsets.UTF_8);

        final byte[] ikmCopy = org.bouncycastle.util.Arrays.clone(ikm);
        final byte[] infoCopy = org.bouncycastle.util.Arrays.clone(info);
        final byte[] extractInput = org.bouncycastle.util.Arrays.clone(ikmCopy);
        // Extract: HMAC keyed with the zero salt over the input key material.
        final byte[] zeroSalt = new byte[32];
        // The extract salt has the hash's 32-byte length. The extract output prk becomes the key
        // for every expand step.
        hmac.init(new KeyMaterial(zeroSalt));
        hmac.update(extractInput, 0, extractInput.length);
        final byte[] prk = new byte[32];
        hmac.doFinal(prk, 0);

        // Expand: the extract result becomes the expand HMAC key.
        hmac.init(new KeyMaterial(prk));
        // Info is the versioned prefix plus label, so each label yields an independent key from
        // the same ikm.
        gen.payload = org.bouncycastle.util.Arrays.clone(infoCopy);
        // The counter starts at 0 and is advanced by the copy loop below after each block is
        // taken.
        gen.underAgeOfConsent = 0;
        gen.iconData = new byte[32];

        final byte[] hkdfOut = new byte[32];

        gen.expandHkdfBlock();
        int offset = 0;
        // Trace for 32 bytes: start = 0 % 32 = 0, copy = 32, remaining = 0. One expandHkdfBlock
        // call fills the whole output and the while loop never runs.
        final int start = gen.underAgeOfConsent % 32;
        int copy = Math.min(32 - start, 32);
        System.arraycopy((byte[]) gen.iconData, start, hkdfOut, offset, copy);
        gen.underAgeOfConsent += copy;
        offset += copy;
        int remaining = 32 - copy;
        while (remaining > 0) {
            gen.expandHkdfBlock();
            copy = Math.min(32, remaining);
            System.arraycopy((byte[]) gen.iconData, 0, hkdfOut, offset, copy);
            gen.underAgeOfConsent += copy;
            offset += copy;
            remaining -= copy;
        }
        return hkdfOut;
    }

    /**
     * Encrypt plaintext under key with a fresh 12-byte nonce and
     * AAD = blobAad(version) + aad.
     */
    public static EncryptedBlob encryptBlob(final byte[] key, final byte[] plaintext,
                                            final byte[] aad)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, BadPaddingException,
                    IllegalBlockSizeException, NoSuchPaddingException {
        if (key.length != 32) {
            throw new IllegalArgumentException("key must be 32 bytes, got " + key.length);
        }
        // A fresh random 12-byte nonce for each call keeps GCM's nonce from repeating under one
        // key. The nonce is stored in the blob for decryption.
        final byte[] nonce = new byte[12];
        new java.security.SecureRandom().nextBytes(nonce);

        // Every blob is sealed as version 1, and the same version goes into both the AAD prefix
        // and the stored blob.
        final int version = 1;
        final byte[] aadPrefix = blobAad(version);
        final byte[] aadFull = java.util.Arrays.copyOf(aadPrefix, aadPrefix.length + aad.length);
        System.arraycopy(aad, 0, aadFull, aadPrefix.length, aad.length);

        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(128, nonce));
        cipher.updateAAD(aadFull);
        // doFinal appends the 16-byte tag, so ciphertext is the plaintext length plus 16.
        final byte[] ciphertext = cipher.doFinal(plaintext);
        return new EncryptedBlob(version, nonce, ciphertext);
    }

    /**
     * Generate a random password of at least 20 characters: one character from
     * each class with ambiguous characters removed, the rest drawn from the
     * combined alphabet, then shuffled with a CSPRNG.
     */
    public static String generatePassword() {
        final String lower = "abcdefghijklmnopqrstuvwxyz";
        final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final String digitChars = "0123456789";
        final String symbols = "!@#$%^&*()-_=+[]{};:,.?/~";

        final PasswordGeneratorOptions options = new PasswordGeneratorOptions();
        final int minLength = 20;

        final Random rng = new SecureRandom();

        final List builder = CollectionsKt.createListBuilder(10);
        builder.add(stripAmbiguous(options, lower));
        builder.add(stripAmbiguous(options, upper));
        builder.add(stripAmbiguous(options, digitChars));
        builder.add(stripAmbiguous(options, symbols));
        final List classes = CollectionsKt.build(builder);
        ArrayList sets = new ArrayList();
        // Empty classes are dropped, so they are neither guaranteed a character nor allowed to
        // break nextInt with a zero bound.
        for (Object cls : classes) {
            String s = (String) cls;
            if (s.length() > 0) sets.add(cls);
        }
        if (sets.isEmpty()) {
            throw new IllegalArgumentException("at least one character class");
        }

        // len is 20 here, since only four classes exist. With more non-empty classes than
        // minLength, the length would grow to fit one character from each.
        int len = Math.max(minLength, sets.size());

        // Joining with an empty separator gives the 82-character combined alphabet. No character
        // appears in two classes, so each is equally likely in the filler positions.
        String all = CollectionsKt.joinToString(sets, "", "", "", -1, "...", null);

        char[] out = new char[len];
        int i = 0;
        // Positions 0–3 each get one character from a different class. Positions 4–19 are drawn
        // from the whole alphabet.
        for (Object cls : sets) {
            String set = (String) cls;
            out[i++] = set.charAt(rng.nextInt(set.length()));
        }
        while (i < len) out[i++] = all.charAt(rng.nextInt(all.length()));

        // Fisher-Yates shuffle with the CSPRNG.
        for (int j = out.length - 1; j > 0; j--) {
            // k is drawn from 0..j inclusive, so every permutation is equally likely. The shuffle
            // also hides which positions held the guaranteed class characters.
            int k = rng.nextInt(j + 1);
            char tmp = out[j];
            out[j] = out[k];
            out[k] = tmp;
        }
        return new String(out);
    }

    /**
     * Removes every character found in the ambiguity list from s, keeping the order of the rest.
     * The options argument is not read.
     */
    public static final String stripAmbiguous(final PasswordGeneratorOptions options, final String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The match is case-sensitive, so 'L' and 'i' are kept while 'l' and 'I' are removed.
            if (!StringsKt.contains("0O1lI|", c, false)) b.append(c);
        }
        return b.toString();
    }

    /**
     * Compute the current TOTP code. Accepts a bare Base32 secret, or an
     * otpauth:// URI carrying the secret plus digits/period/algorithm.
     */
    public static String totpCode(String secretOrUri)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // The code depends on the wall clock, so repeated calls inside one period return the same
        // value.
        final long unixSeconds = System.currentTimeMillis() / 1000L;
        final TotpParams totp;
        final String trim = StringsKt.trim(secretOrUri).toString();
        final String lowered = trim.toLowerCase(Locale.ROOT);
        // The scheme check is case-insensitive. Parameters are read from the trimmed original so
        // the secret keeps its case.
        if (StringsKt.startsWith(lowered, "otpauth://", false)) {
            // Everything after the first '?' is the query. A URI without '?' has no parameters and
            // falls back to every default.
            String query = StringsKt.substringAfter(trim, '?', "");
            HashMap params = new HashMap();
            for (String pair : StringsKt.split(query, new char[]{'&'}, false, 0)) {
                if (pair.length() == 0) continue;
                // A pair without '=' becomes a key with an empty value. Keys are decoded and
                // lowercased, so "Secret" and "secret" match. A decoding failure leaves the raw
                // text.
                String key = StringsKt.substringBefore(pair, '=', pair);
                String value = StringsKt.substringAfter(pair, '=', "");
                try {
                    key = URLDecoder.decode(key, "UTF-8");
                } catch (Exception ignored) { }
                key = key.toLowerCase(java.util.Locale.ROOT);
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception ignored) { }
                // For a repeated key, the last occurrence wins.
                params.put(key, value);
            }
            final String secretValue = (String) params.get("secret");
            final String secret = (secretValue != null) ? secretValue : "";
            final String digitsValue = (String) params.get("digits");
            // Digits outside 6–8, or a non-number, fall back to 6.
            int digits = 6;
            if (digitsValue != null) {
                Integer parsed = StringsKt.toIntOrNull(digitsValue);
                if (parsed != null) {
                    final int candidate = parsed;
                    parsed = ((6 <= candidate && candidate < 9) ? parsed : null);
                    if (parsed != null) {
                        digits = parsed;
                    }
                }
            }
            final String periodValue = (String) params.get("period");
            // A period of zero or less, or a non-number, falls back to 30, which also prevents
            // division by zero below.
            int period = 30;
            if (periodValue != null) {
                Integer parsed = StringsKt.toIntOrNull(periodValue);
                if (parsed != null) {
                    parsed = ((parsed > 0) ? parsed : null);
                    if (parsed != null) {
                        period = parsed;
                    }
                }
            }
            String algorithmValue = (String) params.get("algorithm");
            if (algorithmValue == null) algorithmValue = "SHA1";
            final String up = algorithmValue.toUpperCase(java.util.Locale.ROOT);
            // Hyphens are removed, so "sha-256" becomes "SHA256". Names other than SHA256 and
            // SHA512 later select HMAC-SHA1.
            totp = new TotpParams(secret, StringsKt.replace(up, "-", "", false), digits, period);
        } else {
            // A bare secret always uses SHA1, 6 digits and a 30-second period.
            totp = new TotpParams(trim, "SHA1", 6, 30);
        }

        // Integer division gives the step number; for example, time 59 with period 30 gives
        // counter 1. ByteBuffer writes it as 8 big-endian bytes.
        final long counter = unixSeconds / totp.period;
        final byte[] counterBytes = ByteBuffer.allocate(8).putLong(counter).array();

        // Decode the Base32 secret (tolerates padding, separators and case).
        final String upperSecret = totp.secret.toUpperCase(Locale.ROOT);
        // Whitespace, '=' padding and '-' separators are removed, and the secret was uppercased
        // above, so lowercase input decodes too.
        final String cleaned = Pattern.compile("[\\s=\\-]").matcher(upperSecret).replaceAll("");
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        final java.util.List raw = new java.util.ArrayList(cleaned.length() * 5 / 8 + 1);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < cleaned.length(); i++) {
            final int value = StringsKt.indexOf(alphabet, cleaned.charAt(i), 0, false);
            if (value < 0) throw new IllegalArgumentException(
                    "invalid base32 char " + cleaned.charAt(i));
            // Each character adds 5 bits. Once 8 or more are buffered, the top 8 become a byte and
            // leftover bits carry over. Higher bits lost to int overflow are never read, because
            // at most 20 low bits matter. Sixteen characters give 80 bits, or 10 bytes, and
            // trailing bits short of a byte are dropped.
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                raw.add((byte) ((buffer >> bits) & 0xFF));
            }
        }
        final byte[] key = new byte[raw.size()];
        int k = 0;
        for (final java.util.Iterator it = raw.iterator(); it.hasNext(); ++k) key[k] = ((Number) it.next()).byteValue();

        final String macAlgorithm =
                totp.algorithm.equals("SHA256") ? "HmacSHA256"
                        : totp.algorithm.equals("SHA512") ? "HmacSHA512"
                        : "HmacSHA1";
        final javax.crypto.Mac mac = javax.crypto.Mac.getInstance(macAlgorithm);
        // An empty secret produces an empty key, which SecretKeySpec rejects with
        // IllegalArgumentException.
        mac.init(new SecretKeySpec(key, macAlgorithm));
        final byte[] hash = mac.doFinal(counterBytes);

        // The low nibble of the last byte picks a start from 0 to 15. offset + 3 stays within even
        // the 20-byte SHA1 result.
        final int offset = hash[hash.length - 1] & 0x0F;
        // Masking the top byte with 0x7F clears the sign bit, so binCode is a non-negative 31-bit
        // value. For offset 10, bytes 10–13 form the number.
        final int binCode = ((hash[offset] & 0x7F) << 24)
                | ((hash[offset + 1] & 0xFF) << 16)
                | ((hash[offset + 2] & 0xFF) << 8)
                | (hash[offset + 3] & 0xFF);
        // The modulus is 10^digits (up to 10^8 for 8 digits). It is built as a long, so binCode %
        // modulus keeps the low decimal digits.
        long modulus = 1;
        for (int d = 0; d < totp.digits; d++) modulus *= 10;
        // binCode % 10^digits may have fewer digits than required, e.g. 42 for a 6-digit code, so
        // it is padded with leading zeros to that width.
        return StringsKt.padStart(String.valueOf(binCode % modulus), totp.digits, '0');
    }

    public static Intent authUriIntent(final Context context, final String uri) {
        // The explicit component always targets the auth activity. The URI tells it what was
        // requested.
        Intent intent = new Intent(context, PearlPassAuthActivity.class)
                .setAction("android.intent.action.VIEW")
                .setData(Uri.parse(uri))
                .addFlags(0x50800000); // NEW_TASK | NO_HISTORY | EXCLUDE_FROM_RECENTS
        return intent;
    }

    /** Open the vault and unlock. */
    public static Intent unlockIntent(final Context context) {
        // Uses the same activity and flags as a fill. This intent differs by its unlock URI and a
        // FILL_KIND extra of "unlock".
        return authUriIntent(context, "pearlpass-auth://unlock")
                .putExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND", "unlock");
    }

    /**
     * Intent that opens the auth activity to fill one entry into the given
     * fields (pairs of autofill id and field kind). Bits 0x10 and 0x20 of
     * defaultsMask select the defaults for countryCode and maxLengths.
     */
    public static Intent fillIntent(
            final Context context,
            final String entryId,
            final String fillKind,
            final ArrayList fields,
            boolean countryCode,
            final ArrayList maxLengths,
            final int defaultsMask) {
        // lengths is held as Object so that the mask branch below can swap in a Kotlin empty list.
        Object lengths = maxLengths;
        final int CANCELED = PearlPassAuthActivity.CANCELED_RESULT;
        // Mask bits override the arguments: 0x10 forces countryCode to false, and 0x20 replaces
        // maxLengths with an empty list.
        if ((defaultsMask & 0x10) != 0) {
            countryCode = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            lengths = CollectionsKt.emptyList();
        }
        // entryId and fillKind go into the URI path as given, without encoding, and are repeated
        // as extras.
        final Intent intent = new Intent(context, PearlPassAuthActivity.class)
               .setAction("android.intent.action.VIEW")
               .setData(Uri.parse("pearlpass-auth://fill/" + (fillKind) + "/" + (entryId)))
               .addFlags(0x50800000) // NEW_TASK | NO_HISTORY | EXCLUDE_FROM_RECENTS
               .putExtra("com.cylenia.pearlpass.pearlpass.ENTRY_ID", entryId)
               .putExtra("com.cylenia.pearlpass.pearlpass.FILL_KIND", fillKind)
               .putExtra("com.cylenia.pearlpass.pearlpass.COUNTRY_CODE", countryCode);
        // The pairs are split into two lists in the same order. Index i of FIELD_IDS and index i
        // of FIELD_KINDS describe the same field.
        final ArrayList<AutofillId> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (int i = 0; i < fields.size(); i++) {
            ids.add((AutofillId) ((Pair) fields.get(i)).getFirst());
        }
        intent.putParcelableArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_IDS",
                new ArrayList<>(ids));
        // Each kind is stored as its enum constant name.
        final ArrayList<String> kinds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (int i = 0; i < fields.size(); i++) {
            kinds.add(((FieldKind) ((Pair) fields.get(i)).getSecond()).name());
        }
        intent.putStringArrayListExtra("com.cylenia.pearlpass.pearlpass.FIELD_KINDS",
                new ArrayList<>(kinds));
        final Collection lengthCollection = (Collection) lengths;
        // The max-length array is attached only when non-empty. With mask bit 0x20 set it is never
        // attached.
        if (!lengthCollection.isEmpty()) {
            intent.putExtra("com.cylenia.pearlpass.pearlpass.FIELD_MAXLEN", CollectionsKt.toIntArray(lengthCollection));
        }
        return intent;
    }

}
