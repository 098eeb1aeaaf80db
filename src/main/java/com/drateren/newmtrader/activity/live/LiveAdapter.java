/*
 * Binds live-session records to list rows in one of two modes fixed at construction. Collection
 * mode gives swipe-to-reveal actions and optional checkbox selection. The other mode shows sign-up
 * counts and live or playback icons. Selection lives in the static isSelected map from row
 * position to flag: setManagement, all, inverse, cancel and remove change it, getSelectedItem
 * reads it, and all, inverse and cancel report the all-selected state through
 * OnClickListener.isAll. The adapter also listens to each row's SwipeLayout, so starting to open
 * one row closes the row that was recorded as open before it.
 */
package com.drateren.newmtrader.activity.live;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.LiveRecordBean;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drateren.newmtrader.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveAdapter extends CommonAdapter<LiveRecordBean.RecordsBean> implements SwipeLayout.SwipeListener {

    /**
     * Static, so every LiveAdapter instance shares one map, and each constructor replaces it
     * through init(). Keys are row positions 0 to size-1 once setManagement or all has filled
     * them.
     */
    public static HashMap<Integer, Boolean> isSelected;
    /**
     * Receives delete-button taps and the all-selected state; all, inverse, cancel and the
     * delete-button handler call it without a null check, so it must be set first.
     */
    private OnClickListener listener;
    /**
     * Only read in collection mode, where true shows the checkboxes and disables swiping.
     */
    private boolean isManagement;
    private boolean isCollection;
    /**
     * The row most recently fully opened, set in onOpen and read by onStartOpen and closeItem.
     */
    private SwipeLayout swipeLayout;


    /**
     * Calling this again drops every selection flag for all adapters, because the map is shared.
     */
    public void init() {
        isSelected = new HashMap<>();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Entering or leaving management mode resets every current row's flag to false and rebinds all
     * rows so checkbox visibility follows the mode.
     */
    public void setManagement(boolean management) {
        isManagement = management;
        for (int i = 0; i < mDatas.size(); i++) {
            isSelected.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * isConllection picks the display mode for the adapter's whole lifetime, since no setter
     * changes it.
     */
    public LiveAdapter(Context context, List<LiveRecordBean.RecordsBean> datas, boolean isConllection) {
        super(context, R.layout.item_live, datas);
        this.isCollection = isConllection;
        init();
    }

    @Override
    protected void convert(ViewHolder holder, LiveRecordBean.RecordsBean liveRecordBeans, int position, List<Object> payloads) {

        final AppCompatCheckBox cbCheck = (AppCompatCheckBox) holder.getView(R.id.cb_check);
        SwipeLayout slLayout = holder.getView(R.id.sl_layout);
        LinearLayout llayout = holder.getView(R.id.ll_view);
        TextView tv_join_number = holder.getView(R.id.tv_join_number);
        TextView tv_join = holder.getView(R.id.tv_join);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_time = holder.getView(R.id.iv_time);

        // Restores the checkbox only when a flag exists for this position. With an empty map, the
        // recycled view keeps whatever checked state it last had.
        if (isSelected != null && isSelected.size() > 0 && isSelected.size() > position) {
            if (isSelected.get(position) != null) {
                cbCheck.setChecked(isSelected.get(position));
                holder.itemView.setSelected(isSelected.get(position));
            }
        }
        llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row tap first closes the row recorded as open. The item click is forwarded
                // only if this row's swipe layout then reports Close.
                closeItem();

                if (slLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });

        /**
         * the view to select or cancel
         */
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox toggles its own checked state on click, so inverse only updates the
                // map and does not rebind.
                inverse(position);
            }
        });
        AppCompatTextView tv_swipe = holder.getView(R.id.tv_swipe);
        // Makes this adapter receive open and close events from the row's swipe layout.
        slLayout.addSwipeListener(this);
        SimpleDraweeView sdv_image = (SimpleDraweeView) holder.getView(R.id.iv_background);
        Uri uri = Uri.parse(liveRecordBeans.getCoverImgUrl());
        sdv_image.setImageURI(uri);

        // Collection rows show the swipe action and the bare title, and hide the join count and
        // sign-up label.
        if (isCollection) {
            if (isManagement) {
                cbCheck.setVisibility(View.VISIBLE);
                slLayout.setSwipeEnabled(false);
            } else {
                slLayout.setSwipeEnabled(true);
                cbCheck.setVisibility(View.GONE);
            }
            tv_swipe.setVisibility(View.VISIBLE);
            tv_join.setVisibility(View.GONE);
            holder.setText(R.id.tv_title, liveRecordBeans.getTitle());
            tv_join_number.setVisibility(View.GONE);
        } else {
            tv_swipe.setVisibility(View.GONE);
            cbCheck.setVisibility(View.GONE);
            slLayout.setSwipeEnabled(false);
            // Join count, then a tab character, then the localized label.
            tv_join_number.setText(liveRecordBeans.getJoinNum() + "\t" + mContext.getString(R.string.live_people_signed));
            if (liveRecordBeans.isJoinFlag()) {
                tv_join.setText(mContext.getString(R.string.live_signed));
            } else {
                tv_join.setText(mContext.getString(R.string.live_sign));
            }
            // Secret records hide both join views and drop the lecturer-name prefix from the
            // title.
            if (liveRecordBeans.isSecretFlag()) {
                tv_join_number.setVisibility(View.GONE);
                tv_join.setVisibility(View.GONE);
                holder.setText(R.id.tv_title, liveRecordBeans.getTitle());
            } else {
                tv_join_number.setVisibility(View.VISIBLE);
                tv_join.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_title, liveRecordBeans.getLecturerName() + "：" + liveRecordBeans.getTitle());
            }
            // Status 0 shows the start-time text, status 1 the live icon, and any other value the
            // playback icon.
            if (liveRecordBeans.getStatus() == 0) {
                iv_time.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                // From ten minutes before the start time, the live icon replaces the time text
                // even while status is still 0.
                if (isStartTime(liveRecordBeans)) {
                    iv_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    // Global.appUseUSLanguage chooses the English variant of each icon.
                    if (Global.appUseUSLanguage) {
                        iv_time.setImageResource(R.mipmap.ic_live_en);
                    } else {
                        iv_time.setImageResource(R.mipmap.ic_live);
                    }
                } else {
                    tv_time.setText(liveRecordBeans.getLiveStartTime());
                }
            } else if (liveRecordBeans.getStatus() == 1) {
                iv_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                if (Global.appUseUSLanguage) {
                    iv_time.setImageResource(R.mipmap.ic_live_en);
                } else {
                    iv_time.setImageResource(R.mipmap.ic_live);
                }

            } else {
                iv_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                if (Global.appUseUSLanguage) {
                    iv_time.setImageResource(R.mipmap.ic_playback_en);
                } else {
                    iv_time.setImageResource(R.mipmap.ic_playback);
                }


            }


        }

        tv_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record's liveId as the orderId argument, together with the row
                // position.
                listener.onClick(view, liveRecordBeans.getLiveId(), position);
            }
        });


    }



    /**
     * Returns true once the current time passes the parsed start minus 600,000 ms (10 × 60 ×
     * 1000). For a start of 20:00 it is true from just after 19:50 on, including after the start
     * itself.
     */
    private boolean isStartTime(LiveRecordBean.RecordsBean liveRecordBeans) {
        long time = 10 * 60 * 1000;

        long liveTime = DateUtils.parseStringToLong(liveRecordBeans.getLiveStartTime()) - time;
        if (System.currentTimeMillis() > liveTime) {
            return true;
        }
        return false;
    }

    /**
     * select all
     */
    public void all() {
        // Marks every current row selected, rebinds so all checkboxes show checked, and reports
        // true.
        for (int i = 0; i < mDatas.size(); i++) {
            isSelected.put(i, true);
        }
        notifyDataSetChanged();
        listener.isAll(true);
    }

    /**
     * toggle the selection of one item and report whether all are selected
     *
     * @param position
     */
    public void inverse(int position) {

        // When the map is empty, a false flag is added for each row so the lookup below has an
        // entry to toggle.
        if (isSelected == null || isSelected.size() == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                isSelected.put(i, false);
            }
        }

        if (isSelected.get(position)) {
            isSelected.put(position, false);

        } else {
            isSelected.put(position, true);
        }

        // Scans keys 0 to size-1 and stops at the first false. Flags {0:true, 1:false, 2:true}
        // followed by inverse(1) leave all true, giving isAll(true); inverse(0) would give
        // {0:false, 1:false, 2:true} and isAll(false).
        boolean flag = true;
        for (int i = 0; i < isSelected.size(); i++) {
            if (!isSelected.get(i)) {
                flag = false;
                break;
            }
        }
        listener.isAll(flag);
    }

    /**
     * cancel the selected
     */
    public void cancel() {
        // Clears every row's flag, rebinds so checkboxes uncheck, and reports false.
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSelected.get(i)) {
                isSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
        listener.isAll(false);
    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        // When a different row starts opening, the one opened before it closes. A row reopening
        // itself is left alone.
        if (swipeLayout != null && swipeLayout != layout) {
            swipeLayout.close();
        }
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        swipeLayout = layout;
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {
        // On close, the third bottom view, if it is a TextView, has its text reset to the
        // text_shanchu string.
        View textView = layout.getBottomViews().get(2);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(mContext.getString(R.string.text_shanchu));
        }
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

    /**
     * Closes the row recorded in onOpen, if any.
     */
    public void closeItem() {
        if (swipeLayout != null) {
            swipeLayout.close();
        }
    }

    /**
     * get the selected items, keyed by position
     *
     * @return
     */
    public Map<Integer, String> getSelectedItem() {
        // Builds a map from position to liveId for every flagged row. It expects a flag for each
        // index 0 to size-1, as setManagement or all leave.
        Map<Integer, String> selectedData = new HashMap<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (isSelected.get(i)) {
                selectedData.put(i, mDatas.get(i).getLiveId());
            }
        }
        return selectedData;
    }

    /**
     * Only clears this position's flag; the row data in mDatas is not touched.
     */
    public void remove(int position) {
        isSelected.put(position, false);

    }


    /**
     * Implemented by the host: onClick gets the swipe action's tap, and isAll gets the
     * all-selected state after each selection change.
     */
    public interface OnClickListener {
        void onClick(View view, String orderId, int position);

        void isAll(boolean isAll);
    }


}
