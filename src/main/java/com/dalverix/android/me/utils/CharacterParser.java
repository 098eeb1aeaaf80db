/*
 * getSelling walks the text one char at a time. Characters outside the basic CJK range are left
 * alone, and each one inside it goes to toPinyin. toPinyin prefers the ICU transliterator built in
 * the constructor and falls back to initialLetter. initialLetter maps the character's GB2312 code
 * to an initial through the two parallel tables. A character neither way can place is kept
 * unchanged.
 */
package com.dalverix.android.me.utils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Turns Chinese characters into pinyin so lists can be searched by typing pinyin, e.g. "中国"
 * becomes "zhongguo". Other characters are kept as they are.
 * <p>
 * From Android 10 the platform's ICU "Han-Latin" transliteration gives the full syllables. Older
 * systems have no such service, and there each common character (GB2312 level 1, which is ordered
 * by pinyin) gives its initial letter only, found from the GB2312 code ranges of the letters.
 */
public class CharacterParser {

    /**
     * First GB2312 area-position code of each initial letter below (no pinyin starts with i, u or
     * v); the last value ends level 1.
     */
    private static final int[] SECTION_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There is one letter per range, so this table has one entry fewer than SECTION_START. Letter
     * i covers codes from SECTION_START[i] up to, but not including, SECTION_START[i + 1].
     */
    private static final char[] SECTION_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * This is null below Android 10 or when the transform is unavailable; toPinyin then uses the
     * GB2312 tables.
     */
    private Transliterator transliterator;

    public CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Han-Latin gives pinyin with tone marks, Latin-ASCII strips the marks and Lower
                // lowercases the result, so one character yields plain letters.
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            } catch (IllegalArgumentException e) {
                transliterator = null;
            }
        }
    }

    /**
     * The text with every Chinese character replaced by its lowercase pinyin, syllables joined
     * without spaces.
     */
    public String getSelling(String text) {
        if (text == null) {
            // A null text gives an empty string rather than an exception.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isChinese(c)) {
                sb.append(toPinyin(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isChinese(char c) {
        // This is the basic CJK Unified Ideographs block. Extension blocks and surrogate halves
        // fall outside it and pass through unchanged.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    private String toPinyin(char c) {
        if (transliterator != null) {
            String pinyin = transliterator.transliterate(String.valueOf(c)).trim();
            if (!pinyin.isEmpty()) {
                // Lowercasing with Locale.US keeps the device locale from changing the letters.
                return pinyin.toLowerCase(Locale.US);
            }
        }
        char letter = initialLetter(c);
        // A letter of 0 means no initial was found, so the character itself is returned.
        return letter == 0 ? String.valueOf(c) : String.valueOf(letter);
    }

    private static char initialLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // A character GB2312 cannot encode becomes a single replacement byte, so fewer than two
        // bytes means there is no mapping.
        if (bytes.length < 2) {
            return 0;
        }
        // Each GB2312 byte lies 160 above its area or position number. For example, bytes 0xB0
        // 0xA1 give (176 − 160) × 100 + (161 − 160) = 1601.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        // Codes below the first start, or at or past the closing boundary, lie outside level 1 and
        // get no letter.
        if (code < SECTION_START[0] || code >= SECTION_START[SECTION_START.length - 1]) {
            return 0;
        }
        for (int i = 0; i < SECTION_LETTER.length; i++) {
            // i + 1 stays within SECTION_START because that table has one more entry than
            // SECTION_LETTER. For example, code 1601 falls in the range from 1601 up to 1637 and
            // gives 'a'.
            if (code >= SECTION_START[i] && code < SECTION_START[i + 1]) {
                return SECTION_LETTER[i];
            }
        }
        return 0;
    }
}
