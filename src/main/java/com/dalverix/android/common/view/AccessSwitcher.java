/*
 * A segmented tab bar with two or three segments inflated from a layout. Each segment's click goes
 * through onViewSelected(), which restyles the segments (background drawable, arrow visibility,
 * text color) and then notifies one callback. In two-tab mode, positions 0 and 1 report to
 * OnSwitcherSelectedListener; in any other mode they report to OnThreeSwitcherSelectedListener, so
 * the listener you set must match the mode. No current position is stored, so every click,
 * including one on the segment already selected, restyles the bar and calls the listener again.
 * Set the mode, drawables and listeners first, then call setDefaultSelectedItem() to apply them.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;

/**
 * 共用选择器；
 * 支持
 * 1、双选择器（100）；
 * 2、三选择器（101）；
 */
public class AccessSwitcher extends LinearLayout {
    /**
     * Background drawables for the selected and unselected segment, used until the setters below
     * replace them.
     */
    private static final int DEFAULT_SELECTED_RESID = R.drawable.bg_cloud_order_tab_selected_new;
    private static final int DEFAULT_UNSELECTED_RESID = R.drawable.bg_cloud_order_tab_unselected_new;

    /**
     * Mode codes are compared by value, and setMode() accepts any int. Any value other than
     * MODE_TWO_SWITCHER shows the third segment, but position 2 reacts only to exactly
     * MODE_THREE_SWITCHER.
     */
    public static final int MODE_TWO_SWITCHER = 100;
    public static final int MODE_THREE_SWITCHER = 101;

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private RelativeLayout thirdLayout;

    private TextView leftTv;
    private TextView rightTv;
    private TextView thirdTv;

    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView thirdArrow;
    private ImageView rightArrowRight;

    private int mSelectedId = DEFAULT_SELECTED_RESID;
    private int mUnSelectedId = DEFAULT_UNSELECTED_RESID;

    private OnSwitcherSelectedListener listener;

    private OnThreeSwitcherSelectedListener threeListener;

    /**
     * Starts as two-tab mode, which is the mode in force when the constructor's initial selection
     * runs.
     */
    private int mode = MODE_TWO_SWITCHER;


    public AccessSwitcher(Context context) {
        super(context);
        initView(context);
    }

    public AccessSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 设置模式，默认是两个切换选择器
     */
    public void setMode(int mode) {
        this.mode = mode;
        // This only toggles the third segment's visibility. The styling left by the constructor's
        // two-tab selection stays until another selection, so follow with setDefaultSelectedItem()
        // to style the third segment and rightArrowRight.
        thirdLayout.setVisibility(mode == MODE_TWO_SWITCHER ? GONE : VISIBLE);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_switcher_layout, this);
        leftLayout = (RelativeLayout) findViewById(R.id.view_switcher_left_layout);
        rightLayout = (RelativeLayout) findViewById(R.id.view_switcher_right_layout);
        leftTv = (TextView) findViewById(R.id.view_switcher_left_layout_tv);
        rightTv = (TextView) findViewById(R.id.view_switcher_right_layout_tv);
        leftArrow = (ImageView) findViewById(R.id.view_switcher_left_layout_arrow);
        rightArrow = (ImageView) findViewById(R.id.view_switcher_right_layout_arrow);
        thirdLayout = (RelativeLayout) findViewById(R.id.view_switcher_three_layout);
        thirdArrow = (ImageView) findViewById(R.id.view_switcher_three_layout_arrow);
        thirdTv = (TextView) findViewById(R.id.view_switcher_three_layout_tv);
        rightArrowRight = (ImageView) findViewById(R.id.view_switcher_right_layout_arrow_right);

        // Each segment maps to a fixed position: left is 0, right is 1, third is 2.
        leftLayout.setOnClickListener(view -> onViewSelected(0));

        rightLayout.setOnClickListener(view -> onViewSelected(1));

        thirdLayout.setOnClickListener(view -> onViewSelected(2));

