/*
 * Holds one entry of the indexed area-code list: getTarget hands the name to the pinyin base
 * class, and isNeedToPinyin tells that base class whether to derive the index tag from the name or
 * keep the tag already set.
 */
package com.dalverix.android.common.businessmodel.beans;

import com.dalverix.android.common.view.index.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A country or region with its dialling code, as listed by the area-code picker (for example
 * "中国 +86"). Entries of the hot list at the top keep the index tag they were given instead of
 * one taken from the pinyin of their name.
 */
public class AreaBean extends BaseIndexPinyinBean {

    private String area;
    private boolean isTop;

    public AreaBean(String area) {
        this.area = area;
    }

    public AreaBean(String area, boolean isTop) {
        this.area = area;
        this.isTop = isTop;
    }

    public String getArea() {
        return area;
    }

    /**
     * The text the index bar turns into pinyin and the search filter matches.
     */
    @Override
    public String getTarget() {
        return area;
    }

    @Override
    public boolean isNeedToPinyin() {
        // False only for hot-list entries; the one-argument constructor leaves isTop false, so
        // those entries always get a pinyin tag.
        return !isTop;
    }
}
