/*
 * Binds the views of the fragment_time layout to typed, final fields so callers can reach them
 * without repeated id lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or call bind directly on a root they already have.
 * bind looks up each required child by id in a fixed order and wraps the time_line views in their
 * own nested bindings. It then passes everything to the private constructor; a missing child ends
 * the process with a NullPointerException naming that id. The root must be a LinearLayout and also
 * serves as llFragment, and once built an instance holds no other state.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.newmtrader.R;

/**
 * Holds one final reference per required view; because the constructor is private, bind is the
 * only way to build an instance, so every instance has passed all of bind's null checks.
 */
public final class FragmentTimeBinding implements ViewBinding {

    /**
     * The inflated layout root, returned by getRoot; it is the same object as llFragment because
     * bind reuses the root rather than looking it up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each view field's declared type must match the class the layout uses for that id:
     * findChildViewById returns a generic type, so a mismatch shows up as a ClassCastException at
     * the assignment inside bind, not as the missing-view error.
     */
    @NonNull
    public final AppCompatTextView atvDarktradeTime;

    @NonNull
    public final ImageView ivLandview;

    @NonNull
    public final AppCompatImageView ivPan;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Same LinearLayout as rootView; no id lookup is done for it, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final LinearLayout llFragment;

    @NonNull
    public final LinearLayout llJiaoyi;

    @NonNull
    public final LinearLayout llRight;

    /**
     * The timeLine fields hold nested binding objects built over the found views, not the views
     * themselves; timeLine2 and timeLine9 use LineVBinding and the other seven use LineHBinding,
     * so changing one means changing the field, the constructor parameter and the matching bind
     * call together.
     */
    @NonNull
    public final LineHBinding timeLine1;

    @NonNull
    public final LineVBinding timeLine2;

    @NonNull
    public final LineHBinding timeLine3;

    @NonNull
    public final LineHBinding timeLine4;

    @NonNull
    public final LineHBinding timeLine5;

    @NonNull
    public final LineHBinding timeLine6;

    @NonNull
    public final LineHBinding timeLine7;

    @NonNull
    public final LineHBinding timeLine8;

    @NonNull
    public final LineVBinding timeLine9;

    /**
     * TimesView comes from the shared common library; this class only locates it and sets nothing
     * on it.
     */
    @NonNull
    public final TimesView timesView;

    @NonNull
    public final AppCompatTextView tvAmplitude;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvBuy2;

    @NonNull
    public final AppCompatTextView tvBuynum;

    @NonNull
    public final AppCompatTextView tvBuynum2;

    @NonNull
    public final AppCompatTextView tvBuyprice;

    @NonNull
    public final AppCompatTextView tvBuyprice2;

    @NonNull
    public final AppCompatTextView tvCurrprice;

    @NonNull
    public final TextView tvCurrprice2;

    @NonNull
    public final TextView tvFallrose;

    @NonNull
    public final TextView tvFallrose2;

    @NonNull
    public final AppCompatTextView tvFillnum;

    @NonNull
    public final AppCompatTextView tvFillnum2;

    @NonNull
    public final TextView tvFillnum2Title;

    @NonNull
    public final TextView tvFillnumTitle;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvNewprice;

    @NonNull
    public final AppCompatTextView tvPanName;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvSale2;

    @NonNull
    public final AppCompatTextView tvSalenum;

    @NonNull
    public final AppCompatTextView tvSalenum2;

    @NonNull
    public final AppCompatTextView tvSaleprice;

    @NonNull
    public final AppCompatTextView tvSaleprice2;

    @NonNull
    public final View vH;

