/*
 * Stateless static helpers: one reads a frame's length prefix from raw bytes, and two read text
 * leniently, as a blank check or a number that falls back to 0.
 */
package com.drateren;

import java.nio.ByteBuffer;

/**
 * Helpers of the socket feeds and the wire beans.
 */
public class Utils {

    /**
     * The length at the start of a received frame: the first four bytes, big-endian. It counts
     * the bytes after the eight-byte frame header.
     */
    public static int byteArrayToInt(byte[] b) {
        // ByteBuffer reads big-endian by default, so bytes 00 00 01 04 give 260. An array shorter
        // than four bytes throws IndexOutOfBoundsException.
        return ByteBuffer.wrap(b, 0, 4).getInt();
    }

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The number in str, or 0 when str is empty or not a number.
     */
    public static double stringToDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