        thirdLayout.setVisibility(mode == MODE_TWO_SWITCHER ? GONE : VISIBLE);
        // This runs inside the constructor, before any listener can be set, so it only styles the
        // left segment and notifies nobody.
        onViewSelected(0); // 默认是0
    }


    /**
     * 选中 0、1 或 2，2 只在三选择器模式下生效
     */
    private void onViewSelected(int position) {
        // Positions outside 0 to 2 match no case and change nothing.
        switch (position) {
            case 0:
                // The two-tab branch leaves the third segment's background, thirdArrow and
                // rightArrowRight untouched, though it still resets the third text color.
                if (mode == MODE_TWO_SWITCHER) {
                    leftLayout.setBackgroundResource(mSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);

                    leftTv.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                    rightTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    thirdTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    if (listener != null) {
                        listener.onLeftSelected();
                    }
                } else {
                    // The three-tab branch restyles all three segments and hides every arrow
                    // except the left one.
                    leftLayout.setBackgroundResource(mSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);
                    thirdLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);
                    rightArrowRight.setVisibility(View.GONE);
                    thirdArrow.setVisibility(View.GONE);

                    leftTv.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                    rightTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    thirdTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));

                    if (threeListener != null) {
                        threeListener.onLeftSelected();
                    }
                }
                break;
            case 1:
                if (mode == MODE_TWO_SWITCHER) {
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mSelectedId);

                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);

                    leftTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    rightTv.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                    thirdTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    if (listener != null) {
                        listener.onRightSelected();
                    }
                } else {
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mSelectedId);
                    thirdLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                    // Position 1 in three-tab mode is the only state in which rightArrowRight is
                    // shown, next to rightArrow.
                    rightArrowRight.setVisibility(View.VISIBLE);
                    thirdArrow.setVisibility(View.GONE);

                    leftTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    rightTv.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                    thirdTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    if (threeListener != null) {
                        threeListener.onRightSelected();
                    }
                }

                break;
            case 2:
                // Position 2 outside MODE_THREE_SWITCHER does nothing: no restyle and no callback.
                if (mode == MODE_THREE_SWITCHER) {
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);
                    thirdLayout.setBackgroundResource(mSelectedId);

                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.GONE);
                    rightArrowRight.setVisibility(View.GONE);
                    thirdArrow.setVisibility(View.VISIBLE);

                    leftTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    rightTv.setTextColor(getResources().getColor(R.color._666666_cfcfcf));
                    thirdTv.setTextColor(getResources().getColor(R.color.ffffff_ffffff));

                    if (threeListener != null) {
                        threeListener.onThirdSelected();
                    }
                }
                break;
        }
    }

    /**
     * 选择器监听器
     */
    public interface OnSwitcherSelectedListener {
        /**
         * Fired for position 0 only while mode is MODE_TWO_SWITCHER; onRightSelected likewise for
         * position 1.
         */
        void onLeftSelected();

        void onRightSelected();
    }


    /**
     * 选择器监听器
     */
    public interface OnThreeSwitcherSelectedListener {
        /**
         * Fired for position 0 in any mode other than MODE_TWO_SWITCHER; onThirdSelected fires
         * only when mode is exactly MODE_THREE_SWITCHER.
         */
        void onLeftSelected();

        void onRightSelected();

        void onThirdSelected();
    }

    /**
     * 设置选择监听器
     */
    public void setSwitchListener(OnSwitcherSelectedListener listener) {
        // Replaces any earlier two-tab listener, since only one of each kind is held.
        this.listener = listener;
    }

    public void setThreeSwitchListener(OnThreeSwitcherSelectedListener threeListener) {
        this.threeListener = threeListener;
    }

    /**
     * Applies the position as if the segment were tapped, so it also fires the listener that
     * matches the current mode. Set that listener afterwards if the initial selection should not
     * be reported.
     */
    public void setDefaultSelectedItem(int position) {
        onViewSelected(position);
    }

    /**
     * 设置颜色选中样式
     */
    public void setSelectedResourceId(int resId) {
        // Only stores the drawable id: segments keep their current background until the next
        // selection.
        this.mSelectedId = resId;
    }

    /**
     * 设置颜色未选中样式
     */
    public void setUnSelectedResourceId(int resId) {
        // Takes effect on the unselected segments at the next selection, like
        // setSelectedResourceId().
        this.mUnSelectedId = resId;
    }

    /**
     * 设置选择器左边文本
     */
    public void setLeftText(String text) {
        leftTv.setText(text);
    }

    /**
     * 设置选择器右边文本
     */
    public void setRightText(String text) {
        rightTv.setText(text);
    }


    /**
     * 设置第3个选择器文本
     */
    public void setThirdText(String text) {
        thirdTv.setText(text);
    }

    /**
     * 设置选择器左边箭头样式
     */
    public void setLeftArrow(int resId) {
        // Changes only the image; the arrow's visibility is still driven by the selection.
        leftArrow.setImageResource(resId);
    }

    /**
     * 设置选择器右边箭头样式
     */
    public void setRightArrow(int resId) {
        rightArrow.setImageResource(resId);
    }

}
