/*
 * Section entry for TradeCalendarSectionAdapter: one untyped object that the adapter casts
 * according to isHeader, plus a public isShare flag that decides whether the header may show its
 * share icon.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class TradeCalentarSection extends JSectionEntity {
    private Object object;
    private boolean isHeader;
    public boolean isShare;

    public TradeCalentarSection(boolean isHeader, Object object, boolean isShare) {
        this.isHeader = isHeader;
        this.object = object;
        this.isShare = isShare;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
