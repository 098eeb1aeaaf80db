/*
 * Holds typed references to every view in the fragment_futures_trade_five_market layout, so
 * callers can use them without repeated id lookups. Instances come only from bind, either called
 * directly on a root that is already inflated or through the inflate overloads, which inflate the
 * layout and then call bind. bind looks up each required descendant by id in a fixed order and
 * wraps the six line views in LineVBinding objects. It calls the private constructor only after
 * every lookup has succeeded. If any lookup returns null, no instance is made and a
 * NullPointerException naming the first absent id is thrown instead.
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
 * Each public field is final and non-null. The constructor is reachable only through bind, which
 * rejects a root lacking any listed child, so a caller holding an instance never needs to
 * null-check a field. The view types are fixed here. Changing a view's class in the layout
 * therefore means changing the matching field, constructor parameter and bind local together.
 */
public final class FragmentFuturesTradeFiveMarketBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot. It is the same object
   * that layoutFivemarket holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields are located by the ids et_count_fivemarket, et_price_fivemarket,
   * et_search_fivemarket and et_touchprice_fivemarket. bind fails if any of them is absent from
   * the tree.
   */
  @NonNull
  public final EditText etCountFivemarket;

  @NonNull
  public final EditText etPriceFivemarket;

  @NonNull
  public final EditText etSearchFivemarket;

  @NonNull
  public final EditText etTouchpriceFivemarket;

  /**
   * The six line fields hold LineVBinding wrappers, not raw views. bind finds each view by id and
   * passes it to LineVBinding.bind, so the children of those views are reached through these
   * objects.
   */
  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine1;

  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine2;

  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine3;

  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine4;

  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine5;

  @NonNull
  public final LineVBinding futuresTradeFiveMarketLine6;

  /**
   * These fields are assigned from the generic result of findChildViewById. Because of that, a
   * view with this id that is not an ImageView makes bind throw ClassCastException at the
   * assignment, not the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView ivClearCount;

  @NonNull
  public final ImageView ivClearEntrusprice;

  @NonNull
  public final ImageView ivClearTriggerprice;

  @NonNull
  public final ImageView ivSelectPricetypeFivemarket;

  @NonNull
  public final ImageView ivSelectValidtimeFivemarket;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it and rootView are
   * one LinearLayout. findChildViewById searches the root's children, so it could not return the
   * root.
   */
  @NonNull
  public final LinearLayout layoutFivemarket;

  @NonNull
  public final LinearLayout llBuyFivemarket;

  @NonNull
  public final LinearLayout llCountparentFivemarket;

  @NonNull
  public final LinearLayout llCountviewFivemarket;

  @NonNull
  public final LinearLayout llPriceparentFivemarket;

  /**
   * This field is typed RelativeLayout although the other ll-prefixed fields are LinearLayout. The
   * view with id ll_pricetypeparent_fivemarket must therefore be a RelativeLayout or subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPricetypeparentFivemarket;

  @NonNull
  public final LinearLayout llPriceviewFivemarket;

  @NonNull
  public final LinearLayout llSaleFivemarket;

  @NonNull
  public final LinearLayout llSearchparentFivemarket;

  @NonNull
  public final LinearLayout llTriggerpriceparentFivemarket;

  @NonNull
  public final LinearLayout llTriggerpriceviewFivemarket;

  @NonNull
  public final LinearLayout llValidtimeparentFivemarket;

  /**
   * The two Spinner fields are plain references. This class sets no adapter, selection or listener
   * on them, so a freshly bound spinner carries only what the layout gives it.
   */
  @NonNull
  public final Spinner spPricetypeFivemarket;

  @NonNull
  public final Spinner spValidtimeFivemarket;

  /**
   * The tvBuy fields come in triples: a Num TextView, a Price AppCompatTextView and a PriceName
   * TextView for each of one to five. They are ordered by id name, not by number, so the triples
   * appear as five, four, one, three, two.
   */
  @NonNull
  public final TextView tvBuyfiveNumFivemarket;

  /**
   * Price fields are typed AppCompatTextView, a TextView subclass, so they work anywhere a
   * TextView is expected. The layout must put that class or a subclass at these ids, or the cast
   * in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvBuyfivePriceFivemarket;

  @NonNull
  public final TextView tvBuyfivePriceFivemarketName;

  @NonNull
  public final TextView tvBuyfourNumFivemarket;

  @NonNull
  public final AppCompatTextView tvBuyfourPriceFivemarket;

  @NonNull
  public final TextView tvBuyfourPriceFivemarketName;

  @NonNull
  public final TextView tvBuyoneNumFivemarket;

  @NonNull
  public final AppCompatTextView tvBuyonePriceFivemarket;

  @NonNull
  public final TextView tvBuyonePriceFivemarketName;

  /**
   * This single TextView is not part of any triple. It sits between the one and three triples only
   * because fields follow id-name order.
   */
  @NonNull
  public final TextView tvBuypriceFivemarket;

  @NonNull
  public final TextView tvBuythreeNumFivemarket;

  @NonNull
  public final AppCompatTextView tvBuythreePriceFivemarket;

  @NonNull
  public final TextView tvBuythreePriceFivemarketName;

  @NonNull
  public final TextView tvBuytwoNumFivemarket;

  @NonNull
  public final AppCompatTextView tvBuytwoPriceFivemarket;

  @NonNull
  public final TextView tvBuytwoPriceFivemarketName;

  /**
   * The add and minus TextView pairs for count, entrusprice and triggerprice are bound like any
   * other text view. This class attaches no click handling to them.
   */
  @NonNull
  public final TextView tvCountAdd;

  @NonNull
  public final TextView tvCountMinus;

  @NonNull
  public final TextView tvCurrpriceFivemarket;

  @NonNull
  public final TextView tvCurrpriceTitle;

  @NonNull
  public final TextView tvEntruspriceAdd;

  @NonNull
  public final TextView tvEntruspriceMinus;

  /**
   * The tvSale fields follow the same pattern as the tvBuy fields: five Num, Price and PriceName
   * triples in the order five, four, one, three, two, plus the single tvSalepriceFivemarket.
   */
  @NonNull
  public final TextView tvSalefiveNumFivemarket;

  @NonNull
  public final AppCompatTextView tvSalefivePriceFivemarket;

  @NonNull
  public final TextView tvSalefivePriceFivemarketName;

  @NonNull
  public final TextView tvSalefourNumFivemarket;

  @NonNull
  public final AppCompatTextView tvSalefourPriceFivemarket;

  @NonNull
  public final TextView tvSalefourPriceFivemarketName;

  @NonNull
  public final TextView tvSaleoneNumFivemarket;

  @NonNull
  public final AppCompatTextView tvSaleonePriceFivemarket;

  @NonNull
  public final TextView tvSaleonePriceFivemarketName;

  @NonNull
  public final TextView tvSalepriceFivemarket;

  @NonNull
  public final TextView tvSalethreeNumFivemarket;

  @NonNull
  public final AppCompatTextView tvSalethreePriceFivemarket;

  @NonNull
  public final TextView tvSalethreePriceFivemarketName;

  @NonNull
  public final TextView tvSaletwoNumFivemarket;

  @NonNull
  public final AppCompatTextView tvSaletwoPriceFivemarket;

  @NonNull
  public final TextView tvSaletwoPriceFivemarketName;

  @NonNull
  public final TextView tvTriggerpriceAdd;

  @NonNull
  public final TextView tvTriggerpriceMinus;

  /**
   * The validtime close and open groups each have a TextView, an ImageView whose field name begins
   * with tv, and a RelativeLayout container. bind checks the field type, not the name prefix.
   */
  @NonNull
  public final TextView tvValidtimeClose;

  @NonNull
  public final ImageView tvValidtimeCloseArrow;

  @NonNull
  public final RelativeLayout tvValidtimeCloseRl;

  @NonNull
  public final TextView tvValidtimeFivemarket;

  @NonNull
  public final TextView tvValidtimeOpen;

  @NonNull
  public final ImageView tvValidtimeOpenArrow;

  @NonNull
  public final RelativeLayout tvValidtimeOpenRl;

  /**
   * The three viewSpace fields are typed plain View, so any view class at these ids passes bind.
   * Only their presence is required.
   */
  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  /**
   * The constructor is private so that bind is the only way to make an instance, which keeps the
   * guarantee that every argument was found and type-checked. The parameter list follows field
   * order and must stay in step with the call in bind. Many neighbouring parameters share a type,
   * so swapping two of them would still compile and would silently bind the wrong views.
   */
  private FragmentFuturesTradeFiveMarketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCountFivemarket, @NonNull EditText etPriceFivemarket,
      @NonNull EditText etSearchFivemarket, @NonNull EditText etTouchpriceFivemarket,
      @NonNull LineVBinding futuresTradeFiveMarketLine1,
      @NonNull LineVBinding futuresTradeFiveMarketLine2,
      @NonNull LineVBinding futuresTradeFiveMarketLine3,
      @NonNull LineVBinding futuresTradeFiveMarketLine4,
      @NonNull LineVBinding futuresTradeFiveMarketLine5,
      @NonNull LineVBinding futuresTradeFiveMarketLine6, @NonNull ImageView ivClearCount,
      @NonNull ImageView ivClearEntrusprice, @NonNull ImageView ivClearTriggerprice,
      @NonNull ImageView ivSelectPricetypeFivemarket,
      @NonNull ImageView ivSelectValidtimeFivemarket, @NonNull LinearLayout layoutFivemarket,
      @NonNull LinearLayout llBuyFivemarket, @NonNull LinearLayout llCountparentFivemarket,
      @NonNull LinearLayout llCountviewFivemarket, @NonNull LinearLayout llPriceparentFivemarket,
      @NonNull RelativeLayout llPricetypeparentFivemarket,
      @NonNull LinearLayout llPriceviewFivemarket, @NonNull LinearLayout llSaleFivemarket,
      @NonNull LinearLayout llSearchparentFivemarket,
      @NonNull LinearLayout llTriggerpriceparentFivemarket,
      @NonNull LinearLayout llTriggerpriceviewFivemarket,
      @NonNull LinearLayout llValidtimeparentFivemarket, @NonNull Spinner spPricetypeFivemarket,
      @NonNull Spinner spValidtimeFivemarket, @NonNull TextView tvBuyfiveNumFivemarket,
      @NonNull AppCompatTextView tvBuyfivePriceFivemarket,
      @NonNull TextView tvBuyfivePriceFivemarketName, @NonNull TextView tvBuyfourNumFivemarket,
      @NonNull AppCompatTextView tvBuyfourPriceFivemarket,
      @NonNull TextView tvBuyfourPriceFivemarketName, @NonNull TextView tvBuyoneNumFivemarket,
      @NonNull AppCompatTextView tvBuyonePriceFivemarket,
      @NonNull TextView tvBuyonePriceFivemarketName, @NonNull TextView tvBuypriceFivemarket,
      @NonNull TextView tvBuythreeNumFivemarket,
      @NonNull AppCompatTextView tvBuythreePriceFivemarket,
      @NonNull TextView tvBuythreePriceFivemarketName, @NonNull TextView tvBuytwoNumFivemarket,
      @NonNull AppCompatTextView tvBuytwoPriceFivemarket,
      @NonNull TextView tvBuytwoPriceFivemarketName, @NonNull TextView tvCountAdd,
      @NonNull TextView tvCountMinus, @NonNull TextView tvCurrpriceFivemarket,
      @NonNull TextView tvCurrpriceTitle, @NonNull TextView tvEntruspriceAdd,
      @NonNull TextView tvEntruspriceMinus, @NonNull TextView tvSalefiveNumFivemarket,
      @NonNull AppCompatTextView tvSalefivePriceFivemarket,
      @NonNull TextView tvSalefivePriceFivemarketName, @NonNull TextView tvSalefourNumFivemarket,
      @NonNull AppCompatTextView tvSalefourPriceFivemarket,
      @NonNull TextView tvSalefourPriceFivemarketName, @NonNull TextView tvSaleoneNumFivemarket,
      @NonNull AppCompatTextView tvSaleonePriceFivemarket,
      @NonNull TextView tvSaleonePriceFivemarketName, @NonNull TextView tvSalepriceFivemarket,
      @NonNull TextView tvSalethreeNumFivemarket,
      @NonNull AppCompatTextView tvSalethreePriceFivemarket,
      @NonNull TextView tvSalethreePriceFivemarketName, @NonNull TextView tvSaletwoNumFivemarket,
      @NonNull AppCompatTextView tvSaletwoPriceFivemarket,
      @NonNull TextView tvSaletwoPriceFivemarketName, @NonNull TextView tvTriggerpriceAdd,
      @NonNull TextView tvTriggerpriceMinus, @NonNull TextView tvValidtimeClose,
      @NonNull ImageView tvValidtimeCloseArrow, @NonNull RelativeLayout tvValidtimeCloseRl,
      @NonNull TextView tvValidtimeFivemarket, @NonNull TextView tvValidtimeOpen,
      @NonNull ImageView tvValidtimeOpenArrow, @NonNull RelativeLayout tvValidtimeOpenRl,
      @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View viewSpace3) {
    // These are plain assignments with no checks of their own. bind has already ensured that every
    // value is non-null and of the declared type before this runs.
    this.rootView = rootView;
    this.etCountFivemarket = etCountFivemarket;
    this.etPriceFivemarket = etPriceFivemarket;
    this.etSearchFivemarket = etSearchFivemarket;
    this.etTouchpriceFivemarket = etTouchpriceFivemarket;
    this.futuresTradeFiveMarketLine1 = futuresTradeFiveMarketLine1;
    this.futuresTradeFiveMarketLine2 = futuresTradeFiveMarketLine2;
    this.futuresTradeFiveMarketLine3 = futuresTradeFiveMarketLine3;
    this.futuresTradeFiveMarketLine4 = futuresTradeFiveMarketLine4;
    this.futuresTradeFiveMarketLine5 = futuresTradeFiveMarketLine5;
    this.futuresTradeFiveMarketLine6 = futuresTradeFiveMarketLine6;
    this.ivClearCount = ivClearCount;
    this.ivClearEntrusprice = ivClearEntrusprice;
    this.ivClearTriggerprice = ivClearTriggerprice;
    this.ivSelectPricetypeFivemarket = ivSelectPricetypeFivemarket;
    this.ivSelectValidtimeFivemarket = ivSelectValidtimeFivemarket;
    this.layoutFivemarket = layoutFivemarket;
    this.llBuyFivemarket = llBuyFivemarket;
    this.llCountparentFivemarket = llCountparentFivemarket;
    this.llCountviewFivemarket = llCountviewFivemarket;
    this.llPriceparentFivemarket = llPriceparentFivemarket;
    this.llPricetypeparentFivemarket = llPricetypeparentFivemarket;
    this.llPriceviewFivemarket = llPriceviewFivemarket;
    this.llSaleFivemarket = llSaleFivemarket;
    this.llSearchparentFivemarket = llSearchparentFivemarket;
    this.llTriggerpriceparentFivemarket = llTriggerpriceparentFivemarket;
    this.llTriggerpriceviewFivemarket = llTriggerpriceviewFivemarket;
    this.llValidtimeparentFivemarket = llValidtimeparentFivemarket;
    this.spPricetypeFivemarket = spPricetypeFivemarket;
    this.spValidtimeFivemarket = spValidtimeFivemarket;
    this.tvBuyfiveNumFivemarket = tvBuyfiveNumFivemarket;
    this.tvBuyfivePriceFivemarket = tvBuyfivePriceFivemarket;
    this.tvBuyfivePriceFivemarketName = tvBuyfivePriceFivemarketName;
    this.tvBuyfourNumFivemarket = tvBuyfourNumFivemarket;
    this.tvBuyfourPriceFivemarket = tvBuyfourPriceFivemarket;
    this.tvBuyfourPriceFivemarketName = tvBuyfourPriceFivemarketName;
    this.tvBuyoneNumFivemarket = tvBuyoneNumFivemarket;
    this.tvBuyonePriceFivemarket = tvBuyonePriceFivemarket;
    this.tvBuyonePriceFivemarketName = tvBuyonePriceFivemarketName;
    this.tvBuypriceFivemarket = tvBuypriceFivemarket;
    this.tvBuythreeNumFivemarket = tvBuythreeNumFivemarket;
    this.tvBuythreePriceFivemarket = tvBuythreePriceFivemarket;
    this.tvBuythreePriceFivemarketName = tvBuythreePriceFivemarketName;
    this.tvBuytwoNumFivemarket = tvBuytwoNumFivemarket;
    this.tvBuytwoPriceFivemarket = tvBuytwoPriceFivemarket;
    this.tvBuytwoPriceFivemarketName = tvBuytwoPriceFivemarketName;
    this.tvCountAdd = tvCountAdd;
    this.tvCountMinus = tvCountMinus;
    this.tvCurrpriceFivemarket = tvCurrpriceFivemarket;
    this.tvCurrpriceTitle = tvCurrpriceTitle;
    this.tvEntruspriceAdd = tvEntruspriceAdd;
    this.tvEntruspriceMinus = tvEntruspriceMinus;
    this.tvSalefiveNumFivemarket = tvSalefiveNumFivemarket;
    this.tvSalefivePriceFivemarket = tvSalefivePriceFivemarket;
    this.tvSalefivePriceFivemarketName = tvSalefivePriceFivemarketName;
    this.tvSalefourNumFivemarket = tvSalefourNumFivemarket;
    this.tvSalefourPriceFivemarket = tvSalefourPriceFivemarket;
    this.tvSalefourPriceFivemarketName = tvSalefourPriceFivemarketName;
    this.tvSaleoneNumFivemarket = tvSaleoneNumFivemarket;
    this.tvSaleonePriceFivemarket = tvSaleonePriceFivemarket;
    this.tvSaleonePriceFivemarketName = tvSaleonePriceFivemarketName;
    this.tvSalepriceFivemarket = tvSalepriceFivemarket;
    this.tvSalethreeNumFivemarket = tvSalethreeNumFivemarket;
    this.tvSalethreePriceFivemarket = tvSalethreePriceFivemarket;
    this.tvSalethreePriceFivemarketName = tvSalethreePriceFivemarketName;
    this.tvSaletwoNumFivemarket = tvSaletwoNumFivemarket;
    this.tvSaletwoPriceFivemarket = tvSaletwoPriceFivemarket;
    this.tvSaletwoPriceFivemarketName = tvSaletwoPriceFivemarketName;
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
    this.viewSpace3 = viewSpace3;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's
   * layout type without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The inflated root therefore gets no LayoutParams
   * from a container until something adds it to one.
   */
  @NonNull
  public static FragmentFuturesTradeFiveMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static FragmentFuturesTradeFiveMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind needs the
    // layout root. The parent is still passed so it can supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_futures_trade_five_market, parent, false);
    // The root is attached by hand after inflation. The end state matches attaching during
    // inflation, while root keeps pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached. The exception therefore
    // reaches the caller after the parent's children have changed.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every listed id among its descendants. Lookups run
   * in a fixed order and stop at the first failure, so each call reports only one absent id even
   * when several are absent.
   */
  @NonNull
  public static FragmentFuturesTradeFiveMarketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported below.
    int id;
    // The block has no normal exit, because its last statement returns. The code after the block
    // therefore runs only when a break was taken.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still holds the id that
      // failed. If the assignment came after the null check, the message would name the previous
      // view. For example, if et_price_fivemarket is absent, id equals R.id.et_price_fivemarket at
      // the break, and that name appears in the exception.
      id = R.id.et_count_fivemarket;
      EditText etCountFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (etCountFivemarket == null) {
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

      // Line views are looked up as plain View, since only LineVBinding.bind looks inside them.
      // Here only their presence is checked.
      id = R.id.futures_trade_five_market_line1;
      View futuresTradeFiveMarketLine1 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine1 == null) {
        break missingId;
      }
      // Each wrapper is made right after its null check, before the next lookup. LineVBinding.bind
      // therefore runs for line1 even if a later lookup fails, and that wrapper is then dropped
      // with the other locals.
      LineVBinding binding_futuresTradeFiveMarketLine1 = LineVBinding.bind(futuresTradeFiveMarketLine1);

      id = R.id.futures_trade_five_market_line2;
      View futuresTradeFiveMarketLine2 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine2 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeFiveMarketLine2 = LineVBinding.bind(futuresTradeFiveMarketLine2);

      id = R.id.futures_trade_five_market_line3;
      View futuresTradeFiveMarketLine3 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine3 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeFiveMarketLine3 = LineVBinding.bind(futuresTradeFiveMarketLine3);

      id = R.id.futures_trade_five_market_line4;
      View futuresTradeFiveMarketLine4 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine4 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeFiveMarketLine4 = LineVBinding.bind(futuresTradeFiveMarketLine4);

      id = R.id.futures_trade_five_market_line5;
      View futuresTradeFiveMarketLine5 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine5 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeFiveMarketLine5 = LineVBinding.bind(futuresTradeFiveMarketLine5);

      id = R.id.futures_trade_five_market_line6;
      View futuresTradeFiveMarketLine6 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeFiveMarketLine6 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeFiveMarketLine6 = LineVBinding.bind(futuresTradeFiveMarketLine6);

      // Lookups follow id-name order, not any grouping by role, so the clear icons for count,
      // entrusprice and triggerprice are checked here, well before their add and minus views.
      id = R.id.iv_clear_count;
      ImageView ivClearCount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCount == null) {
        break missingId;
      }

      id = R.id.iv_clear_entrusprice;
      ImageView ivClearEntrusprice = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEntrusprice == null) {
        break missingId;
      }

      id = R.id.iv_clear_triggerprice;
      ImageView ivClearTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTriggerprice == null) {
        break missingId;
      }

      id = R.id.iv_select_pricetype_fivemarket;
      ImageView ivSelectPricetypeFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPricetypeFivemarket == null) {
        break missingId;
      }

      id = R.id.iv_select_validtime_fivemarket;
      ImageView ivSelectValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectValidtimeFivemarket == null) {
        break missingId;
      }

      // This is the only place before the return where the root's type is checked. A root that is
      // not a LinearLayout fails here with ClassCastException, and only after the fifteen lookups
      // above have passed. No id is set, so this step cannot produce the missing-view message.
      LinearLayout layoutFivemarket = (LinearLayout) rootView;

      // Every lookup searches from rootView, not from an inner container. A view is found wherever
      // it sits below the root, so moving a view between containers such as ll_buy_fivemarket and
      // ll_sale_fivemarket needs no change here.
      id = R.id.ll_buy_fivemarket;
      LinearLayout llBuyFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llBuyFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_countparent_fivemarket;
      LinearLayout llCountparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llCountparentFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_countview_fivemarket;
      LinearLayout llCountviewFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llCountviewFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_priceparent_fivemarket;
      LinearLayout llPriceparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPriceparentFivemarket == null) {
        break missingId;
      }

      // This local is declared RelativeLayout to match its field. The unchecked cast inside the
      // generic lookup is enforced at this assignment.
      id = R.id.ll_pricetypeparent_fivemarket;
      RelativeLayout llPricetypeparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPricetypeparentFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_priceview_fivemarket;
      LinearLayout llPriceviewFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPriceviewFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_sale_fivemarket;
      LinearLayout llSaleFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llSaleFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_searchparent_fivemarket;
      LinearLayout llSearchparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llSearchparentFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_triggerpriceparent_fivemarket;
      LinearLayout llTriggerpriceparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerpriceparentFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_triggerpriceview_fivemarket;
      LinearLayout llTriggerpriceviewFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerpriceviewFivemarket == null) {
        break missingId;
      }

      id = R.id.ll_validtimeparent_fivemarket;
      LinearLayout llValidtimeparentFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (llValidtimeparentFivemarket == null) {
        break missingId;
      }

      // Spinners are found like any other view. bind sets no adapter, so the binding holds them
      // exactly as the layout inflated them.
      id = R.id.sp_pricetype_fivemarket;
      Spinner spPricetypeFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (spPricetypeFivemarket == null) {
        break missingId;
      }

      id = R.id.sp_validtime_fivemarket;
      Spinner spValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (spValidtimeFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyfive_num_fivemarket;
      TextView tvBuyfiveNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfiveNumFivemarket == null) {
        break missingId;
      }

      // Price views are read into AppCompatTextView locals. A view at this id that is only a plain
      // TextView fails with ClassCastException here, even though it is present.
      id = R.id.tv_buyfive_price_fivemarket;
      AppCompatTextView tvBuyfivePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfivePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyfive_price_fivemarket_name;
      TextView tvBuyfivePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfivePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_buyfour_num_fivemarket;
      TextView tvBuyfourNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfourNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyfour_price_fivemarket;
      AppCompatTextView tvBuyfourPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfourPriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyfour_price_fivemarket_name;
      TextView tvBuyfourPriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyfourPriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_buyone_num_fivemarket;
      TextView tvBuyoneNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_fivemarket;
      AppCompatTextView tvBuyonePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_fivemarket_name;
      TextView tvBuyonePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_buyprice_fivemarket;
      TextView tvBuypriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuypriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buythree_num_fivemarket;
      TextView tvBuythreeNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuythreeNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buythree_price_fivemarket;
      AppCompatTextView tvBuythreePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuythreePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buythree_price_fivemarket_name;
      TextView tvBuythreePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuythreePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_buytwo_num_fivemarket;
      TextView tvBuytwoNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytwoNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buytwo_price_fivemarket;
      AppCompatTextView tvBuytwoPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytwoPriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_buytwo_price_fivemarket_name;
      TextView tvBuytwoPriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytwoPriceFivemarketName == null) {
        break missingId;
      }

      // The count, entrusprice and triggerprice add and minus views are checked in pairs by id
      // name. Their EditText fields were checked at the start, so a failure here means the text
      // fields were found but a control beside them was not.
      id = R.id.tv_count_add;
      TextView tvCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAdd == null) {
        break missingId;
      }

      id = R.id.tv_count_minus;
      TextView tvCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMinus == null) {
        break missingId;
      }

      id = R.id.tv_currprice_fivemarket;
      TextView tvCurrpriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrpriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_currprice_title;
      TextView tvCurrpriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrpriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_add;
      TextView tvEntruspriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceAdd == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_minus;
      TextView tvEntruspriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceMinus == null) {
        break missingId;
      }

      // The sale triples are checked in the same pattern as the buy triples: Num, Price, then
      // PriceName for each number, in the order five, four, one, three, two.
      id = R.id.tv_salefive_num_fivemarket;
      TextView tvSalefiveNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefiveNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salefive_price_fivemarket;
      AppCompatTextView tvSalefivePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefivePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salefive_price_fivemarket_name;
      TextView tvSalefivePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefivePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_salefour_num_fivemarket;
      TextView tvSalefourNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefourNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salefour_price_fivemarket;
      AppCompatTextView tvSalefourPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefourPriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salefour_price_fivemarket_name;
      TextView tvSalefourPriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalefourPriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_saleone_num_fivemarket;
      TextView tvSaleoneNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_fivemarket;
      AppCompatTextView tvSaleonePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_fivemarket_name;
      TextView tvSaleonePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_saleprice_fivemarket;
      TextView tvSalepriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalepriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salethree_num_fivemarket;
      TextView tvSalethreeNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalethreeNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salethree_price_fivemarket;
      AppCompatTextView tvSalethreePriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalethreePriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_salethree_price_fivemarket_name;
      TextView tvSalethreePriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalethreePriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_saletwo_num_fivemarket;
      TextView tvSaletwoNumFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaletwoNumFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_saletwo_price_fivemarket;
      AppCompatTextView tvSaletwoPriceFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaletwoPriceFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_saletwo_price_fivemarket_name;
      TextView tvSaletwoPriceFivemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaletwoPriceFivemarketName == null) {
        break missingId;
      }

      id = R.id.tv_triggerprice_add;
      TextView tvTriggerpriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerpriceAdd == null) {
        break missingId;
      }

      id = R.id.tv_triggerprice_minus;
      TextView tvTriggerpriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerpriceMinus == null) {
        break missingId;
      }

      // The close group's three ids, close, close_arrow and close_rl, are checked one after
      // another. After them come tv_validtime_fivemarket and then the open group, again by id-name
      // order.
      id = R.id.tv_validtime_close;
      TextView tvValidtimeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeClose == null) {
        break missingId;
      }

      // Although its id begins with tv_, this view is bound as an ImageView. The layout must
      // declare an ImageView or subclass at this id.
      id = R.id.tv_validtime_close_arrow;
      ImageView tvValidtimeCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeCloseArrow == null) {
        break missingId;
      }

      id = R.id.tv_validtime_close_rl;
      RelativeLayout tvValidtimeCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeCloseRl == null) {
        break missingId;
      }

      id = R.id.tv_validtime_fivemarket;
      TextView tvValidtimeFivemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeFivemarket == null) {
        break missingId;
      }

      id = R.id.tv_validtime_open;
      TextView tvValidtimeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeOpen == null) {
        break missingId;
      }

      id = R.id.tv_validtime_open_arrow;
      ImageView tvValidtimeOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeOpenArrow == null) {
        break missingId;
      }

      id = R.id.tv_validtime_open_rl;
      RelativeLayout tvValidtimeOpenRl = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeOpenRl == null) {
        break missingId;
      }

      // The viewSpace lookups accept any View class and only check presence.
      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required child was found
      // with the expected type.
      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. rootView is cast again
      // here, which cannot fail because the same cast already succeeded for layoutFivemarket.
      return new FragmentFuturesTradeFiveMarketBinding((LinearLayout) rootView, etCountFivemarket,
          etPriceFivemarket, etSearchFivemarket, etTouchpriceFivemarket,
          binding_futuresTradeFiveMarketLine1, binding_futuresTradeFiveMarketLine2,
          binding_futuresTradeFiveMarketLine3, binding_futuresTradeFiveMarketLine4,
          binding_futuresTradeFiveMarketLine5, binding_futuresTradeFiveMarketLine6, ivClearCount,
          ivClearEntrusprice, ivClearTriggerprice, ivSelectPricetypeFivemarket,
          ivSelectValidtimeFivemarket, layoutFivemarket, llBuyFivemarket, llCountparentFivemarket,
          llCountviewFivemarket, llPriceparentFivemarket, llPricetypeparentFivemarket,
          llPriceviewFivemarket, llSaleFivemarket, llSearchparentFivemarket,
          llTriggerpriceparentFivemarket, llTriggerpriceviewFivemarket, llValidtimeparentFivemarket,
          spPricetypeFivemarket, spValidtimeFivemarket, tvBuyfiveNumFivemarket,
          tvBuyfivePriceFivemarket, tvBuyfivePriceFivemarketName, tvBuyfourNumFivemarket,
          tvBuyfourPriceFivemarket, tvBuyfourPriceFivemarketName, tvBuyoneNumFivemarket,
          tvBuyonePriceFivemarket, tvBuyonePriceFivemarketName, tvBuypriceFivemarket,
          tvBuythreeNumFivemarket, tvBuythreePriceFivemarket, tvBuythreePriceFivemarketName,
          tvBuytwoNumFivemarket, tvBuytwoPriceFivemarket, tvBuytwoPriceFivemarketName, tvCountAdd,
          tvCountMinus, tvCurrpriceFivemarket, tvCurrpriceTitle, tvEntruspriceAdd,
          tvEntruspriceMinus, tvSalefiveNumFivemarket, tvSalefivePriceFivemarket,
          tvSalefivePriceFivemarketName, tvSalefourNumFivemarket, tvSalefourPriceFivemarket,
          tvSalefourPriceFivemarketName, tvSaleoneNumFivemarket, tvSaleonePriceFivemarket,
          tvSaleonePriceFivemarketName, tvSalepriceFivemarket, tvSalethreeNumFivemarket,
          tvSalethreePriceFivemarket, tvSalethreePriceFivemarketName, tvSaletwoNumFivemarket,
          tvSaletwoPriceFivemarket, tvSaletwoPriceFivemarketName, tvTriggerpriceAdd,
          tvTriggerpriceMinus, tvValidtimeClose, tvValidtimeCloseArrow, tvValidtimeCloseRl,
          tvValidtimeFivemarket, tvValidtimeOpen, tvValidtimeOpenArrow, tvValidtimeOpenRl,
          viewSpace1, viewSpace2, viewSpace3);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so the message names the view instead of a number. For example, an absent tv_count_add
    // gives a name ending in id/tv_count_add, with the resource package and a colon before it.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure nothing is kept. Every local found so far, including LineVBinding wrappers, is
    // dropped, and the views stay in the tree unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
