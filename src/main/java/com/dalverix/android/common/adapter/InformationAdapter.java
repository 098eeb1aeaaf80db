/*
 * Shows news items as swipeable rows with a title, author, thumbnail and a release time that shows
 * only the clock time for today's items and the date otherwise. In collection mode a management
 * mode can be switched on, which shows a checkbox on each row and turns swiping off. The
 * isSelected map then records marks by list position, and all, inverse, cancel and getSelectedItem
 * read or change it, reporting to the OnClickListener whether every item is marked. setListener
 * must be called before all, inverse or cancel, since each of them calls the listener. The adapter
 * also listens to each row's SwipeLayout and remembers the open one, so opening another row or
 * tapping a row closes it.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalverix.android.common.R;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsBean;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯
 */
public class InformationAdapter extends CommonAdapter<NewsBean> implements SwipeLayout.SwipeListener {
    /**
     * The row last reported open by onOpen; null until a row has been opened.
     */
    private SwipeLayout swipeLayout;
    /**
     * This adapter's selection marks. Keys are list positions, not news IDs.
     */
    public HashMap<Integer, Boolean> isSelected;
    /**
     * Fixed at construction; only collection lists can swipe or enter management mode.
     */
    private boolean isCollection;
    /**
     * When true, row taps toggle the position's mark instead of going to the item click listener.
     */
    private boolean isManagement;
    private OnClickListener listener;

    public void init() {
        isSelected = new HashMap<>();
    }