    /**
     * Stores the arguments unchanged and performs no checks of its own, relying on bind having
     * already rejected every null lookup.
     */
    private FragmentTimeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView atvDarktradeTime, @NonNull ImageView ivLandview,
            @NonNull AppCompatImageView ivPan, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llFragment, @NonNull LinearLayout llJiaoyi,
            @NonNull LinearLayout llRight, @NonNull LineHBinding timeLine1,
            @NonNull LineVBinding timeLine2, @NonNull LineHBinding timeLine3,
            @NonNull LineHBinding timeLine4, @NonNull LineHBinding timeLine5,
            @NonNull LineHBinding timeLine6, @NonNull LineHBinding timeLine7,
            @NonNull LineHBinding timeLine8, @NonNull LineVBinding timeLine9,
            @NonNull TimesView timesView, @NonNull AppCompatTextView tvAmplitude,
            @NonNull TextView tvBuy, @NonNull TextView tvBuy2, @NonNull AppCompatTextView tvBuynum,
            @NonNull AppCompatTextView tvBuynum2, @NonNull AppCompatTextView tvBuyprice,
            @NonNull AppCompatTextView tvBuyprice2, @NonNull AppCompatTextView tvCurrprice,
            @NonNull TextView tvCurrprice2, @NonNull TextView tvFallrose,
            @NonNull TextView tvFallrose2, @NonNull AppCompatTextView tvFillnum,
            @NonNull AppCompatTextView tvFillnum2, @NonNull TextView tvFillnum2Title,
            @NonNull TextView tvFillnumTitle, @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatTextView tvNewprice, @NonNull AppCompatTextView tvPanName,
            @NonNull TextView tvSale, @NonNull TextView tvSale2,
            @NonNull AppCompatTextView tvSalenum, @NonNull AppCompatTextView tvSalenum2,
            @NonNull AppCompatTextView tvSaleprice, @NonNull AppCompatTextView tvSaleprice2,
            @NonNull View vH) {
        this.rootView = rootView;
        this.atvDarktradeTime = atvDarktradeTime;
        this.ivLandview = ivLandview;
        this.ivPan = ivPan;
        this.llBottom = llBottom;
        this.llFragment = llFragment;
        this.llJiaoyi = llJiaoyi;
        this.llRight = llRight;
        this.timeLine1 = timeLine1;
        this.timeLine2 = timeLine2;
        this.timeLine3 = timeLine3;
        this.timeLine4 = timeLine4;
        this.timeLine5 = timeLine5;
        this.timeLine6 = timeLine6;
        this.timeLine7 = timeLine7;
        this.timeLine8 = timeLine8;
        this.timeLine9 = timeLine9;
        this.timesView = timesView;
        this.tvAmplitude = tvAmplitude;
        this.tvBuy = tvBuy;
        this.tvBuy2 = tvBuy2;
        this.tvBuynum = tvBuynum;
        this.tvBuynum2 = tvBuynum2;
        this.tvBuyprice = tvBuyprice;
        this.tvBuyprice2 = tvBuyprice2;
        this.tvCurrprice = tvCurrprice;
        this.tvCurrprice2 = tvCurrprice2;
        this.tvFallrose = tvFallrose;
        this.tvFallrose2 = tvFallrose2;
        this.tvFillnum = tvFillnum;
        this.tvFillnum2 = tvFillnum2;
        this.tvFillnum2Title = tvFillnum2Title;
        this.tvFillnumTitle = tvFillnumTitle;
        this.tvHint = tvHint;
        this.tvNewprice = tvNewprice;
        this.tvPanName = tvPanName;
        this.tvSale = tvSale;
        this.tvSale2 = tvSale2;
        this.tvSalenum = tvSalenum;
        this.tvSalenum2 = tvSalenum2;
        this.tvSaleprice = tvSaleprice;
        this.tvSaleprice2 = tvSaleprice2;
        this.vH = vH;
    }

    /**
     * Returns the same LinearLayout that bind received, so getRoot() and llFragment are the same
     * object for every instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout root gets no LayoutParams from a
     * container; the caller has to add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is added to it with
     * parent.addView; passing null with true throws a NullPointerException after inflation has
     * already happened.
     */
    @NonNull
    public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false still lets a non-null parent supply LayoutParams for the
        // root, and makes the inflater return the layout's own root rather than the parent, which
        // bind needs since it casts and searches from that root.
        View root = inflater.inflate(R.layout.fragment_time, parent, false);
        if (attachToParent) {
            // Attaching by hand here keeps root pointing at the layout's top view while still
            // placing it inside parent with the LayoutParams produced during inflation.
            parent.addView(root);
        }
        // Any missing required view makes bind throw, so a layout edited to drop one of these ids
        // fails on its first inflate.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated root; rootView must be a LinearLayout, otherwise
     * the cast used for llFragment throws a ClassCastException.
     */
    @NonNull
    public static FragmentTimeBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports the last looked-up id.
        int id;
        // id is reassigned before every lookup so it still holds the failed lookup's id after a
        // break; for example, if tv_hint is absent, all earlier lookups succeeded, id equals
        // R.id.tv_hint when control reaches the throw, and the message ends with that id's
        // resource name.
        missingId: {
            // The lookup searches the views under rootView; a null result means no view with that
            // id was found there, which sends control straight to the error path.
            id = R.id.atv_darktrade_time;
            AppCompatTextView atvDarktradeTime = ViewBindings.findChildViewById(rootView, id);
            if (atvDarktradeTime == null) {
                break missingId;
            }

            id = R.id.iv_landview;
            ImageView ivLandview = ViewBindings.findChildViewById(rootView, id);
            if (ivLandview == null) {
                break missingId;
            }

            id = R.id.iv_pan;
            AppCompatImageView ivPan = ViewBindings.findChildViewById(rootView, id);
            if (ivPan == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The root itself is used as llFragment through a direct cast instead of a lookup; id
            // is not updated here, so a root that is not a LinearLayout fails with a
            // ClassCastException rather than through missingId.
            LinearLayout llFragment = (LinearLayout) rootView;

            id = R.id.ll_jiaoyi;
            LinearLayout llJiaoyi = ViewBindings.findChildViewById(rootView, id);
            if (llJiaoyi == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // Each time_line view is found as a plain View and only then wrapped by its nested
            // binding's bind; the wrapping comes after the null check, so a missing view never
            // reaches that call.
            id = R.id.time_line1;
            View timeLine1 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine1 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine1 = LineHBinding.bind(timeLine1);

            id = R.id.time_line2;
            View timeLine2 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine2 == null) {
                break missingId;
            }
            LineVBinding binding_timeLine2 = LineVBinding.bind(timeLine2);

            id = R.id.time_line3;
            View timeLine3 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine3 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine3 = LineHBinding.bind(timeLine3);

            id = R.id.time_line4;
            View timeLine4 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine4 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine4 = LineHBinding.bind(timeLine4);

            id = R.id.time_line5;
            View timeLine5 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine5 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine5 = LineHBinding.bind(timeLine5);

            id = R.id.time_line6;
            View timeLine6 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine6 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine6 = LineHBinding.bind(timeLine6);

            id = R.id.time_line7;
            View timeLine7 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine7 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine7 = LineHBinding.bind(timeLine7);

            id = R.id.time_line8;
            View timeLine8 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine8 == null) {
                break missingId;
            }
            LineHBinding binding_timeLine8 = LineHBinding.bind(timeLine8);

            id = R.id.time_line9;
            View timeLine9 = ViewBindings.findChildViewById(rootView, id);
            if (timeLine9 == null) {
                break missingId;
            }
            LineVBinding binding_timeLine9 = LineVBinding.bind(timeLine9);

            id = R.id.times_view;
            TimesView timesView = ViewBindings.findChildViewById(rootView, id);
            if (timesView == null) {
                break missingId;
            }

            id = R.id.tv_amplitude;
            AppCompatTextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAmplitude == null) {
                break missingId;
            }

            // tv_buy and tv_buy2 are looked up as plain TextView while most neighbours are
            // AppCompatTextView; the local type here, the field type and the constructor parameter
            // type must all agree.
            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy2;
            TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy2 == null) {
                break missingId;
            }

            id = R.id.tv_buynum;
            AppCompatTextView tvBuynum = ViewBindings.findChildViewById(rootView, id);
            if (tvBuynum == null) {
                break missingId;
            }

            id = R.id.tv_buynum2;
            AppCompatTextView tvBuynum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuynum2 == null) {
                break missingId;
            }

            id = R.id.tv_buyprice;
            AppCompatTextView tvBuyprice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyprice == null) {
                break missingId;
            }

            id = R.id.tv_buyprice2;
            AppCompatTextView tvBuyprice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyprice2 == null) {
                break missingId;
            }

            id = R.id.tv_currprice;
            AppCompatTextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrprice == null) {
                break missingId;
            }

            id = R.id.tv_currprice2;
            TextView tvCurrprice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrprice2 == null) {
                break missingId;
            }

            id = R.id.tv_fallrose;
            TextView tvFallrose = ViewBindings.findChildViewById(rootView, id);
            if (tvFallrose == null) {
                break missingId;
            }

            id = R.id.tv_fallrose2;
            TextView tvFallrose2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFallrose2 == null) {
                break missingId;
            }

            id = R.id.tv_fillnum;
            AppCompatTextView tvFillnum = ViewBindings.findChildViewById(rootView, id);
            if (tvFillnum == null) {
                break missingId;
            }

            id = R.id.tv_fillnum2;
            AppCompatTextView tvFillnum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFillnum2 == null) {
                break missingId;
            }

            // tv_fillnum2_title is searched before tv_fillnum_title, so when both are missing the
            // error names tv_fillnum2_title and says nothing about the other.
            id = R.id.tv_fillnum2_title;
            TextView tvFillnum2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvFillnum2Title == null) {
                break missingId;
            }

            id = R.id.tv_fillnum_title;
            TextView tvFillnumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFillnumTitle == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_newprice;
            AppCompatTextView tvNewprice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewprice == null) {
                break missingId;
            }

            id = R.id.tv_pan_name;
            AppCompatTextView tvPanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPanName == null) {
                break missingId;
            }

            id = R.id.tv_sale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tv_sale2;
            TextView tvSale2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSale2 == null) {
                break missingId;
            }

            id = R.id.tv_salenum;
            AppCompatTextView tvSalenum = ViewBindings.findChildViewById(rootView, id);
            if (tvSalenum == null) {
                break missingId;
            }

            id = R.id.tv_salenum2;
            AppCompatTextView tvSalenum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSalenum2 == null) {
                break missingId;
            }

            id = R.id.tv_saleprice;
            AppCompatTextView tvSaleprice = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleprice == null) {
                break missingId;
            }

            id = R.id.tv_saleprice2;
            AppCompatTextView tvSaleprice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleprice2 == null) {
                break missingId;
            }

            // v_h is the last lookup; only after it succeeds is the binding constructed, so a
            // partly bound instance never exists.
            id = R.id.v_h;
            View vH = ViewBindings.findChildViewById(rootView, id);
            if (vH == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many share a type,
            // so swapping two of them would still compile but bind fields to the wrong views.
            return new FragmentTimeBinding((LinearLayout) rootView, atvDarktradeTime, ivLandview,
                    ivPan, llBottom, llFragment, llJiaoyi, llRight, binding_timeLine1,
                    binding_timeLine2, binding_timeLine3, binding_timeLine4, binding_timeLine5,
                    binding_timeLine6, binding_timeLine7, binding_timeLine8, binding_timeLine9,
                    timesView, tvAmplitude, tvBuy, tvBuy2, tvBuynum, tvBuynum2, tvBuyprice,
                    tvBuyprice2, tvCurrprice, tvCurrprice2, tvFallrose, tvFallrose2, tvFillnum,
                    tvFillnum2, tvFillnum2Title, tvFillnumTitle, tvHint, tvNewprice, tvPanName, tvSale,
                    tvSale2, tvSalenum, tvSalenum2, tvSaleprice, tvSaleprice2, vH);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable, for example ending in id/tv_hint in
        // the case traced above.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries only the first missing id in lookup order; any later ids that are
        // also absent are not reported, so fixing one may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
