/*
 * Turns the text of each item into a string of capital initials, derives a one-letter group tag
 * from it, and sorts the list. sortSourceDatas runs convert, then fillInexTag, then the sort,
 * because the comparator reads both values. Chinese characters are mapped through their GB2312
 * area/position code into the SECTION_START ranges. getSortedIndexDatas then reads the groups off
 * the sorted list.
 */
package com.dalverix.android.common.view.index.IndexBar.helper;

import com.dalverix.android.common.view.index.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills in and sorts the index data of BaseIndexPinyinBean lists.
 * <p>
 * The pinyin of a text is one capital letter per character: ASCII letters stand for themselves,
 * common Chinese characters (GB2312 level 1, which is ordered by pronunciation) give the initial
 * of their reading, and everything else gives "#".
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    /**
     * GB2312 level-1 area/position codes where each initial starts (no words start with I, U or V).
     */
    private static final int[] SECTION_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There is one fewer letter than start codes, because the last start only closes the final
     * range; letter i covers codes from SECTION_START[i] up to, but not including, SECTION_START[i
     * + 1]. For example, code 1700 lies in 1637..1832 and gives 'B'.
     */
    private static final char[] SECTION_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /**
     * This is null when the platform lacks the charset, and every non-ASCII character then becomes
     * '#'.
     */
    private static final Charset GB2312 = findGb2312();

    private static Charset findGb2312() {
        try {
            return Charset.forName("GB2312");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Computes the pinyin and the tag of every item that asks for them.
     */
    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget();
                StringBuilder pinyin = new StringBuilder();
                // A null target leaves an empty pinyin, which fillInexTag turns into "#".
                if (target != null) {
                    for (int i = 0; i < target.length(); i++) {
                        pinyin.append(initialOf(target.charAt(i)));
                    }
                }
                bean.setBaseIndexPinyin(pinyin.toString());
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = bean.getBaseIndexPinyin();
                // A null pinyin only occurs if fillInexTag runs before convert; it becomes "#", as
                // an empty one does.
                String tag = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                // convert only produces A-Z or '#', so the regex check matters only for pinyin set
                // by other code.
                bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
            }
        }
        return this;
    }

    /**
     * Fills in the index data, then sorts: items that keep their own tag first (in their order),
     * then by pinyin, with the "#" group last.
     */
    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, (lhs, rhs) -> {
            boolean lPinyin = lhs.isNeedToPinyin();
            boolean rPinyin = rhs.isNeedToPinyin();
            if (!lPinyin || !rPinyin) {
                // Collections.sort is stable, so items that keep their own tags compare equal and
                // keep their given order. Mixed with a pinyin item, the hand-tagged item always
                // sorts first.
                return lPinyin == rPinyin ? 0 : (lPinyin ? 1 : -1);
            }
            boolean lOther = "#".equals(lhs.getBaseIndexTag());
            boolean rOther = "#".equals(rhs.getBaseIndexTag());
            if (lOther != rOther) {
                return lOther ? 1 : -1;
            }
            // The pinyin is non-null here because convert set it for every item that reaches this
            // line. Equal initials, such as two names both giving "ZS", fall back to comparing the
            // raw text by char value.
            int result = lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            if (result == 0) {
                String l = lhs.getTarget() == null ? "" : lhs.getTarget();
                String r = rhs.getTarget() == null ? "" : rhs.getTarget();
                result = l.compareTo(r);
            }
            return result;
        });
        return this;
    }

    /**
     * Adds to targets each tag of sourceDatas not yet in it, in list order.
     */
    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> targets) {
        if (sourceDatas == null || targets == null) {
            return this;
        }
        // Distinct tags are collected first, in list order, so on a sorted list they come out in
        // group order. Tags already in targets are not added a second time.
        List<String> tags = new ArrayList<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        for (String tag : tags) {
            if (!targets.contains(tag)) {
                targets.add(tag);
            }
        }
        return this;
    }

    private static char initialOf(char c) {
        // ASCII letters are upper-cased; digits, spaces and punctuation become '#'.
        if (c < 128) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? upper : '#';
        }
        if (GB2312 == null) {
            return '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A character that GB2312 cannot encode comes back as a single replacement byte, so a
        // result shorter than two bytes means "not a Chinese character".
        if (bytes.length < 2) {
            return '#';
        }
        // Each byte minus 160 gives the area and the position. For example, bytes 0xB0 0xA1 give
        // (176 - 160) * 100 + (161 - 160) = 1601, the first start code, so the result is 'A'.
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        // Codes below the first start (symbol areas) or at or above the last one (outside level 1)
        // have no initial and become '#'.
        if (code < SECTION_START[0] || code >= SECTION_START[SECTION_START.length - 1]) {
            return '#';
        }
        for (int i = 0; i < SECTION_LETTER.length; i++) {
            if (code >= SECTION_START[i] && code < SECTION_START[i + 1]) {
                return SECTION_LETTER[i];
            }
        }
        return '#';
    }
}
