/*
 * Gives typed access to an inflated trader_order_hold_title_cf layout: a LinearLayout root, six
 * TextView title cells and seven LineVBinding children. Callers get an instance through inflate,
 * which inflates and then delegates to bind, or through bind directly on an existing view. bind
 * resolves all thirteen children by id in a fixed order and hands them to the private constructor.
 * If one is absent it throws NullPointerException carrying that view's resource name instead of
 * returning a partial binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TraderOrderHoldTitleCfBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object here and in llTitle.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself and stores it here, so llTitle and rootView
     * are one view.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTraderOrderHoldTitleClose;

    @NonNull
    public final TextView tvTraderOrderHoldTitleContract;

    @NonNull
    public final TextView tvTraderOrderHoldTitleDuokong;

    @NonNull
    public final TextView tvTraderOrderHoldTitleOpenprice;

    @NonNull
    public final TextView tvTraderOrderHoldTitlePosition;

    @NonNull
    public final TextView tvTraderOrderHoldTitleProfit;

    /**
     * These seven fields hold LineVBinding wrappers built from the views found under v_title_line1
     * through v_title_line7, not the raw views.
     */
    @NonNull
    public final LineVBinding vTitleLine1;

    @NonNull
    public final LineVBinding vTitleLine2;

    @NonNull
    public final LineVBinding vTitleLine3;

    @NonNull
    public final LineVBinding vTitleLine4;

    @NonNull
    public final LineVBinding vTitleLine5;

    @NonNull
    public final LineVBinding vTitleLine6;

    @NonNull
    public final LineVBinding vTitleLine7;

    /**
     * Private: bind is the only caller, and it passes only arguments it has already checked for
     * null.
     */
    private TraderOrderHoldTitleCfBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTitle, @NonNull TextView tvTraderOrderHoldTitleClose,
            @NonNull TextView tvTraderOrderHoldTitleContract,
            @NonNull TextView tvTraderOrderHoldTitleDuokong,
            @NonNull TextView tvTraderOrderHoldTitleOpenprice,
            @NonNull TextView tvTraderOrderHoldTitlePosition,
            @NonNull TextView tvTraderOrderHoldTitleProfit, @NonNull LineVBinding vTitleLine1,
            @NonNull LineVBinding vTitleLine2, @NonNull LineVBinding vTitleLine3,
            @NonNull LineVBinding vTitleLine4, @NonNull LineVBinding vTitleLine5,
            @NonNull LineVBinding vTitleLine6, @NonNull LineVBinding vTitleLine7) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.tvTraderOrderHoldTitleClose = tvTraderOrderHoldTitleClose;
        this.tvTraderOrderHoldTitleContract = tvTraderOrderHoldTitleContract;
        this.tvTraderOrderHoldTitleDuokong = tvTraderOrderHoldTitleDuokong;
        this.tvTraderOrderHoldTitleOpenprice = tvTraderOrderHoldTitleOpenprice;
        this.tvTraderOrderHoldTitlePosition = tvTraderOrderHoldTitlePosition;
        this.tvTraderOrderHoldTitleProfit = tvTraderOrderHoldTitleProfit;
        this.vTitleLine1 = vTitleLine1;
        this.vTitleLine2 = vTitleLine2;
        this.vTitleLine3 = vTitleLine3;
        this.vTitleLine4 = vTitleLine4;
        this.vTitleLine5 = vTitleLine5;
        this.vTitleLine6 = vTitleLine6;
        this.vTitleLine7 = vTitleLine7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraderOrderHoldTitleCfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-derived layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraderOrderHoldTitleCfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root. The
        // parent only shapes its layout params. Attaching, when asked for, is done by the addView
        // call below.
        View root = inflater.inflate(R.layout.trader_order_hold_title_cf, parent, false);
        // attachToParent true assumes parent is non-null; addView is invoked on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraderOrderHoldTitleCfBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // This cast comes first, so a root that is not a LinearLayout raises
            // ClassCastException before any id lookup.
            LinearLayout llTitle = (LinearLayout) rootView;

            // Writing id before each lookup keeps the last attempted id in place for the error
            // message after a break. Lookups run in this order, so if the close cell and
            // v_title_line5 are both absent, only the close cell's id is reported.
            id = R.id.tv_trader_order_hold_title_close;
            TextView tvTraderOrderHoldTitleClose = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitleClose == null) {
                break missingId;
            }

            id = R.id.tv_trader_order_hold_title_contract;
            TextView tvTraderOrderHoldTitleContract = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitleContract == null) {
                break missingId;
            }

            id = R.id.tv_trader_order_hold_title_duokong;
            TextView tvTraderOrderHoldTitleDuokong = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitleDuokong == null) {
                break missingId;
            }

            id = R.id.tv_trader_order_hold_title_openprice;
            TextView tvTraderOrderHoldTitleOpenprice = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitleOpenprice == null) {
                break missingId;
            }

            id = R.id.tv_trader_order_hold_title_position;
            TextView tvTraderOrderHoldTitlePosition = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitlePosition == null) {
                break missingId;
            }

            id = R.id.tv_trader_order_hold_title_profit;
            TextView tvTraderOrderHoldTitleProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTraderOrderHoldTitleProfit == null) {
                break missingId;
            }

            id = R.id.v_title_line1;
            View vTitleLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine1 == null) {
                break missingId;
            }
            // The raw view is not kept: LineVBinding.bind produces the object that the constructor
            // and public field expect.
            LineVBinding binding_vTitleLine1 = LineVBinding.bind(vTitleLine1);

            id = R.id.v_title_line2;
            View vTitleLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine2 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine2 = LineVBinding.bind(vTitleLine2);

            id = R.id.v_title_line3;
            View vTitleLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine3 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine3 = LineVBinding.bind(vTitleLine3);

            id = R.id.v_title_line4;
            View vTitleLine4 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine4 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine4 = LineVBinding.bind(vTitleLine4);

            id = R.id.v_title_line5;
            View vTitleLine5 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine5 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine5 = LineVBinding.bind(vTitleLine5);

            id = R.id.v_title_line6;
            View vTitleLine6 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine6 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine6 = LineVBinding.bind(vTitleLine6);

            id = R.id.v_title_line7;
            View vTitleLine7 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine7 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine7 = LineVBinding.bind(vTitleLine7);

            // Reached only after all six TextView lookups and seven line lookups succeeded.
            return new TraderOrderHoldTitleCfBinding((LinearLayout) rootView, llTitle,
                    tvTraderOrderHoldTitleClose, tvTraderOrderHoldTitleContract,
                    tvTraderOrderHoldTitleDuokong, tvTraderOrderHoldTitleOpenprice,
                    tvTraderOrderHoldTitlePosition, tvTraderOrderHoldTitleProfit, binding_vTitleLine1,
                    binding_vTitleLine2, binding_vTitleLine3, binding_vTitleLine4, binding_vTitleLine5,
                    binding_vTitleLine6, binding_vTitleLine7);
        }
        // Only a break reaches this line, with id set to the failed lookup. getResourceName gives
        // the package:type/entry form, and it throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
