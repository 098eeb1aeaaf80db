/*
 * Wraps the inflated activity_tab_sort layout, exposing an action bar image, two action bar texts,
 * a RelativeLayout, a RecyclerView and the root LinearLayout. inflate builds the view tree and
 * passes it to bind, which looks up the required children in a fixed order and throws
 * NullPointerException naming the first one missing. Unlike the other children, the root is also
 * exposed as llTabSort, so two fields refer to one object.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityTabSortBinding implements ViewBinding {
    public final ImageView ivActionbarLeft;
    public final LinearLayout llTabSort;
    /**
     * Always the same instance as llTabSort, since bind passes one local variable for both
     * constructor arguments.
     */
    private final LinearLayout rootView;
    public final RelativeLayout rlSort;
    public final RecyclerView rvTabsort;
    public final TextView tvActionbarRight;
    public final TextView tvActionbarTitle;

    private ActivityTabSortBinding(LinearLayout rootView, ImageView ivActionbarLeft, LinearLayout llTabSort, RelativeLayout rlSort, RecyclerView rvTabsort, TextView tvActionbarRight, TextView tvActionbarTitle) {
        this.rootView = rootView;
        this.ivActionbarLeft = ivActionbarLeft;
        this.llTabSort = llTabSort;
        this.rlSort = rlSort;
        this.rvTabsort = rvTabsort;
        this.tvActionbarRight = tvActionbarRight;
        this.tvActionbarTitle = tvActionbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTabSortBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTabSortBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout parameters; the view is
        // attached afterwards, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_tab_sort, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTabSortBinding bind(View view) {
        // i holds the ID being searched so the final throw can name the first missing view; if
        // rl_sort is missing, i has just been set to rl_sort.
        int i = R.id.iv_actionbar_left;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_actionbar_left);
        // ll_tab_sort is never searched for, so its absence can never appear in the exception;
        // only the cast below can fail, with ClassCastException if the root is not a LinearLayout.
        if (imageView != null) {
            // the root view itself is the ll_tab_sort layout
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.rl_sort;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_sort);
            if (relativeLayout != null) {
                i = R.id.rv_tabsort;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tabsort);
                if (recyclerView != null) {
                    i = R.id.tv_actionbar_right;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_actionbar_right);
                    if (textView != null) {
                        i = R.id.tv_actionbar_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_actionbar_title);
                        if (textView2 != null) {
                            // linearLayout fills both the rootView and the llTabSort parameters;
                            // changing one field's view through the layout therefore changes both.
                            return new ActivityTabSortBinding(linearLayout, imageView, linearLayout, relativeLayout, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached whenever any of the five lookups returns null; getResourceName converts the
        // numeric i into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
