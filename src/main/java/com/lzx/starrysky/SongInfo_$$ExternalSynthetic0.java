/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.lzx.starrysky;

public class SongInfo_$$ExternalSynthetic0 {
}
