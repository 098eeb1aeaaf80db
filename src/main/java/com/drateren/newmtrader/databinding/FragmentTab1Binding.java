/*
 * Binds the layout fragment_tab1 under a LinearLayout root, resolving seventeen required children
 * into public final fields. These include image views, four radio buttons and a radio group, a
 * MyViewPager and an included layout. Both inflate overloads end in bind, which looks the ids up
 * in a fixed order and wraps the included view in its own LineHBinding. It builds the object only
 * if every lookup succeeded, and otherwise throws naming the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.view.MyViewPager;
import com.drateren.newmtrader.R;

public final class FragmentTab1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNoticeOpenaccount;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivFastorder;

    @NonNull
    public final ImageView ivNoticeClose;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivShare;

    /**
     * Holds a LineHBinding built from the view found under R.id.line, not the raw View itself.
     */
    @NonNull
    public final LineHBinding line;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llNoticeOpenaccount;

    /**
     * The four RadioButton fields and rgToptab are resolved separately. This class neither checks
     * that the buttons sit inside the group nor sets any checked state.
     */
    @NonNull
    public final RadioButton rbChicang;

    @NonNull
    public final RadioButton rbMarketRight;

    @NonNull
    public final RadioButton rbMy;

    @NonNull
    public final RadioButton rbMychooseLeft;

    @NonNull
    public final RadioGroup rgToptab;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvNoticeOpenaccount;

    /**
     * Typed to MyViewPager, so the view under vp_market must be that class or a subclass,
     * otherwise bind throws ClassCastException.
     */
    @NonNull
    public final MyViewPager vpMarket;

    /**
     * Private; in this class it is called only from bind, once all seventeen values are non-null.
     */
    private FragmentTab1Binding(@NonNull LinearLayout rootView,
            @NonNull Button btnNoticeOpenaccount, @NonNull ImageView ivEdit,
            @NonNull ImageView ivFastorder, @NonNull ImageView ivNoticeClose,
            @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull LineHBinding line,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llNoticeOpenaccount,
            @NonNull RadioButton rbChicang, @NonNull RadioButton rbMarketRight,
            @NonNull RadioButton rbMy, @NonNull RadioButton rbMychooseLeft,
            @NonNull RadioGroup rgToptab, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvNoticeOpenaccount, @NonNull MyViewPager vpMarket) {
        this.rootView = rootView;
        this.btnNoticeOpenaccount = btnNoticeOpenaccount;
        this.ivEdit = ivEdit;
        this.ivFastorder = ivFastorder;
        this.ivNoticeClose = ivNoticeClose;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.line = line;
        this.llEdit = llEdit;
        this.llNoticeOpenaccount = llNoticeOpenaccount;
        this.rbChicang = rbChicang;
        this.rbMarketRight = rbMarketRight;
        this.rbMy = rbMy;
        this.rbMychooseLeft = rbMychooseLeft;
        this.rgToptab = rgToptab;
        this.rlTitle = rlTitle;
        this.tvNoticeOpenaccount = tvNoticeOpenaccount;
        this.vpMarket = vpMarket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against, so a
        // caller adding the root later supplies its own layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be built for it.
        // Attachment happens by hand below, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTab1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null breaks out of this block with id still naming the view just searched. The two
        // lines after the block turn that id into the thrown message.
        missingId: {
            id = R.id.btn_notice_openaccount;
            Button btnNoticeOpenaccount = ViewBindings.findChildViewById(rootView, id);
            if (btnNoticeOpenaccount == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_fastorder;
            ImageView ivFastorder = ViewBindings.findChildViewById(rootView, id);
            if (ivFastorder == null) {
                break missingId;
            }

            id = R.id.iv_notice_close;
            ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeClose == null) {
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

            id = R.id.line;
            // Looked up as a plain View with id already set to R.id.line. A missing include is
            // therefore reported by the missing-id message before LineHBinding.bind runs.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // Whatever LineHBinding.bind throws propagates out of this bind unchanged, since
            // nothing here catches it.
            LineHBinding binding_line = LineHBinding.bind(line);

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_notice_openaccount;
            LinearLayout llNoticeOpenaccount = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeOpenaccount == null) {
                break missingId;
            }

            id = R.id.rb_chicang;
            RadioButton rbChicang = ViewBindings.findChildViewById(rootView, id);
            if (rbChicang == null) {
                break missingId;
            }

            id = R.id.rb_market_right;
            RadioButton rbMarketRight = ViewBindings.findChildViewById(rootView, id);
            if (rbMarketRight == null) {
                break missingId;
            }

            id = R.id.rb_my;
            RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
            if (rbMy == null) {
                break missingId;
            }

            id = R.id.rb_mychoose_left;
            RadioButton rbMychooseLeft = ViewBindings.findChildViewById(rootView, id);
            if (rbMychooseLeft == null) {
                break missingId;
            }

            id = R.id.rg_toptab;
            RadioGroup rgToptab = ViewBindings.findChildViewById(rootView, id);
            if (rgToptab == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The resource id has a double underscore, tv__notice_openaccount, while the field
            // name drops it. A search for the field's single-underscore name will not find this
            // id.
            id = R.id.tv__notice_openaccount;
            TextView tvNoticeOpenaccount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeOpenaccount == null) {
                break missingId;
            }

            id = R.id.vp_market;
            MyViewPager vpMarket = ViewBindings.findChildViewById(rootView, id);
            if (vpMarket == null) {
                break missingId;
            }

            // The root is cast only after all seventeen lookups pass. A root of another type that
            // contains every id throws ClassCastException here.
            return new FragmentTab1Binding((LinearLayout) rootView, btnNoticeOpenaccount, ivEdit,
                    ivFastorder, ivNoticeClose, ivSearch, ivShare, binding_line, llEdit,
                    llNoticeOpenaccount, rbChicang, rbMarketRight, rbMy, rbMychooseLeft, rgToptab,
                    rlTitle, tvNoticeOpenaccount, vpMarket);
        }
        // getResourceName gives the package:type/entry form. A missing vp_market therefore yields
        // a message ending in id/vp_market.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
