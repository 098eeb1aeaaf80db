/*
 * Shows a popup list of K-line period choices, where the flag isH selects a five-entry list or a
 * ten-entry list. Tapping a row writes the matching MarketConst value into Global.gKlineCycle,
 * closes the popup, and then reports the row's position and label to UpdateCall. getInstances must
 * set the callback and the flag before init, because init reads isH to build the list and bind the
 * adapter. show dims the host activity to alpha 0.5, and dismiss sets it back to 1.0. The inner
 * layout manager sets the list's height to the height of its first row.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.MarketConst;

import java.util.ArrayList;
import java.util.List;

public class KLineMoreDialog extends PopupWindow {
    private RecyclerView recyclerView;
    /**
     * Labels appended by init, in the same order as the positions switched on in the click
     * handler; the adapter reads this list directly.
     */
    private List<String> list = new ArrayList<>();
    private UpdateCall updateCall;
    /**
     * Chooses the short five-entry list when true; it only has an effect if set before init runs.
     */
    private boolean isH = false;

    /**
     * The order of steps matters: setH must come before init, or the ten-entry list is built
     * regardless of the isH argument.
     */
    public static KLineMoreDialog getInstances(Context context, UpdateCall updateCall, boolean isH) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kline_more, null);
        KLineMoreDialog kLineMoreDialog = new KLineMoreDialog(view);
        kLineMoreDialog.setUpdateCall(updateCall);
        kLineMoreDialog.setH(isH);
        kLineMoreDialog.init();
        return kLineMoreDialog;
    }

    public void setUpdateCall(UpdateCall updateCall) {
        this.updateCall = updateCall;
    }

    public void setH(boolean h) {
        isH = h;
    }

    /**
     * Resolves strings through the RecyclerView's context, so it only works after the constructor
     * has found the RecyclerView.
     */
    private String getString(int res) {
        return recyclerView.getContext().getString(res);
    }

    /**
     * A non-null background drawable, together with outside-touchable and focusable, lets a tap
     * outside the popup dismiss it on older Android releases.
     */
    public void init() {
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // The five-entry list leaves out several periods, so its positions 0 to 4 map to different
        // MarketConst values than the same positions in the ten-entry list.
        if (isH) {
            list.add(getString(R.string.text_3fen));
            list.add(getString(R.string.text_10fen));
            list.add(getString(R.string.text_120fen));
            list.add(getString(R.string.text_180fen));
            list.add(getString(R.string.text_240fen));
        } else {
            list.add(getString(R.string.text_1fen));
            list.add(getString(R.string.text_3fen));
            list.add(getString(R.string.text_5fen));
            list.add(getString(R.string.text_10fen));
            list.add(getString(R.string.text_15fen));
            list.add(getString(R.string.text_30fen));
            list.add(getString(R.string.text_60fen));
            list.add(getString(R.string.text_120fen));
            list.add(getString(R.string.text_180fen));
            list.add(getString(R.string.text_240fen));
        }

        recyclerView.setAdapter(new CommonAdapter<String>(recyclerView.getContext(), R.layout.item_kline_more, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position, List payloads) {
                holder.setText(R.id.tv_time, s);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cases 0 to 4 branch on isH because the two lists differ in their first
                        // five rows; for example, position 3 gives MIN180 when isH is true and
                        // MIN10 when it is false. Cases 5 to 9 only exist in the ten-entry list.
                        switch (position) {
                            case 0:
                                if (isH) {
                                    Global.gKlineCycle = MarketConst.MIN03;
                                } else {
                                    Global.gKlineCycle = MarketConst.MIN01;
                                }
                                break;
                            case 1:
                                if (isH) {
                                    Global.gKlineCycle = MarketConst.MIN10;
                                } else {
                                    Global.gKlineCycle = MarketConst.MIN03;
                                }
                                break;
                            case 2:
                                if (isH) {
                                    Global.gKlineCycle = MarketConst.MIN120;
                                } else {
                                    Global.gKlineCycle = MarketConst.MIN05;
                                }
                                break;
                            case 3:
                                if (isH) {
                                    Global.gKlineCycle = MarketConst.MIN180;
                                } else {
                                    Global.gKlineCycle = MarketConst.MIN10;
                                }
                                break;
                            case 4:
                                if (isH) {
                                    Global.gKlineCycle = MarketConst.MIN240;
                                } else {
                                    Global.gKlineCycle = MarketConst.MIN15;
                                }
                                break;
                            case 5:
                                Global.gKlineCycle = MarketConst.MIN30;
                                break;
                            case 6:
                                Global.gKlineCycle = MarketConst.MIN60;
                                break;
                            case 7:
                                Global.gKlineCycle = MarketConst.MIN120;
                                break;
                            case 8:
                                Global.gKlineCycle = MarketConst.MIN180;
                                break;
                            case 9:
                                Global.gKlineCycle = MarketConst.MIN240;
                                break;
                        }
                        // The popup closes before the callback runs, so the background alpha is
                        // already back to 1.0 when the listener reacts to the new cycle.
                        dismiss();
                        if (updateCall != null) {
                            // The global cycle is already updated here, so the listener can read
                            // Global.gKlineCycle as well as the position and label passed to it.
                            updateCall.neewUpdate(position, s);
                        }
                    }
                });
            }
        });
    }

    /**
     * The last argument makes the popup focusable. Installing the layout manager here lets init
     * attach the adapter without any further setup.
     */
    public KLineMoreDialog(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recyclerView = contentView.findViewById(R.id.rv_kline_more);
        recyclerView.setLayoutManager(new MyLayoutManager(recyclerView.getContext()));
    }

    /**
     * The guard stops the background from being dimmed twice. The content view's context must be
     * an Activity, or the cast throws ClassCastException.
     */
    public void show() {
        if (!isShowing()) {
            Activity activity = (Activity) recyclerView.getContext();
            CommonUtils.backgroundAlpha(activity, 0.5f);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Restores full background alpha on every dismissal that goes through this method, including
     * row clicks and hide.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Activity activity = (Activity) getContentView().getContext();
        CommonUtils.backgroundAlpha(activity, 1.0f);
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Sets the list's width to the size given in the width spec and its height to the measured
     * height of the first row only. For example, ten rows that are each 40 px tall measure as a 40
     * px tall list.
     */
    public class MyLayoutManager extends LinearLayoutManager {

        public MyLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            // With no items there is no first row to measure, so the default measurement is used.
            if (state.getItemCount() == 0) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                measureChild(view, widthSpec, heightSpec);
                int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                int measuredHeight = view.getMeasuredHeight();
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        }
    }

    /**
     * Receives the clicked row's position and its label text, after the global cycle is set and
     * the popup is closed.
     */
    public interface UpdateCall {
        void neewUpdate(int pos, String text);
    }
}
