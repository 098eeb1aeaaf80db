/*
 * Binds the activity_trader_login layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up the seven required children by ID and
 * wraps them, with the root, in one object whose fields never change. Callers reach the views
 * through the public final fields and attach the tree through getRoot. If a child is missing,
 * binding stops with an exception that names that child's ID.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityTraderLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout flCflogin;

    public final ImageView ivBack;

    public final RadioButton rbCfuturesMiddle;

    public final RadioButton rbFuturesLeft;

    public final RadioButton rbStockRight;

    public final RadioGroup rgToptab;

    public final RelativeLayout rlActionbar2;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup has succeeded, so no field is ever null.
     */
    private ActivityTraderLoginBinding(LinearLayout rootView, FrameLayout flCflogin, ImageView ivBack, RadioButton rbCfuturesMiddle, RadioButton rbFuturesLeft, RadioButton rbStockRight, RadioGroup rgToptab, RelativeLayout rlActionbar2) {
        this.rootView = rootView;
        this.flCflogin = flCflogin;
        this.ivBack = ivBack;
        this.rbCfuturesMiddle = rbCfuturesMiddle;
        this.rbFuturesLeft = rbFuturesLeft;
        this.rbStockRight = rbStockRight;
        this.rgToptab = rgToptab;
        this.rlActionbar2 = rlActionbar2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for a detached tree: with no parent, the root gets no parent layout params and is
     * not added anywhere.
     */
    public static ActivityTraderLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTraderLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind
        // expects, rather than the parent. The parent is still passed so that its layout params
        // are applied to the root.
        View root = inflater.inflate(R.layout.activity_trader_login, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityTraderLoginBinding bind(View rootView) {
        int viewId;
        // Each lookup runs only if the one before it found its view, and the first miss stores its
        // ID in viewId and skips the rest. For example, if iv_back is absent, flCflogin is found,
        // the else branch sets viewId to R.id.iv_back, and the radio buttons are never searched.
        FrameLayout flCflogin = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_cflogin);
        if (flCflogin != null) {
            ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                RadioButton rbCfuturesMiddle = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rb_cfutures_middle);
                if (rbCfuturesMiddle != null) {
                    RadioButton rbFuturesLeft = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rb_futures_left);
                    if (rbFuturesLeft != null) {
                        RadioButton rbStockRight = (RadioButton)ViewBindings.findChildViewById(rootView, R.id.rb_stock_right);
                        if (rbStockRight != null) {
                            RadioGroup rgToptab = (RadioGroup)ViewBindings.findChildViewById(rootView, R.id.rg_toptab);
                            if (rgToptab != null) {
                                RelativeLayout rlActionbar2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.rl_actionbar2);
                                if (rlActionbar2 != null)
                                    return new ActivityTraderLoginBinding((LinearLayout)rootView, flCflogin, ivBack, rbCfuturesMiddle, rbFuturesLeft, rbStockRight, rgToptab, rlActionbar2);
                                viewId = R.id.rl_actionbar2;
                            } else {
                                viewId = R.id.rg_toptab;
                            }
                        } else {
                            viewId = R.id.rb_stock_right;
                        }
                    } else {
                        viewId = R.id.rb_futures_left;
                    }
                } else {
                    viewId = R.id.rb_cfutures_middle;
                }
            } else {
                viewId = R.id.iv_back;
            }
        } else {
            viewId = R.id.fl_cflogin;
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
