/*
 * Binds the views of layout R.layout.futures_tradorder_fivemarket to typed final fields, so
 * callers can reach them without doing their own id lookups. Construction goes one way. The
 * inflate methods build the view tree, optionally add it to a parent, and pass the root to bind.
 * bind looks up each required child by id, wraps six included views in LineVBinding objects, and
 * passes everything to the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the first id it could not find, so a binding that is returned
 * has every field set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Holds one inflated instance of the layout. The fields are final and set once in the constructor,
 * and the class keeps no other state. To get an instance, call inflate or bind; the constructor is
 * private. Every field refers to a view inside the tree whose root is rootView, so the binding
 * stays valid only as long as that tree is in use.
 */
public final class FuturesTradorderFivemarketBinding implements ViewBinding {
    /**
     * The root LinearLayout that was passed to bind, returned by getRoot. It is the same object as
     * layoutFivemarket, because bind casts the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * EditText found under R.id.et_count_fivemarket. It is the first lookup in bind, so a layout
     * with this id missing fails before any other check runs.
     */
    @NonNull
    public final EditText etCountFivemarket;

    /**
     * EditText found under R.id.et_price_fivemarket somewhere below the root.
     */
    @NonNull
    public final EditText etPriceFivemarket;

    /**
     * EditText found under R.id.et_search_fivemarket somewhere below the root.
     */
    @NonNull
    public final EditText etSearchFivemarket;

    /**
     * EditText found under R.id.et_touchprice_fivemarket somewhere below the root.
     */
    @NonNull
    public final EditText etTouchpriceFivemarket;

    /**
     * Holds the result of LineVBinding.bind, run on the view found under
     * R.id.futures_trade_fivemarket_line1. The field keeps that binding object, not the raw view.
     * Reach the underlying view through the binding.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine1;

    /**
     * LineVBinding built from the view under R.id.futures_trade_fivemarket_line2. bind creates it
     * only after line1 has been found and bound.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine2;

    /**
     * LineVBinding built from the view under R.id.futures_trade_fivemarket_line3, in the same
     * nested order as the other line bindings.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine3;

    /**
     * LineVBinding built from the view under R.id.futures_trade_fivemarket_line4.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine4;

    /**
     * LineVBinding built from the view under R.id.futures_trade_fivemarket_line5.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine5;

    /**
     * LineVBinding built from the view under R.id.futures_trade_fivemarket_line6. It is the last
     * of the nested lookups; after it, bind goes back to flat checks.
     */
    @NonNull
    public final LineVBinding futuresTradeFivemarketLine6;

    /**
     * ImageView found under R.id.iv_clear_count. It is the first lookup after the six line
     * bindings succeed.
     */
    @NonNull
    public final ImageView ivClearCount;

    /**
     * ImageView found under R.id.iv_clear_entrusprice below the root.
     */
    @NonNull
    public final ImageView ivClearEntrusprice;

    /**
     * ImageView found under R.id.iv_clear_triggerprice below the root.
     */
    @NonNull
    public final ImageView ivClearTriggerprice;

    /**
     * ImageView found under R.id.iv_select_pricetype_fivemarket below the root.
     */
    @NonNull
    public final ImageView ivSelectPricetypeFivemarket;

    /**
     * ImageView found under R.id.iv_select_validtime_fivemarket below the root.
     */
    @NonNull
    public final ImageView ivSelectValidtimeFivemarket;

    /**
     * Not looked up by id. bind casts the root view itself to LinearLayout, so this field and
     * rootView always refer to the same object, and this step can never cause a missing-view
     * error.
     */
    @NonNull
    public final LinearLayout layoutFivemarket;

    /**
     * LinearLayout found under R.id.ll_buy_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llBuyFivemarket;

    /**
     * LinearLayout found under R.id.ll_countparent_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llCountparentFivemarket;

    /**
     * LinearLayout found under R.id.ll_countview_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llCountviewFivemarket;

    /**
     * LinearLayout found under R.id.ll_priceparent_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llPriceparentFivemarket;

    /**
     * Declared as RelativeLayout although its name starts with ll. bind assigns the view under
     * R.id.ll_pricetypeparent_fivemarket to this type, so the layout element with that id has to
     * be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout llPricetypeparentFivemarket;

    /**
     * LinearLayout found under R.id.ll_priceview_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llPriceviewFivemarket;

    /**
     * LinearLayout found under R.id.ll_sale_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llSaleFivemarket;

    /**
     * LinearLayout found under R.id.ll_searchparent_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llSearchparentFivemarket;

    /**
     * LinearLayout found under R.id.ll_triggerpriceparent_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llTriggerpriceparentFivemarket;

    /**
     * LinearLayout found under R.id.ll_triggerpriceview_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llTriggerpriceviewFivemarket;

    /**
     * LinearLayout found under R.id.ll_validtimeparent_fivemarket below the root.
     */
    @NonNull
    public final LinearLayout llValidtimeparentFivemarket;

    /**
     * Spinner found under R.id.sp_pricetype_fivemarket. The binding only holds the reference;
     * adapters and listeners are left for callers to attach.
     */
    @NonNull
    public final Spinner spPricetypeFivemarket;

    /**
     * Spinner found under R.id.sp_validtime_fivemarket, held the same way as
     * spPricetypeFivemarket.
     */
    @NonNull
    public final Spinner spValidtimeFivemarket;

    /**
     * Starts the buy group, which has five ranks named one to five. Each rank has three views: a
     * TextView, a TextView with Num in its name, and an AppCompatTextView with Price in its name.
     * The fields appear in alphabetical order (five, four, one, three, two), not in rank order.
     */
    @NonNull
    public final TextView tvBuyfiveFivemarket;

    /**
     * TextView found under R.id.tv_buyfive_num_fivemarket, the Num member of the five rank.
     */
    @NonNull
    public final TextView tvBuyfiveNumFivemarket;

