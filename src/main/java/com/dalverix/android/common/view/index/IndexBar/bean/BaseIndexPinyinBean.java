/*
 * Holds the tag and pinyin that IndexBarDataHelperImpl writes back into each item, which IndexBar
 * and SuspensionDecoration later read. The tag is also the suspension tag, so the list titles and
 * the index column always use the same group names.
 */
package com.dalverix.android.common.view.index.IndexBar.bean;

import com.dalverix.android.common.view.index.suspension.ISuspensionInterface;

import java.io.Serializable;

/**
 * Base of the items that an IndexBar indexes and a SuspensionDecoration groups. A subclass names
 * the text to index in getTarget(); the index helper then fills in its pinyin (one capital letter
 * per character) and its index tag (the first letter, or "#" when it is not A-Z). Items that
 * return false from isNeedToPinyin keep the tag they were given, e.g. "热" for a hot list at the
 * top, and stay in front when the list is sorted.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface, Serializable {

    /**
     * Letter (or other short text) of the group the item belongs to.
     */
    private String baseIndexTag;
    /**
     * Pinyin of getTarget(), used for sorting.
     */
    private String baseIndexPinyin;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * Both setters return this so calls can be chained; the helper ignores the returned value.
     */
    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * Whether the tag and pinyin are computed from getTarget().
     */
    public boolean isNeedToPinyin() {
        // A subclass that returns false is skipped by convert and fillInexTag, so its pinyin stays
        // as set; the sort comparator returns before reading it.
        return true;
    }

    /**
     * The text that is indexed and sorted.
     */
    public abstract String getTarget();

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // Returns the tag field directly, so an item whose tag is still null gets no title from
        // SuspensionDecoration.
        return baseIndexTag;
    }
}
