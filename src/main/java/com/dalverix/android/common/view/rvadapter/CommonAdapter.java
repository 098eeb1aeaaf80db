/*
 * Adapter with one layout for data rows, plus an optional header and footer that take over
 * position 0 and the last position of the same data list. getItemViewType tells the three kinds
 * apart by position, and onCreateViewHolder inflates the matching layout. onBindViewHolder sends
 * the header and footer to their Convert and every other row to the subclass's convert.
 * addHeaderView and addFooterView only set fields and do not notify, so rows already bound keep
 * their old type until the adapter is notified.
 */
package com.dalverix.android.common.view.rvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Single-layout list adapter: every data row is inflated from layoutId and bound in convert.
 * <p>
 * A header and a footer take the first and the last position of the data list: the caller keeps
 * a placeholder element there (MarketListView puts null at index 0 for the header and at the end
 * for the footer), so adapter positions and list indexes stay the same. Those positions are
 * inflated from the header or footer layout and bound through their Convert with the object given
 * to addHeaderView or addFooterView.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * The view type values only need to differ from each other; RecyclerView uses them to keep
     * holders of different layouts apart in its recycle pool.
     */
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_HEADER = 100000;
    private static final int ITEM_TYPE_FOOTER = 200000;

    protected int mLayoutId;
    protected LayoutInflater mInflater;

    /**
     * There is no removal method, so once addHeaderView has run, hasHeader stays true for the
     * adapter's life.
     */
    private boolean hasHeader;
    private Object headerData;
    private int headerLayoutId;
    private Convert headerConvert;

    private boolean hasFooter;
    private Object footerData;
    private int footerLayoutId;
    private Convert footerConvert;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    /**
     * Binds one data row; payloads is empty for a full bind and holds the notifyItemChanged
     * payloads for a partial one.
     */
    protected abstract void convert(ViewHolder holder, T t, int position, List<Object> payloads);

    /**
     * Replaces the data list; the caller notifies the adapter.
     */
    public void setDatas(List<T> datas) {
        // getItemCount and binding read this list directly, so the header and footer placeholders
        // must be included in the new list as well.
        this.mDatas = datas;
    }

    public void addHeaderView(Object data, int layoutId, Convert convert) {
        hasHeader = true;
        headerData = data;
        headerLayoutId = layoutId;
        headerConvert = convert;
    }

    public void addFooterView(Object data, int layoutId, Convert convert) {
        hasFooter = true;
        footerData = data;
        footerLayoutId = layoutId;
        footerConvert = convert;
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    private boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    /**
     * The header check wins when both would sit at position 0, so with a single item and both set,
     * that item is the header. Example: with 5 items the footer is position 4. An empty list has
     * count 0, so no position matches.
     */
    private boolean isFooterPosition(int position) {
        return hasFooter && position == getItemCount() - 1 && !isHeaderPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return ITEM_TYPE_HEADER;
        }
        if (isFooterPosition(position)) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return ViewHolder.createViewHolder(mContext, parent, headerLayoutId);
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return ViewHolder.createViewHolder(mContext, parent, footerLayoutId);
        }
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Only data rows get click listeners; header and footer holders never report to
        // OnItemClickListener.
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A full bind goes through the payload version with an empty list, so convert and both
        // Converts always receive a non-null payloads list.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position)) {
            if (headerConvert != null) {
                headerConvert.convert(holder, headerData, position, payloads);
            }
            // Returning here means the placeholder element at this index is never passed to the
            // subclass's convert.
            return;
        }
        if (isFooterPosition(position)) {
            if (footerConvert != null) {
                footerConvert.convert(holder, footerData, position, payloads);
            }
            return;
        }
        // The adapter position indexes mDatas directly, which is correct only because the header
        // placeholder occupies index 0.
        convert(holder, mDatas.get(position), position, payloads);
    }

    /**
     * Binds a header or footer view.
     */
    public interface Convert {
        void convert(ViewHolder holder, Object item, int position, List<Object> payloads);
    }
}
