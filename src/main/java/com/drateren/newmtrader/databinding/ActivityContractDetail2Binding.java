/*
 * Binds the views of the activity_contract_detail2 layout to typed, final fields, so an activity
 * can reach each widget without its own lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up every required child by resource id in a fixed order, stops
 * at the first one that is absent, and throws a NullPointerException naming that id. The view with
 * id activity_contract_detail2_margin_ll is wrapped in its own LayoutContractMarginBinding rather
 * than stored as a bare view. The root LinearLayout is stored twice, as rootView and as
 * llRootview.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LayoutContractMarginBinding;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * Instances come only from bind, through the private constructor, so every field is set exactly
 * once to a non-null view that was found under the root at bind time; the class holds references
 * only and keeps no other state.
 */
public final class ActivityContractDetail2Binding implements ViewBinding {
    /**
     * Returned by getRoot; the constructor always receives the same LinearLayout object that bind
     * also passes as llRootview, so the two fields hold one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout activityContractDetail2CursorFour;

    @NonNull
    public final RelativeLayout activityContractDetail2CursorOne;

    @NonNull
    public final ImageView activityContractDetail2CursorOneArrow;

    @NonNull
    public final RelativeLayout activityContractDetail2CursorThree;

    @NonNull
    public final RelativeLayout activityContractDetail2CursorTwo;

    @NonNull
    public final ImageView activityContractDetail2CursorTwoArrow;

    /**
     * Unlike its sibling fields this is a nested binding, not a View: callers reach the included
     * layout's widgets through its own fields, and the container view itself is reached through
     * that binding's getRoot.
     */
    @NonNull
    public final LayoutContractMarginBinding activityContractDetail2MarginLl;

    @NonNull
    public final RelativeLayout activityContractDetail2PriceLl;

    @NonNull
    public final TabLayout activityContractDetail2Tablayout2;

    @NonNull
    public final FrameLayout activityContractDetail2Tablayout2Room;

    @NonNull
    public final FrameLayout framelayout;

    @NonNull
    public final FrameLayout framelayoutTimeKline;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivFastorder;

    @NonNull
    public final ImageView ivOption;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivShare2;

    @NonNull
    public final LinearLayout llActionbar;

    @NonNull
    public final LinearLayout llBottomAlpha;

    @NonNull
    public final LinearLayout llBottommenu;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llKline;

    @NonNull
    public final LinearLayout llNormalTrade;

    @NonNull
    public final LinearLayout llPointTrade;

    /**
     * Set from the root passed to bind rather than found by id, so it is identical to rootView and
     * to what getRoot returns.
     */
    @NonNull
    public final LinearLayout llRootview;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlActionbar2;

    @NonNull
    public final RelativeLayout rlBottommenu;

    @NonNull
    public final RelativeLayout rlNext;

    @NonNull
    public final RelativeLayout rlPrev;

    @NonNull
    public final TextView tvCode2;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvEx;

    @NonNull
    public final TextView tvEx2;

    @NonNull
    public final TextView tvEx3;

    @NonNull
    public final TextView tvKlineSwitch;

    /**
     * Declared as AppCompatTextView while the other text fields are plain TextView; the local in
     * bind has this type, so the layout must place an AppCompatTextView (or a subclass) under
     * tv_name.
     */
    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvTabmenu1;

    @NonNull
    public final TextView tvTabmenu2;

    @NonNull
    public final TextView tvTabmenu3;

    @NonNull
    public final TextView tvTabmenu4;

    @NonNull
    public final TextView tvTimeSwitch;