    /**
     * The Price member of each rank is declared as AppCompatTextView, not plain TextView. The view
     * under R.id.tv_buyfive_price_fivemarket must therefore be that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvBuyfivePriceFivemarket;

    /**
     * TextView found under R.id.tv_buyfour_fivemarket, the first member of the four rank.
     */
    @NonNull
    public final TextView tvBuyfourFivemarket;

    /**
     * TextView found under R.id.tv_buyfour_num_fivemarket.
     */
    @NonNull
    public final TextView tvBuyfourNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_buyfour_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvBuyfourPriceFivemarket;

    /**
     * TextView found under R.id.tv_buyone_fivemarket, the first member of the one rank.
     */
    @NonNull
    public final TextView tvBuyoneFivemarket;

    /**
     * TextView found under R.id.tv_buyone_num_fivemarket.
     */
    @NonNull
    public final TextView tvBuyoneNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_buyone_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvBuyonePriceFivemarket;

    /**
     * A single TextView under R.id.tv_buyprice_fivemarket. It belongs to none of the five
     * three-view ranks; it only sorts among them by name.
     */
    @NonNull
    public final TextView tvBuypriceFivemarket;

    /**
     * TextView found under R.id.tv_buythree_fivemarket, the first member of the three rank.
     */
    @NonNull
    public final TextView tvBuythreeFivemarket;

    /**
     * TextView found under R.id.tv_buythree_num_fivemarket.
     */
    @NonNull
    public final TextView tvBuythreeNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_buythree_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvBuythreePriceFivemarket;

    /**
     * TextView found under R.id.tv_buytwo_fivemarket, the first member of the two rank.
     */
    @NonNull
    public final TextView tvBuytwoFivemarket;

    /**
     * TextView found under R.id.tv_buytwo_num_fivemarket.
     */
    @NonNull
    public final TextView tvBuytwoNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_buytwo_price_fivemarket, the last view of the buy
     * group.
     */
    @NonNull
    public final AppCompatTextView tvBuytwoPriceFivemarket;

    /**
     * TextView found under R.id.tv_count_add. It is held as a TextView, so any click handling is
     * attached by callers, not here.
     */
    @NonNull
    public final TextView tvCountAdd;

    /**
     * TextView found under R.id.tv_count_minus.
     */
    @NonNull
    public final TextView tvCountMinus;

    /**
     * TextView found under R.id.tv_currprice_fivemarket below the root.
     */
    @NonNull
    public final TextView tvCurrpriceFivemarket;

    /**
     * TextView found under R.id.tv_currprice_title below the root.
     */
    @NonNull
    public final TextView tvCurrpriceTitle;

    /**
     * TextView found under R.id.tv_entrusprice_add below the root.
     */
    @NonNull
    public final TextView tvEntruspriceAdd;

    /**
     * TextView found under R.id.tv_entrusprice_minus below the root.
     */
    @NonNull
    public final TextView tvEntruspriceMinus;

    /**
     * Starts the sale group, which mirrors the buy group. It has five ranks with the same three
     * view types in the same alphabetical field order, plus a standalone tvSalepriceFivemarket.
     */
    @NonNull
    public final TextView tvSalefiveFivemarket;

    /**
     * TextView found under R.id.tv_salefive_num_fivemarket.
     */
    @NonNull
    public final TextView tvSalefiveNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_salefive_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvSalefivePriceFivemarket;

    /**
     * TextView found under R.id.tv_salefour_fivemarket.
     */
    @NonNull
    public final TextView tvSalefourFivemarket;

    /**
     * TextView found under R.id.tv_salefour_num_fivemarket.
     */
    @NonNull
    public final TextView tvSalefourNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_salefour_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvSalefourPriceFivemarket;

    /**
     * TextView found under R.id.tv_saleone_fivemarket.
     */
    @NonNull
    public final TextView tvSaleoneFivemarket;

    /**
     * TextView found under R.id.tv_saleone_num_fivemarket.
     */
    @NonNull
    public final TextView tvSaleoneNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_saleone_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvSaleonePriceFivemarket;

    /**
     * A single TextView under R.id.tv_saleprice_fivemarket, outside the three-view ranks, matching
     * tvBuypriceFivemarket on the buy side.
     */
    @NonNull
    public final TextView tvSalepriceFivemarket;

    /**
     * TextView found under R.id.tv_salethree_fivemarket.
     */
    @NonNull
    public final TextView tvSalethreeFivemarket;

    /**
     * TextView found under R.id.tv_salethree_num_fivemarket.
     */
    @NonNull
    public final TextView tvSalethreeNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_salethree_price_fivemarket.
     */
    @NonNull
    public final AppCompatTextView tvSalethreePriceFivemarket;

    /**
     * TextView found under R.id.tv_saletwo_fivemarket.
     */
    @NonNull
    public final TextView tvSaletwoFivemarket;

    /**
     * TextView found under R.id.tv_saletwo_num_fivemarket.
     */
    @NonNull
    public final TextView tvSaletwoNumFivemarket;

    /**
     * AppCompatTextView found under R.id.tv_saletwo_price_fivemarket, the last view of the sale
     * group.
     */
    @NonNull
    public final AppCompatTextView tvSaletwoPriceFivemarket;

    /**
     * TextView found under R.id.tv_triggerprice_add below the root.
     */
    @NonNull
    public final TextView tvTriggerpriceAdd;

    /**
     * TextView found under R.id.tv_triggerprice_minus below the root.
     */
    @NonNull
    public final TextView tvTriggerpriceMinus;

    /**
     * TextView found under R.id.tv_validtime_close below the root.
     */
    @NonNull
    public final TextView tvValidtimeClose;

    /**
     * Declared as ImageView despite its tv prefix, so the view under R.id.tv_validtime_close_arrow
     * must be an ImageView. Treat it by its type, not by its name.
     */
    @NonNull
    public final ImageView tvValidtimeCloseArrow;

    /**
     * Declared as RelativeLayout. The view under R.id.tv_validtime_close_rl must be of that class.
     */
    @NonNull
    public final RelativeLayout tvValidtimeCloseRl;