    /**
     * Resets every position's mark to false and rebinds all rows, so entering or leaving
     * management mode starts with nothing marked.
     */
    public void setManagement(boolean isManagement) {
        this.isManagement = isManagement;
        // 初始化数据
        for (int i = 0; i < mDatas.size(); i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public InformationAdapter(Context context, List<NewsBean> datas, boolean isCollection) {
        super(context, R.layout.item_information, datas);
        this.isCollection = isCollection;
        init();
    }

    @Override
    protected void convert(final ViewHolder holder, final NewsBean bean, final int position, List<Object> payloads) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // 示例数据： 2021-11-03 11:49:00
        String str = bean.getReleaseTime().trim();
        // Splits on a single space into date and time parts.
        String[] split = str.split(" ");
        String date = split[0].trim();
        // A release time without a space, such as a bare date, shows 00:00 as its time.
        String time = split.length > 1 ? split[1].trim() : "00:00";

        holder.setText(R.id.tv_content, bean.getAuthor());
        // For an item released today the time part is shown, otherwise the date part.
        if (DateUtils.isDateEqualToday(date)) {
            holder.setText(R.id.tv_time, time);
        } else {
            holder.setText(R.id.tv_time, date);
        }

        FrescoUtils.showThumb((SimpleDraweeView) holder.getView(R.id.sdv_view), bean.getCoverImgUrl(), 100, 60);
        LinearLayout llView = holder.getView(R.id.ll_view);
        final SwipeLayout slLayout = holder.getView(R.id.sl_layout);
        final AppCompatCheckBox cbCheck = holder.getView(R.id.cb_check);
        TextView tvSwipe = holder.getView(R.id.tv_swipe);
        // Swipe is on only in collection mode outside management mode, and tvSwipe is hidden in
        // every branch.
        if (isCollection) {
            if (isManagement) {
                cbCheck.setVisibility(View.VISIBLE);
                slLayout.setSwipeEnabled(false);
            } else {
                slLayout.setSwipeEnabled(true);
                cbCheck.setVisibility(View.GONE);
            }
            tvSwipe.setVisibility(View.GONE);
        } else {
            slLayout.setSwipeEnabled(false);
            tvSwipe.setVisibility(View.GONE);
        }
        // The adapter itself listens to each bound swipe layout, so onStartOpen and onOpen can
        // track which row is open.
        slLayout.addSwipeListener(this);
        // 复用解决办法
        if (isSelected != null && isSelected.size() > 0 && isSelected.size() > position) {
            // Restores the checkbox and the row's selected state from the map, because a recycled
            // row would otherwise keep the marks of the item it showed before.
            cbCheck.setChecked(isSelected.get(position));
            holder.itemView.setSelected(isSelected.get(position));
        }
        llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeItem();
                // Acts only if this row is closed; closeItem first closes the row that was open
                // before.
                if (slLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    if (isManagement) {
                        inverse(position);
                        cbCheck.setChecked(isSelected.get(position));
                    }else {
                        // Outside management mode a tap goes to the item click listener held by
                        // the base adapter.
                        mOnItemClickListener.onItemClick(v, holder, position);
                    }
                }
            }
        });

        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inverse(position);
            }
        });
        tvSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the news ID to the listener as a string, made by joining it with an empty
                // string.
                listener.onClick(v, bean.getNewId() + "", position);
            }
        });
    }

    /**
     * Marks every position, rebinds all rows and tells the listener that everything is now marked.
     */
    public void all() {
        // 初始化数据
        for (int i = 0; i < mDatas.size(); i++) {
            isSelected.put(i, true);
        }
        notifyDataSetChanged();
        listener.isAll(true);
    }

    /**
     * Flips the mark at position, then tells the listener whether every mark is now true. Example:
     * marks true,false,true with position 1 become true,true,true and isAll(true) is reported.
     */
    public void inverse(int position) {
        // Fills in false for every position missing from the map, so the lookup below has an
        // entry.
        if (isSelected == null || isSelected.size() < mDatas.size()) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (!isSelected.containsKey(i)) {
                    isSelected.put(i, false);
                }
            }
        }
        // Toggles the mark; unlike all and cancel this does not rebind rows, so callers update the
        // checkbox themselves.
        if (isSelected.get(position)) {
            isSelected.put(position, false);
        } else {
            isSelected.put(position, true);
        }

        boolean isALl = true;
		// Walks keys 0 to size-1, so all is true only when every recorded position is marked.
		for (int i = 0; i < isSelected.size(); i++) {
            if (!isSelected.get(i)) {
                isALl = false;
                break;
            }
        }
        listener.isAll(isALl);
    }

    /**
     * Clears the marks for positions inside the data list, rebinds the rows and reports
     * isAll(false).
     */
    public void cancel() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSelected.get(i)) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
        listener.isAll(false);
    }

    public void closeItem() {
        if (swipeLayout != null) {
            swipeLayout.close();
        }
    }

    /**
     * Maps each marked position to its news ID as a string; marks at 0 and 2 over items with IDs 7
     * and 9 give {0:"7", 2:"9"}.
     */
    public Map<Integer, String> getSelectedItem() {
        Map<Integer, String> check = new HashMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSelected.get(i)) {
                check.put(i, mDatas.get(i).getNewId() + "");
            }
        }
        return check;
    }

    /**
     * Clears only the mark; the item stays in mDatas and the rows are not rebound.
     */
    public void remove(int position) {
        isSelected.put(position, false);
    }

    /**
     * When a different row starts to open, the row last recorded by onOpen is closed.
     */
    @Override
    public void onStartOpen(SwipeLayout layout) {
        if (swipeLayout != null && swipeLayout != layout)
            swipeLayout.close();
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        // Remembers the opened row for closeItem and onStartOpen.
        swipeLayout = layout;
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
        // Resets the third bottom view, index 2, to the delete label when a row closes; the row
        // must have at least three bottom views.
        View bottom = layout.getBottomViews().get(2);
        if (bottom instanceof TextView) {
            ((TextView) bottom).setText(mContext.getString(R.string.text_shanchu));
        }
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

    /**
     * Host callbacks: onClick passes a news ID as a string together with its position, and isAll
     * says whether every position is now marked.
     */
    public interface OnClickListener {
        void onClick(View v, String id, int position);

        void isAll(boolean isAll);
    }
}
