/*
 * Binds the views of the fragment_futures_trade_one_market layout to typed, non-null fields, so
 * fragment code can reach its controls without repeating lookups. Both inflate overloads build the
 * view tree from the layout and pass its root to bind. bind looks up each required child by ID in
 * a fixed order, wraps four included line views in their own LineVBinding objects, and hands
 * everything to the private constructor. If any required view is absent, bind stops at that view
 * and throws a NullPointerException that names its resource ID. The resulting object holds only
 * view references and no other state.
 */
package com.drateren.newmtrader.databinding;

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

import com.dalverix.android.common.databinding.LineVBinding;
import com.drateren.newmtrader.R;

/**
 * The constructor is private and inflate ends in bind, so every instance comes out of bind, and
 * every field has passed bind's null check before it is stored.
 */
public final class FragmentFuturesTradeOneMarketBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given root to LinearLayout, so a
     * root of any other class throws ClassCastException and no binding is built.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The EditText fields are only references to the views found in bind; reading and writing
     * their text is up to the code that uses the binding.
     */
    @NonNull
    public final EditText etCountOnemarket;

    @NonNull
    public final EditText etPriceOnemarket;

    @NonNull
    public final EditText etSearchOnemarket;

    @NonNull
    public final EditText etTouchpriceOnemarket;

    /**
     * bind finds each of these four line views by the include's ID and then passes it to
     * LineVBinding.bind, so each field is a nested binding rather than a plain View.
     */
    @NonNull
    public final LineVBinding futuresTradeOneMarketLine1;

    @NonNull
    public final LineVBinding futuresTradeOneMarketLine2;

    @NonNull
    public final LineVBinding futuresTradeOneMarketLine3;

    @NonNull
    public final LineVBinding futuresTradeOneMarketLine4;

    @NonNull
    public final ImageView ivClearCountOnemarket;

    @NonNull
    public final ImageView ivClearEntruspriceOnemarket;

    @NonNull
    public final ImageView ivSelectOrdertypeOnemarket;

    @NonNull
    public final ImageView ivSelectPricetypeOnemarket;

    @NonNull
    public final ImageView ivSelectValidtimeOnemarket;

    /**
     * Same object as rootView. bind takes it by casting the root instead of looking it up by ID,
     * so this field and getRoot() return one view.
     */
    @NonNull
    public final LinearLayout layoutOnemarket;

    @NonNull
    public final LinearLayout llBuyOnemarket;

    @NonNull
    public final LinearLayout llCountparentOnemarket;

    /**
     * This one is a RelativeLayout, unlike its ll-prefixed siblings. Each field's declared class
     * must match the view class in the layout, because the result of the lookup in bind is cast to
     * that type and a mismatch throws ClassCastException there.
     */
    @NonNull
    public final RelativeLayout llOrdertypeparentOnemarket;

    @NonNull
    public final LinearLayout llPriceparentOnemarket;

    @NonNull
    public final LinearLayout llPricetypeparentOnemarket;

    @NonNull
    public final LinearLayout llSaleOnemarket;

    @NonNull
    public final LinearLayout llSearchparentOnemarket;

    @NonNull
    public final LinearLayout llTriggerpriceparentOnemarket;

    @NonNull
    public final LinearLayout llValidtimeparentOnemarket;

    @NonNull
    public final Spinner spOrdertypeOnemarket;

    @NonNull
    public final Spinner spPricetypeOnemarket;

    @NonNull
    public final TextView tvBuyoneNumOnemarket;

    /**
     * Declared as AppCompatTextView instead of TextView, like tvSaleonePriceOnemarket. The same
     * type-match rule applies, so changing the view class in the layout means changing this type
     * too.
     */
    @NonNull
    public final AppCompatTextView tvBuyonePriceOnemarket;

    @NonNull
    public final TextView tvBuyonePriceOnemarketName;

    @NonNull
    public final TextView tvBuypriceOnemarket;

    @NonNull
    public final TextView tvCountAddOnemarket;

    @NonNull
    public final TextView tvCountMinusOnemarket;

    @NonNull
    public final TextView tvCurrencyTitle;

    @NonNull
    public final TextView tvCurrpriceOnemarket;

    @NonNull
    public final TextView tvEntruspriceAddOnemarket;

    @NonNull
    public final TextView tvEntruspriceMinusOnemarket;

    @NonNull
    public final TextView tvSaleoneNumOnemarket;

    @NonNull
    public final AppCompatTextView tvSaleonePriceOnemarket;

    @NonNull
    public final TextView tvSaleonePriceOnemarketName;

    @NonNull
    public final TextView tvSalepriceOnemarket;

    @NonNull
    public final TextView tvTouchpriceOnemarket;

    @NonNull
    public final TextView tvValidtimeOnemarket;

    /**
     * Only stores references and checks nothing itself; it relies on bind having rejected every
     * null. The parameter order must match the argument order in bind's single call.
     */
    private FragmentFuturesTradeOneMarketBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCountOnemarket, @NonNull EditText etPriceOnemarket,
            @NonNull EditText etSearchOnemarket, @NonNull EditText etTouchpriceOnemarket,
            @NonNull LineVBinding futuresTradeOneMarketLine1,
            @NonNull LineVBinding futuresTradeOneMarketLine2,
            @NonNull LineVBinding futuresTradeOneMarketLine3,
            @NonNull LineVBinding futuresTradeOneMarketLine4, @NonNull ImageView ivClearCountOnemarket,
            @NonNull ImageView ivClearEntruspriceOnemarket,
            @NonNull ImageView ivSelectOrdertypeOnemarket,
            @NonNull ImageView ivSelectPricetypeOnemarket,
            @NonNull ImageView ivSelectValidtimeOnemarket, @NonNull LinearLayout layoutOnemarket,
            @NonNull LinearLayout llBuyOnemarket, @NonNull LinearLayout llCountparentOnemarket,
            @NonNull RelativeLayout llOrdertypeparentOnemarket,
            @NonNull LinearLayout llPriceparentOnemarket,
            @NonNull LinearLayout llPricetypeparentOnemarket,
            @NonNull LinearLayout llSaleOnemarket, @NonNull LinearLayout llSearchparentOnemarket,
            @NonNull LinearLayout llTriggerpriceparentOnemarket,
            @NonNull LinearLayout llValidtimeparentOnemarket, @NonNull Spinner spOrdertypeOnemarket,
            @NonNull Spinner spPricetypeOnemarket, @NonNull TextView tvBuyoneNumOnemarket,
            @NonNull AppCompatTextView tvBuyonePriceOnemarket,
            @NonNull TextView tvBuyonePriceOnemarketName, @NonNull TextView tvBuypriceOnemarket,
            @NonNull TextView tvCountAddOnemarket, @NonNull TextView tvCountMinusOnemarket,
            @NonNull TextView tvCurrencyTitle, @NonNull TextView tvCurrpriceOnemarket,
            @NonNull TextView tvEntruspriceAddOnemarket,
            @NonNull TextView tvEntruspriceMinusOnemarket, @NonNull TextView tvSaleoneNumOnemarket,
            @NonNull AppCompatTextView tvSaleonePriceOnemarket,
            @NonNull TextView tvSaleonePriceOnemarketName, @NonNull TextView tvSalepriceOnemarket,
            @NonNull TextView tvTouchpriceOnemarket, @NonNull TextView tvValidtimeOnemarket) {
        this.rootView = rootView;
        this.etCountOnemarket = etCountOnemarket;
        this.etPriceOnemarket = etPriceOnemarket;
        this.etSearchOnemarket = etSearchOnemarket;
        this.etTouchpriceOnemarket = etTouchpriceOnemarket;
        this.futuresTradeOneMarketLine1 = futuresTradeOneMarketLine1;
        this.futuresTradeOneMarketLine2 = futuresTradeOneMarketLine2;
        this.futuresTradeOneMarketLine3 = futuresTradeOneMarketLine3;
        this.futuresTradeOneMarketLine4 = futuresTradeOneMarketLine4;
        this.ivClearCountOnemarket = ivClearCountOnemarket;
        this.ivClearEntruspriceOnemarket = ivClearEntruspriceOnemarket;
        this.ivSelectOrdertypeOnemarket = ivSelectOrdertypeOnemarket;
        this.ivSelectPricetypeOnemarket = ivSelectPricetypeOnemarket;
        this.ivSelectValidtimeOnemarket = ivSelectValidtimeOnemarket;
        this.layoutOnemarket = layoutOnemarket;
        this.llBuyOnemarket = llBuyOnemarket;
        this.llCountparentOnemarket = llCountparentOnemarket;
        this.llOrdertypeparentOnemarket = llOrdertypeparentOnemarket;
        this.llPriceparentOnemarket = llPriceparentOnemarket;
        this.llPricetypeparentOnemarket = llPricetypeparentOnemarket;
        this.llSaleOnemarket = llSaleOnemarket;
        this.llSearchparentOnemarket = llSearchparentOnemarket;
        this.llTriggerpriceparentOnemarket = llTriggerpriceparentOnemarket;
        this.llValidtimeparentOnemarket = llValidtimeparentOnemarket;
        this.spOrdertypeOnemarket = spOrdertypeOnemarket;
        this.spPricetypeOnemarket = spPricetypeOnemarket;
        this.tvBuyoneNumOnemarket = tvBuyoneNumOnemarket;
        this.tvBuyonePriceOnemarket = tvBuyonePriceOnemarket;
        this.tvBuyonePriceOnemarketName = tvBuyonePriceOnemarketName;
        this.tvBuypriceOnemarket = tvBuypriceOnemarket;
        this.tvCountAddOnemarket = tvCountAddOnemarket;
        this.tvCountMinusOnemarket = tvCountMinusOnemarket;
        this.tvCurrencyTitle = tvCurrencyTitle;
        this.tvCurrpriceOnemarket = tvCurrpriceOnemarket;
        this.tvEntruspriceAddOnemarket = tvEntruspriceAddOnemarket;
        this.tvEntruspriceMinusOnemarket = tvEntruspriceMinusOnemarket;
        this.tvSaleoneNumOnemarket = tvSaleoneNumOnemarket;
        this.tvSaleonePriceOnemarket = tvSaleonePriceOnemarket;
        this.tvSaleonePriceOnemarketName = tvSaleonePriceOnemarketName;
        this.tvSalepriceOnemarket = tvSalepriceOnemarket;
        this.tvTouchpriceOnemarket = tvTouchpriceOnemarket;
        this.tvValidtimeOnemarket = tvValidtimeOnemarket;
    }

    /**
     * Returns the same LinearLayout that layoutOnemarket holds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * from a container. The caller attaches the returned root itself.
     */
    @NonNull
    public static FragmentFuturesTradeOneMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller that passes attachToParent as true must also pass a non-null parent, because
     * addView is then called on it.
     */
    @NonNull
    public static FragmentFuturesTradeOneMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than parent.
        // parent is still passed so the root's layout attributes are resolved against it, and the
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_futures_trade_one_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws after the tree has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, and fails on the first absent ID in the order
     * below. For example, if only tv_currency_title were missing, every earlier lookup succeeds,
     * id is left at R.id.tv_currency_title, and the exception names that entry.
     */
    @NonNull
    public static FragmentFuturesTradeOneMarketBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // The labeled block avoids nested ifs. A null result breaks straight to the error code
        // after the block, while success runs on to the return inside it.
        missingId: {
            // Each step sets id before its lookup, so the error message names the view that was
            // actually missing and not the one before it.
            id = R.id.et_count_onemarket;
            EditText etCountOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (etCountOnemarket == null) {
                break missingId;
            }

            id = R.id.et_price_onemarket;
            EditText etPriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (etPriceOnemarket == null) {
                break missingId;
            }

            id = R.id.et_search_onemarket;
            EditText etSearchOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (etSearchOnemarket == null) {
                break missingId;
            }

            id = R.id.et_touchprice_onemarket;
            EditText etTouchpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (etTouchpriceOnemarket == null) {
                break missingId;
            }

            // For an included layout, the ID belongs to the include's root. It is looked up as a
            // plain View and wrapped only after the null check, so a missing include is reported
            // through the same error path as any other view.
            id = R.id.futures_trade_one_market_line1;
            View futuresTradeOneMarketLine1 = ViewBindings.findChildViewById(rootView, id);
            if (futuresTradeOneMarketLine1 == null) {
                break missingId;
            }
            // The constructor receives this wrapper, not the raw View, for the line field.
            LineVBinding binding_futuresTradeOneMarketLine1 = LineVBinding.bind(futuresTradeOneMarketLine1);

            id = R.id.futures_trade_one_market_line2;
            View futuresTradeOneMarketLine2 = ViewBindings.findChildViewById(rootView, id);
            if (futuresTradeOneMarketLine2 == null) {
                break missingId;
            }
            LineVBinding binding_futuresTradeOneMarketLine2 = LineVBinding.bind(futuresTradeOneMarketLine2);

            id = R.id.futures_trade_one_market_line3;
            View futuresTradeOneMarketLine3 = ViewBindings.findChildViewById(rootView, id);
            if (futuresTradeOneMarketLine3 == null) {
                break missingId;
            }
            LineVBinding binding_futuresTradeOneMarketLine3 = LineVBinding.bind(futuresTradeOneMarketLine3);

            id = R.id.futures_trade_one_market_line4;
            View futuresTradeOneMarketLine4 = ViewBindings.findChildViewById(rootView, id);
            if (futuresTradeOneMarketLine4 == null) {
                break missingId;
            }
            LineVBinding binding_futuresTradeOneMarketLine4 = LineVBinding.bind(futuresTradeOneMarketLine4);

            id = R.id.iv_clear_count_onemarket;
            ImageView ivClearCountOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCountOnemarket == null) {
                break missingId;
            }

            id = R.id.iv_clear_entrusprice_onemarket;
            ImageView ivClearEntruspriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (ivClearEntruspriceOnemarket == null) {
                break missingId;
            }

            id = R.id.iv_select_ordertype_onemarket;
            ImageView ivSelectOrdertypeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectOrdertypeOnemarket == null) {
                break missingId;
            }

            id = R.id.iv_select_pricetype_onemarket;
            ImageView ivSelectPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPricetypeOnemarket == null) {
                break missingId;
            }

            id = R.id.iv_select_validtime_onemarket;
            ImageView ivSelectValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectValidtimeOnemarket == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is this layout. If the root is
            // not a LinearLayout, the cast throws ClassCastException instead of the missing-view
            // error.
            LinearLayout layoutOnemarket = (LinearLayout) rootView;

            id = R.id.ll_buy_onemarket;
            LinearLayout llBuyOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llBuyOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_countparent_onemarket;
            LinearLayout llCountparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llCountparentOnemarket == null) {
                break missingId;
            }

            // The lookup's generic result is cast to the variable's type, so the view with this ID
            // must be a RelativeLayout or the assignment fails.
            id = R.id.ll_ordertypeparent_onemarket;
            RelativeLayout llOrdertypeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llOrdertypeparentOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_priceparent_onemarket;
            LinearLayout llPriceparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llPriceparentOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_pricetypeparent_onemarket;
            LinearLayout llPricetypeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llPricetypeparentOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_sale_onemarket;
            LinearLayout llSaleOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llSaleOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_searchparent_onemarket;
            LinearLayout llSearchparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llSearchparentOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_triggerpriceparent_onemarket;
            LinearLayout llTriggerpriceparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llTriggerpriceparentOnemarket == null) {
                break missingId;
            }

            id = R.id.ll_validtimeparent_onemarket;
            LinearLayout llValidtimeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (llValidtimeparentOnemarket == null) {
                break missingId;
            }

            id = R.id.sp_ordertype_onemarket;
            Spinner spOrdertypeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (spOrdertypeOnemarket == null) {
                break missingId;
            }

            id = R.id.sp_pricetype_onemarket;
            Spinner spPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (spPricetypeOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_buyone_num_onemarket;
            TextView tvBuyoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyoneNumOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_buyone_price_onemarket;
            // Assigned as AppCompatTextView to match its field, under the same cast rule.
            AppCompatTextView tvBuyonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyonePriceOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_buyone_price_onemarket_name;
            TextView tvBuyonePriceOnemarketName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyonePriceOnemarketName == null) {
                break missingId;
            }

            id = R.id.tv_buyprice_onemarket;
            TextView tvBuypriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvBuypriceOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_count_add_onemarket;
            TextView tvCountAddOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvCountAddOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_count_minus_onemarket;
            TextView tvCountMinusOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvCountMinusOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_currency_title;
            TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyTitle == null) {
                break missingId;
            }

            id = R.id.tv_currprice_onemarket;
            TextView tvCurrpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrpriceOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_entrusprice_add_onemarket;
            TextView tvEntruspriceAddOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvEntruspriceAddOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_entrusprice_minus_onemarket;
            TextView tvEntruspriceMinusOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvEntruspriceMinusOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_saleone_num_onemarket;
            TextView tvSaleoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleoneNumOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_saleone_price_onemarket;
            AppCompatTextView tvSaleonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleonePriceOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_saleone_price_onemarket_name;
            TextView tvSaleonePriceOnemarketName = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleonePriceOnemarketName == null) {
                break missingId;
            }

            id = R.id.tv_saleprice_onemarket;
            TextView tvSalepriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvSalepriceOnemarket == null) {
                break missingId;
            }

            id = R.id.tv_touchprice_onemarket;
            TextView tvTouchpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchpriceOnemarket == null) {
                break missingId;
            }

            // This is the last required view. Reaching the return below means every lookup has
            // succeeded.
            id = R.id.tv_validtime_onemarket;
            TextView tvValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
            if (tvValidtimeOnemarket == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast to LinearLayout
            // again, repeating the cast already done for layoutOnemarket.
            return new FragmentFuturesTradeOneMarketBinding((LinearLayout) rootView, etCountOnemarket,
                    etPriceOnemarket, etSearchOnemarket, etTouchpriceOnemarket,
                    binding_futuresTradeOneMarketLine1, binding_futuresTradeOneMarketLine2,
                    binding_futuresTradeOneMarketLine3, binding_futuresTradeOneMarketLine4,
                    ivClearCountOnemarket, ivClearEntruspriceOnemarket, ivSelectOrdertypeOnemarket,
                    ivSelectPricetypeOnemarket, ivSelectValidtimeOnemarket, layoutOnemarket,
                    llBuyOnemarket, llCountparentOnemarket, llOrdertypeparentOnemarket,
                    llPriceparentOnemarket, llPricetypeparentOnemarket, llSaleOnemarket,
                    llSearchparentOnemarket, llTriggerpriceparentOnemarket,
                    llValidtimeparentOnemarket, spOrdertypeOnemarket, spPricetypeOnemarket,
                    tvBuyoneNumOnemarket, tvBuyonePriceOnemarket, tvBuyonePriceOnemarketName,
                    tvBuypriceOnemarket, tvCountAddOnemarket, tvCountMinusOnemarket,
                    tvCurrencyTitle, tvCurrpriceOnemarket, tvEntruspriceAddOnemarket,
                    tvEntruspriceMinusOnemarket, tvSaleoneNumOnemarket, tvSaleonePriceOnemarket,
                    tvSaleonePriceOnemarketName, tvSalepriceOnemarket, tvTouchpriceOnemarket,
                    tvValidtimeOnemarket);
        }
        // Reached only through a break. getResourceName turns the stored int into the full
        // package:type/entry name; for example, an absent tv_validtime_onemarket gives a name
        // ending in id/tv_validtime_onemarket.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull return of bind and of both
        // inflate overloads true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