    /**
     * TextView found under R.id.tv_validtime_fivemarket below the root.
     */
    @NonNull
    public final TextView tvValidtimeFivemarket;

    /**
     * TextView found under R.id.tv_validtime_open below the root.
     */
    @NonNull
    public final TextView tvValidtimeOpen;

    /**
     * ImageView, like tvValidtimeCloseArrow, even though its name starts with tv.
     */
    @NonNull
    public final ImageView tvValidtimeOpenArrow;

    /**
     * RelativeLayout found under R.id.tv_validtime_open_rl, paired by name with
     * tvValidtimeCloseRl.
     */
    @NonNull
    public final RelativeLayout tvValidtimeOpenRl;

    /**
     * Typed only as View, so any view class with id R.id.view_space1 passes the lookup. The same
     * holds for viewSpace2 and viewSpace3.
     */
    @NonNull
    public final View viewSpace1;

    /**
     * Plain View found under R.id.view_space2.
     */
    @NonNull
    public final View viewSpace2;

    /**
     * Plain View found under R.id.view_space3. It is the final lookup in bind before the
     * constructor call.
     */
    @NonNull
    public final View viewSpace3;

    /**
     * This constructor is private, and within this class only bind calls it. Arguments are matched
     * by position, and many neighbouring parameters share a type (several TextViews in a row, for
     * example). A reordered argument in bind would still compile and would silently put a view in
     * the wrong field. Keep the parameter list and bind's call in the same order when the layout
     * changes.
     */
    private FuturesTradorderFivemarketBinding(@NonNull LinearLayout rootView, @NonNull EditText etCountFivemarket,
            @NonNull EditText etPriceFivemarket, @NonNull EditText etSearchFivemarket,
            @NonNull EditText etTouchpriceFivemarket, @NonNull LineVBinding futuresTradeFivemarketLine1,
            @NonNull LineVBinding futuresTradeFivemarketLine2, @NonNull LineVBinding futuresTradeFivemarketLine3,
            @NonNull LineVBinding futuresTradeFivemarketLine4, @NonNull LineVBinding futuresTradeFivemarketLine5,
            @NonNull LineVBinding futuresTradeFivemarketLine6, @NonNull ImageView ivClearCount,
            @NonNull ImageView ivClearEntrusprice, @NonNull ImageView ivClearTriggerprice,
            @NonNull ImageView ivSelectPricetypeFivemarket, @NonNull ImageView ivSelectValidtimeFivemarket,
            @NonNull LinearLayout layoutFivemarket, @NonNull LinearLayout llBuyFivemarket,
            @NonNull LinearLayout llCountparentFivemarket, @NonNull LinearLayout llCountviewFivemarket,
            @NonNull LinearLayout llPriceparentFivemarket, @NonNull RelativeLayout llPricetypeparentFivemarket,
            @NonNull LinearLayout llPriceviewFivemarket, @NonNull LinearLayout llSaleFivemarket,
            @NonNull LinearLayout llSearchparentFivemarket, @NonNull LinearLayout llTriggerpriceparentFivemarket,
            @NonNull LinearLayout llTriggerpriceviewFivemarket, @NonNull LinearLayout llValidtimeparentFivemarket,
            @NonNull Spinner spPricetypeFivemarket, @NonNull Spinner spValidtimeFivemarket,
            @NonNull TextView tvBuyfiveFivemarket, @NonNull TextView tvBuyfiveNumFivemarket,
            @NonNull AppCompatTextView tvBuyfivePriceFivemarket, @NonNull TextView tvBuyfourFivemarket,
            @NonNull TextView tvBuyfourNumFivemarket, @NonNull AppCompatTextView tvBuyfourPriceFivemarket,
            @NonNull TextView tvBuyoneFivemarket, @NonNull TextView tvBuyoneNumFivemarket,
            @NonNull AppCompatTextView tvBuyonePriceFivemarket, @NonNull TextView tvBuypriceFivemarket,
            @NonNull TextView tvBuythreeFivemarket, @NonNull TextView tvBuythreeNumFivemarket,
            @NonNull AppCompatTextView tvBuythreePriceFivemarket, @NonNull TextView tvBuytwoFivemarket,
            @NonNull TextView tvBuytwoNumFivemarket, @NonNull AppCompatTextView tvBuytwoPriceFivemarket,
            @NonNull TextView tvCountAdd, @NonNull TextView tvCountMinus, @NonNull TextView tvCurrpriceFivemarket,
            @NonNull TextView tvCurrpriceTitle, @NonNull TextView tvEntruspriceAdd,
            @NonNull TextView tvEntruspriceMinus, @NonNull TextView tvSalefiveFivemarket,
            @NonNull TextView tvSalefiveNumFivemarket, @NonNull AppCompatTextView tvSalefivePriceFivemarket,
            @NonNull TextView tvSalefourFivemarket, @NonNull TextView tvSalefourNumFivemarket,
            @NonNull AppCompatTextView tvSalefourPriceFivemarket, @NonNull TextView tvSaleoneFivemarket,
            @NonNull TextView tvSaleoneNumFivemarket, @NonNull AppCompatTextView tvSaleonePriceFivemarket,
            @NonNull TextView tvSalepriceFivemarket, @NonNull TextView tvSalethreeFivemarket,
            @NonNull TextView tvSalethreeNumFivemarket, @NonNull AppCompatTextView tvSalethreePriceFivemarket,
            @NonNull TextView tvSaletwoFivemarket, @NonNull TextView tvSaletwoNumFivemarket,
            @NonNull AppCompatTextView tvSaletwoPriceFivemarket, @NonNull TextView tvTriggerpriceAdd,
            @NonNull TextView tvTriggerpriceMinus, @NonNull TextView tvValidtimeClose,
            @NonNull ImageView tvValidtimeCloseArrow, @NonNull RelativeLayout tvValidtimeCloseRl,
            @NonNull TextView tvValidtimeFivemarket, @NonNull TextView tvValidtimeOpen,
            @NonNull ImageView tvValidtimeOpenArrow, @NonNull RelativeLayout tvValidtimeOpenRl,
            @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View viewSpace3) {
        // The constructor stores rootView without checking it. The @NonNull contract rests on
        // bind, which returns only after every lookup succeeds.
        this.rootView = rootView;
        // From here each assignment copies one parameter into the field of the same name. The
        // order follows the parameter list, and the constructor does no further work.
        this.etCountFivemarket = etCountFivemarket;
        this.etPriceFivemarket = etPriceFivemarket;
        this.etSearchFivemarket = etSearchFivemarket;
        this.etTouchpriceFivemarket = etTouchpriceFivemarket;
        // These six fields receive LineVBinding objects already built in bind, not raw views.
        this.futuresTradeFivemarketLine1 = futuresTradeFivemarketLine1;
        this.futuresTradeFivemarketLine2 = futuresTradeFivemarketLine2;
        this.futuresTradeFivemarketLine3 = futuresTradeFivemarketLine3;
        this.futuresTradeFivemarketLine4 = futuresTradeFivemarketLine4;
        this.futuresTradeFivemarketLine5 = futuresTradeFivemarketLine5;
        this.futuresTradeFivemarketLine6 = futuresTradeFivemarketLine6;
        this.ivClearCount = ivClearCount;
        this.ivClearEntrusprice = ivClearEntrusprice;
        this.ivClearTriggerprice = ivClearTriggerprice;
        this.ivSelectPricetypeFivemarket = ivSelectPricetypeFivemarket;
        this.ivSelectValidtimeFivemarket = ivSelectValidtimeFivemarket;
        // layoutFivemarket gets the same object that was just stored in rootView, because bind
        // passes the cast root in both positions.
        this.layoutFivemarket = layoutFivemarket;
        this.llBuyFivemarket = llBuyFivemarket;
        this.llCountparentFivemarket = llCountparentFivemarket;
        this.llCountviewFivemarket = llCountviewFivemarket;
        this.llPriceparentFivemarket = llPriceparentFivemarket;
        // The RelativeLayout-typed parameter is stored in the field with the ll prefix; its
        // declared type decides what bind may pass.
        this.llPricetypeparentFivemarket = llPricetypeparentFivemarket;
        this.llPriceviewFivemarket = llPriceviewFivemarket;
        this.llSaleFivemarket = llSaleFivemarket;
        this.llSearchparentFivemarket = llSearchparentFivemarket;
        this.llTriggerpriceparentFivemarket = llTriggerpriceparentFivemarket;
        this.llTriggerpriceviewFivemarket = llTriggerpriceviewFivemarket;
        this.llValidtimeparentFivemarket = llValidtimeparentFivemarket;
        // The two spinners are stored as found. No adapter or selection is set during binding.
        this.spPricetypeFivemarket = spPricetypeFivemarket;
        this.spValidtimeFivemarket = spValidtimeFivemarket;
        this.tvBuyfiveFivemarket = tvBuyfiveFivemarket;
        this.tvBuyfiveNumFivemarket = tvBuyfiveNumFivemarket;
        this.tvBuyfivePriceFivemarket = tvBuyfivePriceFivemarket;
        this.tvBuyfourFivemarket = tvBuyfourFivemarket;
        this.tvBuyfourNumFivemarket = tvBuyfourNumFivemarket;
        this.tvBuyfourPriceFivemarket = tvBuyfourPriceFivemarket;
        this.tvBuyoneFivemarket = tvBuyoneFivemarket;
        this.tvBuyoneNumFivemarket = tvBuyoneNumFivemarket;
        this.tvBuyonePriceFivemarket = tvBuyonePriceFivemarket;
        this.tvBuypriceFivemarket = tvBuypriceFivemarket;
        this.tvBuythreeFivemarket = tvBuythreeFivemarket;
        this.tvBuythreeNumFivemarket = tvBuythreeNumFivemarket;
        this.tvBuythreePriceFivemarket = tvBuythreePriceFivemarket;
        this.tvBuytwoFivemarket = tvBuytwoFivemarket;
        this.tvBuytwoNumFivemarket = tvBuytwoNumFivemarket;
        this.tvBuytwoPriceFivemarket = tvBuytwoPriceFivemarket;
        this.tvCountAdd = tvCountAdd;
        this.tvCountMinus = tvCountMinus;
        this.tvCurrpriceFivemarket = tvCurrpriceFivemarket;
        this.tvCurrpriceTitle = tvCurrpriceTitle;
        this.tvEntruspriceAdd = tvEntruspriceAdd;
        this.tvEntruspriceMinus = tvEntruspriceMinus;
        this.tvSalefiveFivemarket = tvSalefiveFivemarket;
        this.tvSalefiveNumFivemarket = tvSalefiveNumFivemarket;
        this.tvSalefivePriceFivemarket = tvSalefivePriceFivemarket;
        this.tvSalefourFivemarket = tvSalefourFivemarket;
        this.tvSalefourNumFivemarket = tvSalefourNumFivemarket;
        this.tvSalefourPriceFivemarket = tvSalefourPriceFivemarket;
        this.tvSaleoneFivemarket = tvSaleoneFivemarket;
        this.tvSaleoneNumFivemarket = tvSaleoneNumFivemarket;
        this.tvSaleonePriceFivemarket = tvSaleonePriceFivemarket;
        this.tvSalepriceFivemarket = tvSalepriceFivemarket;
        this.tvSalethreeFivemarket = tvSalethreeFivemarket;
        this.tvSalethreeNumFivemarket = tvSalethreeNumFivemarket;
        this.tvSalethreePriceFivemarket = tvSalethreePriceFivemarket;
        this.tvSaletwoFivemarket = tvSaletwoFivemarket;
        this.tvSaletwoNumFivemarket = tvSaletwoNumFivemarket;
        this.tvSaletwoPriceFivemarket = tvSaletwoPriceFivemarket;
        this.tvTriggerpriceAdd = tvTriggerpriceAdd;
        this.tvTriggerpriceMinus = tvTriggerpriceMinus;
        this.tvValidtimeClose = tvValidtimeClose;
        this.tvValidtimeCloseArrow = tvValidtimeCloseArrow;
        this.tvValidtimeCloseRl = tvValidtimeCloseRl;
        this.tvValidtimeFivemarket = tvValidtimeFivemarket;
        this.tvValidtimeOpen = tvValidtimeOpen;
        this.tvValidtimeOpenArrow = tvValidtimeOpenArrow;
        this.tvValidtimeOpenRl = tvValidtimeOpenRl;
        this.viewSpace1 = viewSpace1;
        this.viewSpace2 = viewSpace2;
        // Last assignment. After it every public field refers to a view under rootView and none is
        // null.
        this.viewSpace3 = viewSpace3;
    }