    /**
     * Argument order must match the field order used by the single call in bind exactly; many
     * neighbouring parameters share a type, so a swap here would compile and silently bind the
     * wrong widget to a field.
     */
    private ActivityContractDetail2Binding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout activityContractDetail2CursorFour,
            @NonNull RelativeLayout activityContractDetail2CursorOne,
            @NonNull ImageView activityContractDetail2CursorOneArrow,
            @NonNull RelativeLayout activityContractDetail2CursorThree,
            @NonNull RelativeLayout activityContractDetail2CursorTwo,
            @NonNull ImageView activityContractDetail2CursorTwoArrow,
            @NonNull LayoutContractMarginBinding activityContractDetail2MarginLl,
            @NonNull RelativeLayout activityContractDetail2PriceLl,
            @NonNull TabLayout activityContractDetail2Tablayout2,
            @NonNull FrameLayout activityContractDetail2Tablayout2Room,
            @NonNull FrameLayout framelayout, @NonNull FrameLayout framelayoutTimeKline,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivFastorder,
            @NonNull ImageView ivOption, @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch,
            @NonNull ImageView ivShare, @NonNull ImageView ivShare2,
            @NonNull LinearLayout llActionbar, @NonNull LinearLayout llBottomAlpha,
            @NonNull LinearLayout llBottommenu, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llKline, @NonNull LinearLayout llNormalTrade,
            @NonNull LinearLayout llPointTrade, @NonNull LinearLayout llRootview,
            @NonNull LinearLayout llTime, @NonNull RelativeLayout rlActionbar2,
            @NonNull RelativeLayout rlBottommenu, @NonNull RelativeLayout rlNext,
            @NonNull RelativeLayout rlPrev, @NonNull TextView tvCode2, @NonNull TextView tvDelay,
            @NonNull TextView tvEx, @NonNull TextView tvEx2, @NonNull TextView tvEx3,
            @NonNull TextView tvKlineSwitch, @NonNull AppCompatTextView tvName,
            @NonNull TextView tvName2, @NonNull TextView tvTabmenu1, @NonNull TextView tvTabmenu2,
            @NonNull TextView tvTabmenu3, @NonNull TextView tvTabmenu4,
            @NonNull TextView tvTimeSwitch) {
        this.rootView = rootView;
        this.activityContractDetail2CursorFour = activityContractDetail2CursorFour;
        this.activityContractDetail2CursorOne = activityContractDetail2CursorOne;
        this.activityContractDetail2CursorOneArrow = activityContractDetail2CursorOneArrow;
        this.activityContractDetail2CursorThree = activityContractDetail2CursorThree;
        this.activityContractDetail2CursorTwo = activityContractDetail2CursorTwo;
        this.activityContractDetail2CursorTwoArrow = activityContractDetail2CursorTwoArrow;
        this.activityContractDetail2MarginLl = activityContractDetail2MarginLl;
        this.activityContractDetail2PriceLl = activityContractDetail2PriceLl;
        this.activityContractDetail2Tablayout2 = activityContractDetail2Tablayout2;
        this.activityContractDetail2Tablayout2Room = activityContractDetail2Tablayout2Room;
        this.framelayout = framelayout;
        this.framelayoutTimeKline = framelayoutTimeKline;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivFastorder = ivFastorder;
        this.ivOption = ivOption;
        this.ivRefresh = ivRefresh;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.ivShare2 = ivShare2;
        this.llActionbar = llActionbar;
        this.llBottomAlpha = llBottomAlpha;
        this.llBottommenu = llBottommenu;
        this.llContainer = llContainer;
        this.llKline = llKline;
        this.llNormalTrade = llNormalTrade;
        this.llPointTrade = llPointTrade;
        this.llRootview = llRootview;
        this.llTime = llTime;
        this.rlActionbar2 = rlActionbar2;
        this.rlBottommenu = rlBottommenu;
        this.rlNext = rlNext;
        this.rlPrev = rlPrev;
        this.tvCode2 = tvCode2;
        this.tvDelay = tvDelay;
        this.tvEx = tvEx;
        this.tvEx2 = tvEx2;
        this.tvEx3 = tvEx3;
        this.tvKlineSwitch = tvKlineSwitch;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvTabmenu1 = tvTabmenu1;
        this.tvTabmenu2 = tvTabmenu2;
        this.tvTabmenu3 = tvTabmenu3;
        this.tvTabmenu4 = tvTabmenu4;
        this.tvTimeSwitch = tvTimeSwitch;
    }

    /**
     * Part of the ViewBinding contract; an activity typically passes this view to setContentView
     * after inflating.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment; with a null parent the inflater cannot
     * build layout params for the root, so its layout_* attributes from the XML take no effect
     * until it is added to a container.
     */
    @NonNull
    public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // passed only so the root gets layout params built for that parent, and attaching is done
        // by hand below so the returned root is always the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.activity_contract_detail2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; with a null parent this line throws a NullPointerException before any binding
        // is made.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation are shared with callers that inflate the view themselves and call
        // bind directly.
        return bind(root);
    }

    /**
     * Expects the root of an already inflated activity_contract_detail2 layout: the root must be a
     * LinearLayout, because it is cast without a check, and every listed id must exist beneath it;
     * this method never returns null.
     */
    @NonNull
    public static ActivityContractDetail2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is reassigned before each find, so when a
        // lookup fails it still names the missing view for the error message built after the
        // block.
        int id;
        // Labelled block used as a single exit for every failed lookup: a break skips the rest of
        // the lookups and the return, and lands on the error path below the block.
        missingId: {
            // Lookups run in this fixed order, so only the first missing id is reported; for
            // example, if cursor_four and cursor_one are found but cursor_one_arrow is not, the
            // break happens with id equal to R.id.activity_contract_detail2_cursor_one_arrow.
            id = R.id.activity_contract_detail2_cursor_four;
            // findChildViewById searches the root's descendants but not the root itself, and its
            // generic return type means the assignment to this local carries the type cast, so a
            // view of another class under this id throws ClassCastException here rather than at
            // first use.
            RelativeLayout activityContractDetail2CursorFour = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorFour == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_cursor_one;
            RelativeLayout activityContractDetail2CursorOne = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorOne == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_cursor_one_arrow;
            ImageView activityContractDetail2CursorOneArrow = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorOneArrow == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_cursor_three;
            RelativeLayout activityContractDetail2CursorThree = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorThree == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_cursor_two;
            RelativeLayout activityContractDetail2CursorTwo = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorTwo == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_cursor_two_arrow;
            ImageView activityContractDetail2CursorTwoArrow = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2CursorTwoArrow == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_margin_ll;
            // Kept as a plain View because it is only a container to wrap in a nested binding; its
            // type is not checked at this point.
            View activityContractDetail2MarginLl = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2MarginLl == null) {
                break missingId;
            }
            // The nested binding runs its own bind against the container view found above;
            // whatever that call does on an incomplete include is not caught or translated here.
            LayoutContractMarginBinding binding_activityContractDetail2MarginLl = LayoutContractMarginBinding.bind(activityContractDetail2MarginLl);

            id = R.id.activity_contract_detail2_price_ll;
            RelativeLayout activityContractDetail2PriceLl = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2PriceLl == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_tablayout2;
            // Typed as the library's own TabLayout, so the layout must use that class under this
            // id; the platform's Material TabLayout would not satisfy the cast.
            TabLayout activityContractDetail2Tablayout2 = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2Tablayout2 == null) {
                break missingId;
            }

            id = R.id.activity_contract_detail2_tablayout2_room;
            FrameLayout activityContractDetail2Tablayout2Room = ViewBindings.findChildViewById(rootView, id);
            if (activityContractDetail2Tablayout2Room == null) {
                break missingId;
            }

            id = R.id.framelayout;
            FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.framelayout_time_kline;
            FrameLayout framelayoutTimeKline = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutTimeKline == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back2;
            ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack2 == null) {
                break missingId;
            }

            id = R.id.iv_fastorder;
            ImageView ivFastorder = ViewBindings.findChildViewById(rootView, id);
            if (ivFastorder == null) {
                break missingId;
            }

            id = R.id.iv_option;
            ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_share2;
            ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
            if (ivShare2 == null) {
                break missingId;
            }

            id = R.id.ll_actionbar;
            LinearLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
            if (llActionbar == null) {
                break missingId;
            }

            id = R.id.ll_bottom_alpha;
            LinearLayout llBottomAlpha = ViewBindings.findChildViewById(rootView, id);
            if (llBottomAlpha == null) {
                break missingId;
            }

            id = R.id.ll_bottommenu;
            LinearLayout llBottommenu = ViewBindings.findChildViewById(rootView, id);
            if (llBottommenu == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_kline;
            LinearLayout llKline = ViewBindings.findChildViewById(rootView, id);
            if (llKline == null) {
                break missingId;
            }

            id = R.id.ll_normal_trade;
            LinearLayout llNormalTrade = ViewBindings.findChildViewById(rootView, id);
            if (llNormalTrade == null) {
                break missingId;
            }

            id = R.id.ll_point_trade;
            LinearLayout llPointTrade = ViewBindings.findChildViewById(rootView, id);
            if (llPointTrade == null) {
                break missingId;
            }

            // No lookup and no null check here, since findChildViewById would not match the root
            // itself; id is also left unchanged, so a cast failure on this line surfaces as a
            // ClassCastException, not as the missing-view error.
            LinearLayout llRootview = (LinearLayout) rootView;

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rl_actionbar2;
            RelativeLayout rlActionbar2 = ViewBindings.findChildViewById(rootView, id);
            if (rlActionbar2 == null) {
                break missingId;
            }

            id = R.id.rl_bottommenu;
            RelativeLayout rlBottommenu = ViewBindings.findChildViewById(rootView, id);
            if (rlBottommenu == null) {
                break missingId;
            }

            id = R.id.rl_next;
            RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
            if (rlNext == null) {
                break missingId;
            }

            id = R.id.rl_prev;
            RelativeLayout rlPrev = ViewBindings.findChildViewById(rootView, id);
            if (rlPrev == null) {
                break missingId;
            }

            id = R.id.tv_code2;
            TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode2 == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                break missingId;
            }

            id = R.id.tv_ex;
            TextView tvEx = ViewBindings.findChildViewById(rootView, id);
            if (tvEx == null) {
                break missingId;
            }

            id = R.id.tv_ex2;
            TextView tvEx2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEx2 == null) {
                break missingId;
            }

            id = R.id.tv_ex3;
            TextView tvEx3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEx3 == null) {
                break missingId;
            }

            id = R.id.tv_kline_switch;
            TextView tvKlineSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvKlineSwitch == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // The cast carried by this assignment requires the view under tv_name to be an
            // AppCompatTextView or a subclass of it.
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_tabmenu1;
            TextView tvTabmenu1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabmenu1 == null) {
                break missingId;
            }

            id = R.id.tv_tabmenu2;
            TextView tvTabmenu2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabmenu2 == null) {
                break missingId;
            }

            id = R.id.tv_tabmenu3;
            TextView tvTabmenu3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabmenu3 == null) {
                break missingId;
            }

            id = R.id.tv_tabmenu4;
            TextView tvTabmenu4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabmenu4 == null) {
                break missingId;
            }

            id = R.id.tv_time_switch;
            TextView tvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded, so each argument is non-null;
            // rootView is cast again here, which succeeds because the same cast already passed
            // when llRootview was set.
            return new ActivityContractDetail2Binding((LinearLayout) rootView,
                    activityContractDetail2CursorFour, activityContractDetail2CursorOne,
                    activityContractDetail2CursorOneArrow, activityContractDetail2CursorThree,
                    activityContractDetail2CursorTwo, activityContractDetail2CursorTwoArrow,
                    binding_activityContractDetail2MarginLl, activityContractDetail2PriceLl,
                    activityContractDetail2Tablayout2, activityContractDetail2Tablayout2Room,
                    framelayout, framelayoutTimeKline, ivBack, ivBack2, ivFastorder, ivOption,
                    ivRefresh, ivSearch, ivShare, ivShare2, llActionbar, llBottomAlpha,
                    llBottommenu, llContainer, llKline, llNormalTrade, llPointTrade, llRootview,
                    llTime, rlActionbar2, rlBottommenu, rlNext, rlPrev, tvCode2, tvDelay, tvEx,
                    tvEx2, tvEx3, tvKlineSwitch, tvName, tvName2, tvTabmenu1, tvTabmenu2, tvTabmenu3,
                    tvTabmenu4, tvTimeSwitch);
        }
        // Converts the numeric id that failed into its full resource name, in the form
        // package:type/entry; for a missing ll_time view this gives a name ending in
        // ":id/ll_time", which is far easier to match against the layout XML than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match what this class expects; callers must not catch
        // this and go on, because no partially filled binding is ever created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
