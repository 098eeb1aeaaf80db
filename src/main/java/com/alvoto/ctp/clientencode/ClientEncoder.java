/*
 * Turns terminal information into RSA-encoded blocks for the collection key. getKey builds the
 * public key once from the hex modulus and exponent and caches it in key1. The four-argument a
 * encodes one slice of up to 245 bytes into a 256-byte block. The one-argument a gives the total
 * encoded size when a whole buffer is cut into such slices, so a caller can size its output before
 * calling the encoding a once per slice. Failures come back as -1 or null and are never thrown.
 */
package com.alvoto.ctp.clientencode;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Encodes the collected terminal information block by block with the collection public key:
 * RSA 2048 with PKCS#1 v1.5 padding, so each block of at most 245 bytes becomes one encoded
 * block of 256 bytes. Only the holder of the matching private key (the futures company side)
 * can read the information back. The key is chosen by its version number (encodeKey).
 */
public class ClientEncoder {
    /**
     * Bytes of one encoded block (2048-bit modulus).
     */
    private static final int ENCODED_BLOCK = 256;
    /**
     * Most bytes one block can take: the block less the 11 bytes of padding.
     */
    private static final int PLAIN_BLOCK = ENCODED_BLOCK - 11;

    /**
     * Collection public key, version 1: modulus (hex) and public exponent.
     */
    private static final String KEY1_MODULUS =
            "90F17C0516D78BD7F88C0360F44F746EBCBA5E08371F36898652AE433ACF9BCD"
            + "AF24BA91D9FCC3D7AACAD6EA464BE577366B9EC2B734F797CF22FE3FD81CB24B"
            + "8379CD028DFCE2E16298BAFB351CA23C880744C5DA68995BC304F382A8B6BDBC"
            + "6FA6BAFCDC973B015747F7F8C7326B45B74869B1450A84A389204AF45054FB7E"
            + "B93EE698E7FBBBA9DB9AD71A4CCE3D1A4822D8F9417766F4259F0173CFFFE596"
            + "2B749F2A98FC8211A1777D3481C7EAEB5DF803834120841D8B23AE1409B92954"
            + "17031AD628F0346E196B51733E3A4174FAD91B9325D561BE2EECEA1BC350E290"
            + "2F2D07C4D1673915330FECB7FA074F6969E14E293EADA2B1EFC7870881DAE1E1";
    private static final String KEY1_EXPONENT = "10001";

    /**
     * Built lazily by getKey under the class lock and kept for the life of the process; after a
     * failed build it stays null, so the next call tries again.
     */
    private static PublicKey key1;

    /**
     * Encodes the first len bytes of src into dest.
     *
     * @param src       source bytes
     * @param len       how many bytes of src to encode, at most 245
     * @param dest      receives the encoded block, at least 256 bytes long
     * @param encodeKey version of the collection key
     * @return the number of bytes written to dest, or -1 when the key version is unknown, the
     * arguments do not fit or encoding fails
     */
    public static int a(byte[] src, int len, byte[] dest, int encodeKey) {
        // All argument checks run before any key or cipher work. A len of 0 passes them and still
        // yields a full 256-byte block.
        if (src == null || dest == null || len < 0 || len > PLAIN_BLOCK || len > src.length
                || dest.length < ENCODED_BLOCK) {
            return -1;
        }
        PublicKey key = getKey(encodeKey);
        if (key == null) {
            return -1;
        }
        try {
            // A new Cipher is made on every call, so concurrent callers share no cipher state;
            // only the cached key is shared.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encoded = cipher.doFinal(src, 0, len);
            // Only the first encoded.length bytes of dest are written; anything after byte 256
            // keeps its old contents.
            System.arraycopy(encoded, 0, dest, 0, encoded.length);
            return encoded.length;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Length of the encoding of bs when it is encoded in blocks of 245 bytes.
     */
    public static int a(byte[] bs) {
        if (bs == null || bs.length == 0) {
            return 0;
        }
        // Rounds up to whole blocks. For 500 bytes, (500 + 244) / 245 = 3 blocks, giving 768.
        // Exactly 245 bytes gives 1 block (256), and 246 bytes gives 2 blocks (512).
        return (bs.length + PLAIN_BLOCK - 1) / PLAIN_BLOCK * ENCODED_BLOCK;
    }

    private static synchronized PublicKey getKey(int encodeKey) {
        // Any version number other than 1 gives a null key, so the encoding a returns -1.
        if (encodeKey != 1) {
            return null;
        }
        if (key1 == null) {
            try {
                RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(KEY1_MODULUS, 16),
                        new BigInteger(KEY1_EXPONENT, 16));
                key1 = KeyFactory.getInstance("RSA").generatePublic(spec);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return key1;
    }
}