    /**
     * getRoot fulfils the ViewBinding contract and returns the LinearLayout captured in bind. The
     * cast that bind performed makes the more specific return type possible.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. Because no parent is given, the inflater has
     * no ViewGroup from which to build layout parameters for the root. Whoever adds the returned
     * root to a container decides how it is laid out.
     */
    @NonNull
    public static FuturesTradorderFivemarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * since the attach path calls addView on it. Any missing view surfaces here as the
     * NullPointerException thrown by bind.
     */
    @NonNull
    public static FuturesTradorderFivemarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent to the inflater but always with attachToRoot set to false. With a non-null
        // parent, LayoutInflater builds layout parameters for the root from it without adding it,
        // and inflate returns the inflated root itself, not the parent. Attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.futures_tradorder_fivemarket, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the returned value as the layout root, so
            // bind receives the right view either way. With attachToParent true and a null parent
            // this line throws a NullPointerException.
            parent.addView(root);
        }
        // Binding happens after any attach, so an attached tree whose views are missing is already
        // in the parent when bind throws.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and returns a fully populated
     * binding, or throws. rootView must be a LinearLayout. Otherwise the cast at layoutFivemarket
     * throws ClassCastException once every lookup before it has succeeded. The method only reads
     * the tree and keeps no references outside the returned object.
     */
    @NonNull
    public static FuturesTradorderFivemarketBinding bind(@NonNull View rootView) {
        // Any missing child view leaves this block and is reported below by its ID.
        int id;
        missingId: {
            // id is set before each lookup. If the lookup fails, id still holds the one that
            // failed, and the message at the end reads it from there.
            id = R.id.et_count_fivemarket;
            // findChildViewById searches below rootView and returns null when nothing matches. Its
            // return type is generic, so the type here comes from the target variable. A view of
            // the wrong class under this id fails with ClassCastException at the assignment rather
            // than with the missing-view message.
            EditText etCountFivemarket = ViewBindings.findChildViewById(rootView, id);
            if (etCountFivemarket == null) {
                // Breaking out of the labeled block skips all later lookups. Only the first
                // missing view is reported, even if several are absent.
                break missingId;
            }

            id = R.id.et_price_fivemarket;
            EditText etPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
            if (etPriceFivemarket == null) {
                break missingId;
            }

            id = R.id.et_search_fivemarket;
            EditText etSearchFivemarket = ViewBindings.findChildViewById(rootView, id);
            if (etSearchFivemarket == null) {
                break missingId;
            }

            id = R.id.et_touchprice_fivemarket;
            EditText etTouchpriceFivemarket = ViewBindings.findChildViewById(rootView, id);
            if (etTouchpriceFivemarket == null) {
                break missingId;
            }

            // The six line views use nested ifs instead of break. When one of them is null, its if
            // body is skipped and control falls out of the enclosing ifs to the end of the labeled
            // block with id still set. For example, if line3 is missing, line1 and line2 are
            // bound, id equals R.id.futures_trade_fivemarket_line3, and the throw below names that
            // id.
            View futuresTradeFivemarketLine1;
            id = R.id.futures_trade_fivemarket_line1;
            futuresTradeFivemarketLine1 = ViewBindings.findChildViewById(rootView, id);
            if (futuresTradeFivemarketLine1 != null) {
                // The LineVBinding for each line view is built as soon as that view is found, so
                // it is ready for the constructor. If a later lookup fails, the bindings already
                // built are discarded along with everything else.
                LineVBinding binding_futuresTradeFivemarketLine1 = LineVBinding.bind(futuresTradeFivemarketLine1);

                View futuresTradeFivemarketLine2;
                id = R.id.futures_trade_fivemarket_line2;
                futuresTradeFivemarketLine2 = ViewBindings.findChildViewById(rootView, id);
                if (futuresTradeFivemarketLine2 != null) {
                    // Same pattern as line1: bind the found view, then look for the next line view
                    // inside this branch.
                    LineVBinding binding_futuresTradeFivemarketLine2 = LineVBinding.bind(futuresTradeFivemarketLine2);

                    View futuresTradeFivemarketLine3;
                    id = R.id.futures_trade_fivemarket_line3;
                    futuresTradeFivemarketLine3 = ViewBindings.findChildViewById(rootView, id);
                    if (futuresTradeFivemarketLine3 != null) {
                        LineVBinding binding_futuresTradeFivemarketLine3 = LineVBinding.bind(futuresTradeFivemarketLine3);

                        View futuresTradeFivemarketLine4;
                        id = R.id.futures_trade_fivemarket_line4;
                        futuresTradeFivemarketLine4 = ViewBindings.findChildViewById(rootView, id);
                        if (futuresTradeFivemarketLine4 != null) {
                            LineVBinding binding_futuresTradeFivemarketLine4 = LineVBinding.bind(futuresTradeFivemarketLine4);

                            View futuresTradeFivemarketLine5;
                            id = R.id.futures_trade_fivemarket_line5;
                            futuresTradeFivemarketLine5 = ViewBindings.findChildViewById(rootView, id);
                            if (futuresTradeFivemarketLine5 != null) {
                                LineVBinding binding_futuresTradeFivemarketLine5 = LineVBinding.bind(futuresTradeFivemarketLine5);

                                View futuresTradeFivemarketLine6;
                                id = R.id.futures_trade_fivemarket_line6;
                                futuresTradeFivemarketLine6 = ViewBindings.findChildViewById(rootView, id);
                                if (futuresTradeFivemarketLine6 != null) {
                                    // The sixth binding is created here. Every later lookup and
                                    // the constructor call sit inside this innermost branch, so
                                    // they run only when all six line views exist.
                                    LineVBinding binding_futuresTradeFivemarketLine6 = LineVBinding.bind(futuresTradeFivemarketLine6);

                                    // From here on, lookups return to break missingId, like the
                                    // four EditText lookups at the start.
                                    ImageView ivClearCount;
                                    id = R.id.iv_clear_count;
                                    ivClearCount = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClearCount == null) {
                                        break missingId;
                                    }

                                    ImageView ivClearEntrusprice;
                                    id = R.id.iv_clear_entrusprice;
                                    ivClearEntrusprice = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClearEntrusprice == null) {
                                        break missingId;
                                    }

                                    ImageView ivClearTriggerprice;
                                    id = R.id.iv_clear_triggerprice;
                                    ivClearTriggerprice = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClearTriggerprice == null) {
                                        break missingId;
                                    }

                                    ImageView ivSelectPricetypeFivemarket;
                                    id = R.id.iv_select_pricetype_fivemarket;
                                    ivSelectPricetypeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (ivSelectPricetypeFivemarket == null) {
                                        break missingId;
                                    }

                                    ImageView ivSelectValidtimeFivemarket;
                                    id = R.id.iv_select_validtime_fivemarket;
                                    ivSelectValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (ivSelectValidtimeFivemarket == null) {
                                        break missingId;
                                    }

                                    // The root is not searched for; it is cast directly. This does
                                    // not touch id, so a ClassCastException here carries no id
                                    // message.
                                    LinearLayout layoutFivemarket = (LinearLayout) rootView;

                                    LinearLayout llBuyFivemarket;
                                    id = R.id.ll_buy_fivemarket;
                                    llBuyFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llBuyFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llCountparentFivemarket;
                                    id = R.id.ll_countparent_fivemarket;
                                    llCountparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llCountparentFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llCountviewFivemarket;
                                    id = R.id.ll_countview_fivemarket;
                                    llCountviewFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llCountviewFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llPriceparentFivemarket;
                                    id = R.id.ll_priceparent_fivemarket;
                                    llPriceparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llPriceparentFivemarket == null) {
                                        break missingId;
                                    }

                                    // Assigning to a RelativeLayout variable makes the generic
                                    // lookup cast to RelativeLayout, so the view under
                                    // R.id.ll_pricetypeparent_fivemarket must have that type.
                                    RelativeLayout llPricetypeparentFivemarket;
                                    id = R.id.ll_pricetypeparent_fivemarket;
                                    llPricetypeparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llPricetypeparentFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llPriceviewFivemarket;
                                    id = R.id.ll_priceview_fivemarket;
                                    llPriceviewFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llPriceviewFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llSaleFivemarket;
                                    id = R.id.ll_sale_fivemarket;
                                    llSaleFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llSaleFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llSearchparentFivemarket;
                                    id = R.id.ll_searchparent_fivemarket;
                                    llSearchparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llSearchparentFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llTriggerpriceparentFivemarket;
                                    id = R.id.ll_triggerpriceparent_fivemarket;
                                    llTriggerpriceparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llTriggerpriceparentFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llTriggerpriceviewFivemarket;
                                    id = R.id.ll_triggerpriceview_fivemarket;
                                    llTriggerpriceviewFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llTriggerpriceviewFivemarket == null) {
                                        break missingId;
                                    }

                                    LinearLayout llValidtimeparentFivemarket;
                                    id = R.id.ll_validtimeparent_fivemarket;
                                    llValidtimeparentFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (llValidtimeparentFivemarket == null) {
                                        break missingId;
                                    }

                                    // Spinner lookups follow the same null check. A view under
                                    // these ids that is not a Spinner fails at the cast instead.
                                    Spinner spPricetypeFivemarket;
                                    id = R.id.sp_pricetype_fivemarket;
                                    spPricetypeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (spPricetypeFivemarket == null) {
                                        break missingId;
                                    }

                                    Spinner spValidtimeFivemarket;
                                    id = R.id.sp_validtime_fivemarket;
                                    spValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (spValidtimeFivemarket == null) {
                                        break missingId;
                                    }

                                    // Buy-group lookups run in field-name order: five, four, one,
                                    // three, two. Suppose both tv_buyone_fivemarket and
                                    // tv_buytwo_fivemarket are missing. The break happens at
                                    // tv_buyone_fivemarket, so that is the id reported.
                                    TextView tvBuyfiveFivemarket;
                                    id = R.id.tv_buyfive_fivemarket;
                                    tvBuyfiveFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfiveFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuyfiveNumFivemarket;
                                    id = R.id.tv_buyfive_num_fivemarket;
                                    tvBuyfiveNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfiveNumFivemarket == null) {
                                        break missingId;
                                    }

                                    // The AppCompatTextView variable makes the lookup require that
                                    // class for tv_buyfive_price_fivemarket; a plain TextView
                                    // under this id fails at the cast.
                                    AppCompatTextView tvBuyfivePriceFivemarket;
                                    id = R.id.tv_buyfive_price_fivemarket;
                                    tvBuyfivePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfivePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuyfourFivemarket;
                                    id = R.id.tv_buyfour_fivemarket;
                                    tvBuyfourFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfourFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuyfourNumFivemarket;
                                    id = R.id.tv_buyfour_num_fivemarket;
                                    tvBuyfourNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfourNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvBuyfourPriceFivemarket;
                                    id = R.id.tv_buyfour_price_fivemarket;
                                    tvBuyfourPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyfourPriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuyoneFivemarket;
                                    id = R.id.tv_buyone_fivemarket;
                                    tvBuyoneFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyoneFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuyoneNumFivemarket;
                                    id = R.id.tv_buyone_num_fivemarket;
                                    tvBuyoneNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyoneNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvBuyonePriceFivemarket;
                                    id = R.id.tv_buyone_price_fivemarket;
                                    tvBuyonePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuyonePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    // tv_buyprice_fivemarket is checked between the one and three
                                    // ranks purely because of alphabetical order; nothing in the
                                    // code ties it to those ranks.
                                    TextView tvBuypriceFivemarket;
                                    id = R.id.tv_buyprice_fivemarket;
                                    tvBuypriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuypriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuythreeFivemarket;
                                    id = R.id.tv_buythree_fivemarket;
                                    tvBuythreeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuythreeFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuythreeNumFivemarket;
                                    id = R.id.tv_buythree_num_fivemarket;
                                    tvBuythreeNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuythreeNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvBuythreePriceFivemarket;
                                    id = R.id.tv_buythree_price_fivemarket;
                                    tvBuythreePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuythreePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuytwoFivemarket;
                                    id = R.id.tv_buytwo_fivemarket;
                                    tvBuytwoFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuytwoFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvBuytwoNumFivemarket;
                                    id = R.id.tv_buytwo_num_fivemarket;
                                    tvBuytwoNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuytwoNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvBuytwoPriceFivemarket;
                                    id = R.id.tv_buytwo_price_fivemarket;
                                    tvBuytwoPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBuytwoPriceFivemarket == null) {
                                        break missingId;
                                    }

                                    // Each lookup returns a single view, so a layout that reuses
                                    // an id anywhere below the root has only one of those views
                                    // bound here.
                                    TextView tvCountAdd;
                                    id = R.id.tv_count_add;
                                    tvCountAdd = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCountAdd == null) {
                                        break missingId;
                                    }

                                    TextView tvCountMinus;
                                    id = R.id.tv_count_minus;
                                    tvCountMinus = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCountMinus == null) {
                                        break missingId;
                                    }

                                    TextView tvCurrpriceFivemarket;
                                    id = R.id.tv_currprice_fivemarket;
                                    tvCurrpriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCurrpriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvCurrpriceTitle;
                                    id = R.id.tv_currprice_title;
                                    tvCurrpriceTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCurrpriceTitle == null) {
                                        break missingId;
                                    }

                                    TextView tvEntruspriceAdd;
                                    id = R.id.tv_entrusprice_add;
                                    tvEntruspriceAdd = ViewBindings.findChildViewById(rootView, id);
                                    if (tvEntruspriceAdd == null) {
                                        break missingId;
                                    }

                                    TextView tvEntruspriceMinus;
                                    id = R.id.tv_entrusprice_minus;
                                    tvEntruspriceMinus = ViewBindings.findChildViewById(rootView, id);
                                    if (tvEntruspriceMinus == null) {
                                        break missingId;
                                    }

                                    // The sale-group lookups repeat the buy-group pattern and
                                    // order, one rank at a time.
                                    TextView tvSalefiveFivemarket;
                                    id = R.id.tv_salefive_fivemarket;
                                    tvSalefiveFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefiveFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSalefiveNumFivemarket;
                                    id = R.id.tv_salefive_num_fivemarket;
                                    tvSalefiveNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefiveNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvSalefivePriceFivemarket;
                                    id = R.id.tv_salefive_price_fivemarket;
                                    tvSalefivePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefivePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSalefourFivemarket;
                                    id = R.id.tv_salefour_fivemarket;
                                    tvSalefourFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefourFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSalefourNumFivemarket;
                                    id = R.id.tv_salefour_num_fivemarket;
                                    tvSalefourNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefourNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvSalefourPriceFivemarket;
                                    id = R.id.tv_salefour_price_fivemarket;
                                    tvSalefourPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalefourPriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSaleoneFivemarket;
                                    id = R.id.tv_saleone_fivemarket;
                                    tvSaleoneFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaleoneFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSaleoneNumFivemarket;
                                    id = R.id.tv_saleone_num_fivemarket;
                                    tvSaleoneNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaleoneNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvSaleonePriceFivemarket;
                                    id = R.id.tv_saleone_price_fivemarket;
                                    tvSaleonePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaleonePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    // tv_saleprice_fivemarket sits between the one and three sale
                                    // ranks in the lookup order, as tvBuypriceFivemarket does on
                                    // the buy side.
                                    TextView tvSalepriceFivemarket;
                                    id = R.id.tv_saleprice_fivemarket;
                                    tvSalepriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalepriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSalethreeFivemarket;
                                    id = R.id.tv_salethree_fivemarket;
                                    tvSalethreeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalethreeFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSalethreeNumFivemarket;
                                    id = R.id.tv_salethree_num_fivemarket;
                                    tvSalethreeNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalethreeNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvSalethreePriceFivemarket;
                                    id = R.id.tv_salethree_price_fivemarket;
                                    tvSalethreePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSalethreePriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSaletwoFivemarket;
                                    id = R.id.tv_saletwo_fivemarket;
                                    tvSaletwoFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaletwoFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvSaletwoNumFivemarket;
                                    id = R.id.tv_saletwo_num_fivemarket;
                                    tvSaletwoNumFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaletwoNumFivemarket == null) {
                                        break missingId;
                                    }

                                    AppCompatTextView tvSaletwoPriceFivemarket;
                                    id = R.id.tv_saletwo_price_fivemarket;
                                    tvSaletwoPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSaletwoPriceFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvTriggerpriceAdd;
                                    id = R.id.tv_triggerprice_add;
                                    tvTriggerpriceAdd = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTriggerpriceAdd == null) {
                                        break missingId;
                                    }

                                    TextView tvTriggerpriceMinus;
                                    id = R.id.tv_triggerprice_minus;
                                    tvTriggerpriceMinus = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTriggerpriceMinus == null) {
                                        break missingId;
                                    }

                                    TextView tvValidtimeClose;
                                    id = R.id.tv_validtime_close;
                                    tvValidtimeClose = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeClose == null) {
                                        break missingId;
                                    }

                                    // The ImageView type on this variable decides the cast for
                                    // R.id.tv_validtime_close_arrow, whatever its tv prefix might
                                    // suggest.
                                    ImageView tvValidtimeCloseArrow;
                                    id = R.id.tv_validtime_close_arrow;
                                    tvValidtimeCloseArrow = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeCloseArrow == null) {
                                        break missingId;
                                    }

                                    // RelativeLayout variable, so the view under
                                    // R.id.tv_validtime_close_rl must be a RelativeLayout.
                                    RelativeLayout tvValidtimeCloseRl;
                                    id = R.id.tv_validtime_close_rl;
                                    tvValidtimeCloseRl = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeCloseRl == null) {
                                        break missingId;
                                    }

                                    TextView tvValidtimeFivemarket;
                                    id = R.id.tv_validtime_fivemarket;
                                    tvValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeFivemarket == null) {
                                        break missingId;
                                    }

                                    TextView tvValidtimeOpen;
                                    id = R.id.tv_validtime_open;
                                    tvValidtimeOpen = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeOpen == null) {
                                        break missingId;
                                    }

                                    ImageView tvValidtimeOpenArrow;
                                    id = R.id.tv_validtime_open_arrow;
                                    tvValidtimeOpenArrow = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeOpenArrow == null) {
                                        break missingId;
                                    }

                                    RelativeLayout tvValidtimeOpenRl;
                                    id = R.id.tv_validtime_open_rl;
                                    tvValidtimeOpenRl = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValidtimeOpenRl == null) {
                                        break missingId;
                                    }

                                    // Because these three variables are typed as View, the cast
                                    // always succeeds for any found view, and only absence can
                                    // fail here.
                                    View viewSpace1;
                                    id = R.id.view_space1;
                                    viewSpace1 = ViewBindings.findChildViewById(rootView, id);
                                    if (viewSpace1 == null) {
                                        break missingId;
                                    }

                                    View viewSpace2;
                                    id = R.id.view_space2;
                                    viewSpace2 = ViewBindings.findChildViewById(rootView, id);
                                    if (viewSpace2 == null) {
                                        break missingId;
                                    }

                                    View viewSpace3;
                                    id = R.id.view_space3;
                                    viewSpace3 = ViewBindings.findChildViewById(rootView, id);
                                    if (viewSpace3 == null) {
                                        break missingId;
                                    }

                                    // Reached only when every lookup has returned non-null and all
                                    // six LineVBinding objects exist. The root is cast again for
                                    // the first parameter, so rootView and layoutFivemarket end up
                                    // as the same object. Arguments must stay in the constructor's
                                    // positional order.
                                    return new FuturesTradorderFivemarketBinding((LinearLayout) rootView, etCountFivemarket,
                                            etPriceFivemarket, etSearchFivemarket, etTouchpriceFivemarket,
                                            binding_futuresTradeFivemarketLine1, binding_futuresTradeFivemarketLine2,
                                            binding_futuresTradeFivemarketLine3, binding_futuresTradeFivemarketLine4,
                                            binding_futuresTradeFivemarketLine5, binding_futuresTradeFivemarketLine6,
                                            ivClearCount, ivClearEntrusprice, ivClearTriggerprice,
                                            ivSelectPricetypeFivemarket, ivSelectValidtimeFivemarket, layoutFivemarket,
                                            llBuyFivemarket, llCountparentFivemarket, llCountviewFivemarket,
                                            llPriceparentFivemarket, llPricetypeparentFivemarket, llPriceviewFivemarket,
                                            llSaleFivemarket, llSearchparentFivemarket, llTriggerpriceparentFivemarket,
                                            llTriggerpriceviewFivemarket, llValidtimeparentFivemarket,
                                            spPricetypeFivemarket, spValidtimeFivemarket, tvBuyfiveFivemarket,
                                            tvBuyfiveNumFivemarket, tvBuyfivePriceFivemarket, tvBuyfourFivemarket,
                                            tvBuyfourNumFivemarket, tvBuyfourPriceFivemarket, tvBuyoneFivemarket,
                                            tvBuyoneNumFivemarket, tvBuyonePriceFivemarket, tvBuypriceFivemarket,
                                            tvBuythreeFivemarket, tvBuythreeNumFivemarket, tvBuythreePriceFivemarket,
                                            tvBuytwoFivemarket, tvBuytwoNumFivemarket, tvBuytwoPriceFivemarket,
                                            tvCountAdd, tvCountMinus, tvCurrpriceFivemarket, tvCurrpriceTitle,
                                            tvEntruspriceAdd, tvEntruspriceMinus, tvSalefiveFivemarket,
                                            tvSalefiveNumFivemarket, tvSalefivePriceFivemarket, tvSalefourFivemarket,
                                            tvSalefourNumFivemarket, tvSalefourPriceFivemarket, tvSaleoneFivemarket,
                                            tvSaleoneNumFivemarket, tvSaleonePriceFivemarket, tvSalepriceFivemarket,
                                            tvSalethreeFivemarket, tvSalethreeNumFivemarket, tvSalethreePriceFivemarket,
                                            tvSaletwoFivemarket, tvSaletwoNumFivemarket, tvSaletwoPriceFivemarket,
                                            tvTriggerpriceAdd, tvTriggerpriceMinus, tvValidtimeClose,
                                            tvValidtimeCloseArrow, tvValidtimeCloseRl, tvValidtimeFivemarket,
                                            tvValidtimeOpen, tvValidtimeOpenArrow, tvValidtimeOpenRl, viewSpace1,
                                            viewSpace2, viewSpace3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached in two ways: a break out of missingId, or falling through the nested line-view
        // ifs. In both cases id holds the lookup that failed. getResourceName turns it into the
        // full resource name, in the form package:id/entry, for example package:id/tv_count_add.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A missing view always ends in this NullPointerException, which
        // carries the resource name of the first missing id. Callers that can tolerate a partial
        // layout must catch it or check the tree themselves before binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
