/*
 * Wraps the inflated activity_system_set_trade layout and exposes its root, eight LinearLayout
 * rows, six SwitchButtons and three TextViews as final fields. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a tree that is already inflated. bind checks
 * every required child one at a time in a fixed order: rows first, then switches, then texts. It
 * stops at the first child it cannot find and throws NullPointerException with that child's
 * resource name, so a binding it returns has no null fields. The constructor is private, so bind
 * is the only way to obtain an instance.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivitySystemSetTradeBinding implements ViewBinding {
    /**
     * The row fields are looked up first in bind, in the order they are declared here, from
     * backdoor_layout through tradelist_set.
     */
    public final LinearLayout activitySystemSetTradeLlBackdoorLayout;
    public final LinearLayout activitySystemSetTradeLlBackhand;
    public final LinearLayout activitySystemSetTradeLlFingerprint;
    public final LinearLayout activitySystemSetTradeLlMsgNotify;
    public final LinearLayout activitySystemSetTradeLlPointorderPriceset;
    public final LinearLayout activitySystemSetTradeLlSecuritylistSet;
    public final LinearLayout activitySystemSetTradeLlSetColorPreference;
    public final LinearLayout activitySystemSetTradeLlTradelistSet;
    /**
     * The six SwitchButton fields are checked after all eight rows and before the TextViews, so
     * when several views are missing, a missing row is reported before any missing switch.
     */
    public final SwitchButton activitySystemSetTradeSbFingerprint;
    public final SwitchButton activitySystemSetTradeSbKlineType;
    public final SwitchButton activitySystemSetTradeSbLogindialog;
    public final SwitchButton activitySystemSetTradeSbNewstockwarn;
    public final SwitchButton activitySystemSetTradeSbOptionrecommend;
    public final SwitchButton activitySystemSetTradeSbOrderSet;
    /**
     * These two TextViews and tvLogindialog are the last lookups in bind; each is required just
     * like the rows and switches.
     */
    public final TextView activitySystemSetTradeTvBackhand;
    public final TextView activitySystemSetTradeTvSetColorPreference;
    /**
     * Returned by getRoot; bind obtains it by casting the passed view itself, with no lookup, so
     * it can never be the view named in the exception.
     */
    private final LinearLayout rootView;
    /**
     * Found through R.id.tv_logindialog, the one ID in this layout that lacks the
     * activity_system_set_trade prefix.
     */
    public final TextView tvLogindialog;

    /**
     * Parameters come in the positional order bind uses; many share a type, so swapping two
     * LinearLayouts or two SwitchButtons here or in bind still compiles but assigns a view to the
     * wrong field.
     */
    private ActivitySystemSetTradeBinding(LinearLayout rootView, LinearLayout activitySystemSetTradeLlBackdoorLayout, LinearLayout activitySystemSetTradeLlBackhand, LinearLayout activitySystemSetTradeLlFingerprint, LinearLayout activitySystemSetTradeLlMsgNotify, LinearLayout activitySystemSetTradeLlPointorderPriceset, LinearLayout activitySystemSetTradeLlSecuritylistSet, LinearLayout activitySystemSetTradeLlSetColorPreference, LinearLayout activitySystemSetTradeLlTradelistSet, SwitchButton activitySystemSetTradeSbFingerprint, SwitchButton activitySystemSetTradeSbKlineType, SwitchButton activitySystemSetTradeSbLogindialog, SwitchButton activitySystemSetTradeSbNewstockwarn, SwitchButton activitySystemSetTradeSbOptionrecommend, SwitchButton activitySystemSetTradeSbOrderSet, TextView activitySystemSetTradeTvBackhand, TextView activitySystemSetTradeTvSetColorPreference, TextView tvLogindialog) {
        this.rootView = rootView;
        this.activitySystemSetTradeLlBackdoorLayout = activitySystemSetTradeLlBackdoorLayout;
        this.activitySystemSetTradeLlBackhand = activitySystemSetTradeLlBackhand;
        this.activitySystemSetTradeLlFingerprint = activitySystemSetTradeLlFingerprint;
        this.activitySystemSetTradeLlMsgNotify = activitySystemSetTradeLlMsgNotify;
        this.activitySystemSetTradeLlPointorderPriceset = activitySystemSetTradeLlPointorderPriceset;
        this.activitySystemSetTradeLlSecuritylistSet = activitySystemSetTradeLlSecuritylistSet;
        this.activitySystemSetTradeLlSetColorPreference = activitySystemSetTradeLlSetColorPreference;
        this.activitySystemSetTradeLlTradelistSet = activitySystemSetTradeLlTradelistSet;
        this.activitySystemSetTradeSbFingerprint = activitySystemSetTradeSbFingerprint;
        this.activitySystemSetTradeSbKlineType = activitySystemSetTradeSbKlineType;
        this.activitySystemSetTradeSbLogindialog = activitySystemSetTradeSbLogindialog;
        this.activitySystemSetTradeSbNewstockwarn = activitySystemSetTradeSbNewstockwarn;
        this.activitySystemSetTradeSbOptionrecommend = activitySystemSetTradeSbOptionrecommend;
        this.activitySystemSetTradeSbOrderSet = activitySystemSetTradeSbOrderSet;
        this.activitySystemSetTradeTvBackhand = activitySystemSetTradeTvBackhand;
        this.activitySystemSetTradeTvSetColorPreference = activitySystemSetTradeTvSetColorPreference;
        this.tvLogindialog = tvLogindialog;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySystemSetTradeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySystemSetTradeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only provides layout parameters for the inflated
        // root; the actual attachment is done separately below.
        View inflate = layoutInflater.inflate(R.layout.activity_system_set_trade, viewGroup, false);
        // With z true and a null viewGroup, addView throws NullPointerException; the one-argument
        // inflate passes null and false, so it never reaches this branch.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySystemSetTradeBinding bind(View view) {
        // i tracks the ID currently being searched and is reassigned just before each lookup; if
        // sb_klineType is the first missing view, i holds sb_klineType when the nesting unwinds,
        // and that name goes into the message.
        int i = R.id.activity_system_set_trade_ll_backdoor_layout;
        // findChildViewById searches only below view, not view itself, and returns null when the
        // ID is absent; each null falls through every enclosing if to the single throw at the end.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_backdoor_layout);
        if (linearLayout != null) {
            i = R.id.activity_system_set_trade_ll_backhand;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_backhand);
            if (linearLayout2 != null) {
                i = R.id.activity_system_set_trade_ll_fingerprint;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_fingerprint);
                if (linearLayout3 != null) {
                    i = R.id.activity_system_set_trade_ll_msg_notify;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_msg_notify);
                    if (linearLayout4 != null) {
                        i = R.id.activity_system_set_trade_ll_pointorder_priceset;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_pointorder_priceset);
                        if (linearLayout5 != null) {
                            i = R.id.activity_system_set_trade_ll_securitylist_set;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_securitylist_set);
                            if (linearLayout6 != null) {
                                i = R.id.activity_system_set_trade_ll_set_color_preference;
                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_set_color_preference);
                                if (linearLayout7 != null) {
                                    i = R.id.activity_system_set_trade_ll_tradelist_set;
                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_ll_tradelist_set);
                                    if (linearLayout8 != null) {
                                        // Switch lookups start only after all eight rows were
                                        // found, so a missing switch is reported only when every
                                        // row is present.
                                        i = R.id.activity_system_set_trade_sb_fingerprint;
                                        SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_fingerprint);
                                        if (switchButton != null) {
                                            i = R.id.activity_system_set_trade_sb_klineType;
                                            SwitchButton switchButton2 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_klineType);
                                            if (switchButton2 != null) {
                                                i = R.id.activity_system_set_trade_sb_logindialog;
                                                SwitchButton switchButton3 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_logindialog);
                                                if (switchButton3 != null) {
                                                    i = R.id.activity_system_set_trade_sb_newstockwarn;
                                                    SwitchButton switchButton4 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_newstockwarn);
                                                    if (switchButton4 != null) {
                                                        i = R.id.activity_system_set_trade_sb_optionrecommend;
                                                        SwitchButton switchButton5 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_optionrecommend);
                                                        if (switchButton5 != null) {
                                                            i = R.id.activity_system_set_trade_sb_order_set;
                                                            SwitchButton switchButton6 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_sb_order_set);
                                                            if (switchButton6 != null) {
                                                                // The three TextView lookups run last;
                                                                // tv_logindialog is the final check before the
                                                                // binding is built.
                                                                i = R.id.activity_system_set_trade_tv_backhand;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_tv_backhand);
                                                                if (textView != null) {
                                                                    i = R.id.activity_system_set_trade_tv_set_color_preference;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.activity_system_set_trade_tv_set_color_preference);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tv_logindialog;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_logindialog);
                                                                        if (textView3 != null) {
                                                                            // The root is cast to LinearLayout only after all
                                                                            // seventeen children were found, so a layout missing
                                                                            // a child reports that child even if its root has a
                                                                            // different type.
                                                                            return new ActivitySystemSetTradeBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, switchButton, switchButton2, switchButton3, switchButton4, switchButton5, switchButton6, textView, textView2, textView3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into a full name of the form package:id/entry,
        // for example com.drateren.newmtrader:id/tv_logindialog, which keeps the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
