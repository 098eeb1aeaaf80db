/*
 * Encodes a string in fixed 245-byte blocks: the text's bytes are cut into chunks, each chunk goes
 * through ClientEncoder.a into a 256-byte buffer, and the byte counts it returns decide what is
 * appended, in order, to one output array.
 */
package com.alvoto.ctp.info;

import com.alvoto.ctp.clientencode.ClientEncoder;

import java.io.ByteArrayOutputStream;

class BlockEncoder {
    private static int blockSize = 245;

    public static byte[] encode(String text, int encodeKey) {
        byte[] sourceArray = text.getBytes();
        int srcCount = sourceArray.length;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // Example: 500 bytes give chunks at offsets 0, 245 and 490. The last chunk copies 10
            // bytes and leaves 235 zeros, yet it is still passed with length 245. Empty text skips
            // the loop and returns an empty array, and any exception returns null.
            for (int index = 0; srcCount - index > 0; index += blockSize) {
                byte[] buff = new byte[blockSize];
                byte[] encodeBuff = new byte[256];
                int encodeLengt = 0;

                if (srcCount - index > blockSize) {
                    System.arraycopy(sourceArray, index, buff, 0, blockSize);
                    encodeLengt = ClientEncoder.a(buff, blockSize, encodeBuff, encodeKey);
                } else {
                    System.arraycopy(sourceArray, index, buff, 0, srcCount - index);
                    encodeLengt = ClientEncoder.a(buff, blockSize, encodeBuff, encodeKey);
                }

                out.write(encodeBuff, 0, encodeLengt);
            }

            out.close();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getEncodedLength(byte[] bs) {
        return ClientEncoder.a(bs);
    }
}
