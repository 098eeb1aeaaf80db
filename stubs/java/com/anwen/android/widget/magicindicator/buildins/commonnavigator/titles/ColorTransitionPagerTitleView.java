// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: a centred one-line text title whose colour moves between the normal
// and the selected colour as its page is entered or left. Until a colour is set, the title keeps
// its own text colour.
package com.anwen.android.widget.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.anwen.android.widget.magicindicator.buildins.UIUtil;
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private Integer normalColor;
    private Integer selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        this(context, null);
    }

    public ColorTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (selectedColor != null) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (normalColor != null) {
            setTextColor(normalColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        blend(selectedColor, normalColor, leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        blend(normalColor, selectedColor, enterPercent);
    }

    private void blend(Integer from, Integer to, float fraction) {
        if (from != null && to != null) {
            setTextColor((Integer) evaluator.evaluate(fraction, from, to));
        }
    }
}
