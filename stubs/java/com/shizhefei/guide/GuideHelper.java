// Stand-in for GuideHelper (com.shizhefei.guide), which no registry serves. Here: shows pages of
// tips over an activity. Each page dims the whole window and places each tip view next to its
// target views, on the side its gravity names. Pages show one after another; a page added with
// clickDismiss moves on when the dimmed area is tapped, and after the last page the guide goes
// away. With autoPlay the pages also move on by themselves. Shown pages are used up: dismiss
// clears them, and the next show needs new ones.
package com.shizhefei.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideHelper {

    /** How long a page stays when the guide plays by itself. */
    private static final long AUTO_PLAY_DELAY_MS = 5000;
    private static final int DIM_COLOR = Color.argb(0x99, 0, 0, 0);

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Page> pages = new ArrayList<>();
    private GuideLayout layout;
    private int pageIndex;
    private boolean autoPlay;

    private final Runnable autoNext = new Runnable() {
        @Override
        public void run() {
            nextPage();
        }
    };

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    /** Inflates a tip layout with the activity's inflater, not yet attached anywhere. */
    public View inflate(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
    }

    /** Adds a page with these tips; with clickDismiss, a tap on the dimmed area moves on. */
    public GuideHelper addPage(boolean clickDismiss, TipData... tipDatas) {
        pages.add(new Page(clickDismiss, Arrays.asList(tipDatas)));
        return this;
    }

    /** Shows the first page; does nothing while already showing or without pages. */
    public void show(boolean autoPlay) {
        if (layout != null || pages.isEmpty()) {
            return;
        }
        this.autoPlay = autoPlay;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layout = new GuideLayout(activity);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageIndex = 0;
        showPage();
    }

    /** Removes the guide and its pages. */
    public void dismiss() {
        handler.removeCallbacks(autoNext);
        if (layout != null) {
            layout.removeAllViews();
            ViewGroup parent = (ViewGroup) layout.getParent();
            if (parent != null) {
                parent.removeView(layout);
            }
            layout = null;
        }
        pages.clear();
    }

    private void showPage() {
        handler.removeCallbacks(autoNext);
        final Page page = pages.get(pageIndex);
        layout.removeAllViews();
        layout.page = page;
        for (TipData tip : page.tips) {
            View tipView = tip.tipView;
            if (tipView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tipView.getParent()).removeView(tipView);
            }
            ViewGroup.LayoutParams lp = tipView.getLayoutParams();
            int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.addView(tipView, new FrameLayout.LayoutParams(width, height));
        }
        layout.setOnClickListener(page.clickDismiss ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        } : null);
        layout.setClickable(true);
        if (autoPlay) {
            handler.postDelayed(autoNext, AUTO_PLAY_DELAY_MS);
        }
    }

    private void nextPage() {
        if (layout == null) {
            return;
        }
        if (pageIndex + 1 < pages.size()) {
            pageIndex++;
            showPage();
        } else {
            dismiss();
        }
    }

    /** A tip view and the views it points at; gravity says on which side of them it goes. */
    public static class TipData {
        final View tipView;
        final int gravity;
        final View[] targetViews;

        public TipData(View tipView, int gravity, View... targetViews) {
            this.tipView = tipView;
            this.gravity = gravity;
            this.targetViews = targetViews;
        }
    }

    private static final class Page {
        final boolean clickDismiss;
        final List<TipData> tips;

        Page(boolean clickDismiss, List<TipData> tips) {
            this.clickDismiss = clickDismiss;
            this.tips = tips;
        }
    }

    /** The dimmed layer; it lays each tip out against its targets' place in the window. */
    private static final class GuideLayout extends FrameLayout {
        Page page;

        GuideLayout(Activity activity) {
            super(activity);
            setBackgroundColor(DIM_COLOR);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (page == null) {
                return;
            }
            int[] origin = new int[2];
            getLocationInWindow(origin);
            for (TipData tip : page.tips) {
                Rect target = targetRect(tip.targetViews, origin);
                View v = tip.tipView;
                int w = v.getMeasuredWidth();
                int h = v.getMeasuredHeight();
                int x;
                int y;
                int vertical = tip.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int horizontal = Gravity.getAbsoluteGravity(tip.gravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (target == null) {
                    // No target: the tip sits in the middle of the window.
                    x = (getWidth() - w) / 2;
                    y = (getHeight() - h) / 2;
                } else {
                    if (vertical == Gravity.TOP) {
                        y = target.top - h;
                    } else if (vertical == Gravity.BOTTOM) {
                        y = target.bottom;
                    } else {
                        y = target.centerY() - h / 2;
                    }
                    if (horizontal == Gravity.LEFT) {
                        x = vertical == Gravity.TOP || vertical == Gravity.BOTTOM ? target.left : target.left - w;
                    } else if (horizontal == Gravity.RIGHT) {
                        x = vertical == Gravity.TOP || vertical == Gravity.BOTTOM ? target.right - w : target.right;
                    } else {
                        x = target.centerX() - w / 2;
                    }
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                v.layout(x, y, x + w, y + h);
            }
        }

        /** The union of the targets' bounds, relative to this layer; null with no target shown. */
        private static Rect targetRect(View[] targets, int[] origin) {
            Rect union = null;
            int[] location = new int[2];
            for (View target : targets) {
                if (target == null || !target.isShown()) {
                    continue;
                }
                target.getLocationInWindow(location);
                Rect r = new Rect(location[0] - origin[0], location[1] - origin[1],
                        location[0] - origin[0] + target.getWidth(), location[1] - origin[1] + target.getHeight());
                if (union == null) {
                    union = r;
                } else {
                    union.union(r);
                }
            }
            return union;
        }
    }
}
