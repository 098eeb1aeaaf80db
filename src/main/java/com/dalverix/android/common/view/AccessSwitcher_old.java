/*
 * Renders a row of two or three tabs and highlights the chosen one. Each tab layout's click runs
 * onViewSelected with index 0, 1 or 2. That call swaps the selected and unselected backgrounds,
 * shows only the chosen tab's arrow views and notifies the listener that matches the current mode.
 * The mode decides whether the third tab is visible and whether the two-tab or the three-tab
 * listener is told, so for a given mode only one of the two listeners ever fires. Texts, arrow
 * images and background drawables are pushed in through setters after inflation.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;

public class AccessSwitcher_old extends LinearLayout {
    private TextView leftTv;
    private TextView rightTv;
    private TextView thirdTv;

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private RelativeLayout thirdLayout;

    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView rightArrowRight;
    private ImageView thirdArrow;

    /**
     * onViewSelected compares against these values. Cases 0 and 1 and the visibility check treat
     * any value other than MODE_TWO_SWITCHER as three-tab mode, while case 2 acts only when the
     * mode equals MODE_THREE_SWITCHER exactly.
     */
    public static final int MODE_TWO_SWITCHER = 100;
    public static final int MODE_THREE_SWITCHER = 101;
    // 默认是两个转换
    private int mode = MODE_TWO_SWITCHER;

    private static final int DEFAULT_SELECTED_RESID = R.drawable.bg_cloud_order_tab_selected;
    private static final int DEFAULT_UNSELECTED_RESID = R.drawable.bg_cloud_order_tab_unselected;

    /**
     * These ids are read only by the next onViewSelected call, so changing them through the
     * setters does not repaint tabs that are already drawn.
     */
    private int mSelectedId = DEFAULT_SELECTED_RESID;
    private int mUnSelectedId = DEFAULT_UNSELECTED_RESID;

    private OnSwitcherSelectedListener listener;
    private OnThreeSwitcherSelectedListener threeListener;

    public AccessSwitcher_old(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccessSwitcher_old(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only toggles the third tab's visibility; backgrounds and arrows keep the state of the last
     * selection until onViewSelected runs again, for example through setDefaultSelectedItem.
     */
    public void setMode(int mode) {
        this.mode = mode;
        thirdLayout.setVisibility(mode == MODE_TWO_SWITCHER ? GONE : VISIBLE);
    }

    /**
     * Must finish before any setter is used, since every setter dereferences a view found here.
     * The closing onViewSelected(0) runs while both listeners are still null, so the initial
     * selection reports nothing.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_switcher_layout_old, this);

        leftLayout = (RelativeLayout) findViewById(R.id.view_switcher_left_layout);
        rightLayout = (RelativeLayout) findViewById(R.id.view_switcher_right_layout);
        leftTv = (TextView) findViewById(R.id.view_switcher_left_layout_tv);
        rightTv = (TextView) findViewById(R.id.view_switcher_right_layout_tv);
        leftArrow = (ImageView) findViewById(R.id.view_switcher_left_layout_arrow);
        rightArrow = (ImageView) findViewById(R.id.view_switcher_right_layout_arrow);

        // three
        thirdLayout = (RelativeLayout) findViewById(R.id.view_switcher_three_layout);
        thirdArrow = (ImageView) findViewById(R.id.view_switcher_three_layout_arrow);
        thirdTv = (TextView) findViewById(R.id.view_switcher_three_layout_tv);
        // A second arrow on the right tab; it is made visible, together with rightArrow, only when
        // the right tab is chosen in three-tab mode.
        rightArrowRight = (ImageView) findViewById(R.id.view_switcher_right_layout_arrow_right);

        // 添加点击事件
        leftLayout.setOnClickListener(v -> onViewSelected(0));
        rightLayout.setOnClickListener(v -> onViewSelected(1));
        thirdLayout.setOnClickListener(v -> onViewSelected(2));

        // The mode is still its default here, so the third tab starts hidden until setMode
        // switches it on.
        thirdLayout.setVisibility(mode == MODE_TWO_SWITCHER ? GONE : VISIBLE);

        // 默认选中第一个
        onViewSelected(0);

    }

    /**
     * Position 0 is the left tab, 1 the right and 2 the third; any other value falls to default
     * and changes nothing. In two-tab mode position 2 is ignored as well, so the previous
     * highlight stays.
     */
    private void onViewSelected(int position) {

        switch (position) {
            case 0:
                if (mode == MODE_TWO_SWITCHER) {
                    leftLayout.setBackgroundResource(mSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(VISIBLE);
                    rightArrow.setVisibility(GONE);

                    if (listener != null) {
                        listener.onLeftSelected();
                    }
                } else {
                    // 三个转换的时候
                    leftLayout.setBackgroundResource(mSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);
                    thirdLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(VISIBLE);
                    rightArrow.setVisibility(GONE);
                    // Only the three-tab branches set rightArrowRight and thirdArrow; the two-tab
                    // branches leave them as they are.
                    rightArrowRight.setVisibility(GONE);
                    thirdArrow.setVisibility(GONE);
                    if (threeListener != null) {
                        threeListener.onLeftSelected();
                    }
                }


                break;
            case 1:
                if (mode == MODE_TWO_SWITCHER) {
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mSelectedId);

                    leftArrow.setVisibility(GONE);
                    rightArrow.setVisibility(VISIBLE);

                    if (listener != null) {
                        listener.onRightSelected();
                    }
                } else {
                    // 三个转换的时候
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mSelectedId);
                    thirdLayout.setBackgroundResource(mUnSelectedId);

                    leftArrow.setVisibility(GONE);
                    rightArrow.setVisibility(VISIBLE);
                    rightArrowRight.setVisibility(VISIBLE);

                    thirdArrow.setVisibility(GONE);

                    if (threeListener != null) {
                        threeListener.onRightSelected();
                    }
                }
                break;
            case 2:
                if (mode == MODE_THREE_SWITCHER) {
                    // 三个转换的时候
                    leftLayout.setBackgroundResource(mUnSelectedId);
                    rightLayout.setBackgroundResource(mUnSelectedId);
                    thirdLayout.setBackgroundResource(mSelectedId);

                    leftArrow.setVisibility(GONE);
                    rightArrow.setVisibility(GONE);
                    rightArrowRight.setVisibility(GONE);
                    thirdArrow.setVisibility(VISIBLE);

                    if (threeListener != null) {
                        threeListener.onThirdSelected();
                    }
                }
                break;
            default:
                break;
        }

    }


    public interface OnSwitcherSelectedListener {
        void onLeftSelected();

        void onRightSelected();
    }


    public interface OnThreeSwitcherSelectedListener {
        void onLeftSelected();

        void onRightSelected();

        void onThirdSelected();
    }


    public void setSwitchListener(OnSwitcherSelectedListener listener) {
        this.listener = listener;
    }

    public void setThreeSwitchListener(OnThreeSwitcherSelectedListener listener) {
        this.threeListener = listener;
    }

    /**
     * Runs the full selection path, so unlike the default set during construction it does notify
     * whichever listener belongs to the current mode.
     */
    public void setDefaultSelectedItem(int position) {
        onViewSelected(position);
    }

    /**
     * For the new drawable to appear, call this before setDefaultSelectedItem or before the user
     * taps.
     */
    public void setSelectedResourceId(int selectedId) {
        this.mSelectedId = selectedId;
    }

    public void setUnSelectedResourceId(int unselectedId) {
        this.mUnSelectedId = unselectedId;
    }


    public void setLeftText(String text) {
        leftTv.setText(text);

    }

    public void setRightText(String text) {
        rightTv.setText(text);
    }

    public void setThirdText(String text) {
        thirdTv.setText(text);
    }

    public void setLeftArrow(int resId) {
        leftArrow.setImageResource(resId);
    }

    /**
     * Changes only rightArrow; rightArrowRight keeps its own image.
     */
    public void setRightArrow(int resId) {
        rightArrow.setImageResource(resId);
    }
}
