/*
 * Wraps the inflated activity_trade_login_cf layout, exposing its root LinearLayout and a single
 * FrameLayout. inflate builds the view tree and passes it to bind, which requires fl_login_cf and
 * throws NullPointerException naming it if it is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityTradeLoginCfBinding implements ViewBinding {
    public final FrameLayout flLoginCf;
    private final LinearLayout rootView;

    private ActivityTradeLoginCfBinding(LinearLayout rootView, FrameLayout flLoginCf) {
        this.rootView = rootView;
        this.flLoginCf = flLoginCf;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTradeLoginCfBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTradeLoginCfBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so viewGroup only supplies layout parameters; when z is true,
        // attachment happens next and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_login_cf, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTradeLoginCfBinding bind(View view) {
        // With only one required child there is no running ID variable; the exception below names
        // fl_login_cf directly.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_login_cf);
        if (frameLayout != null) {
            return new ActivityTradeLoginCfBinding((LinearLayout) view, frameLayout);
        }
        // Reached only when fl_login_cf is missing, since that is the sole lookup; a root that is
        // not a LinearLayout would instead fail at the cast above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_login_cf)));
    }
}
