/*
 * Binds the views of the layout_pop_pankouorder layout to typed final fields, including the
 * project view classes AccessSwitcher_old, AccessSelectorLayout and AccessTextView. The two
 * inflate overloads build the tree and pass its root to bind. bind looks up each required child by
 * ID in a fixed order and constructs the binding only after all of them are found. The first
 * absent ID ends the lookups and produces a NullPointerException naming that resource, so any
 * instance that exists has every field set. The root is stored twice, as rootView and as clPankou.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.AccessSwitcher_old;
import com.dalverix.android.common.view.AccessTextView;

public final class LayoutPopPankouorderBinding implements ViewBinding {
  /**
   * Same object as clPankou. getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPanqianhou;

  /**
   * Not found by ID but taken from the root cast in bind. It is the outermost ConstraintLayout,
   * unlike clPanqianhou, which is a descendant found by ID.
   */
  @NonNull
  public final ConstraintLayout clPankou;

  @NonNull
  public final ConstraintLayout clPanqianhou;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView ivClearPrice;

  @NonNull
  public final ImageView ivPanqianhou;

  @NonNull
  public final RelativeLayout layoutPopPankouorderAvailable;

  @NonNull
  public final TextView layoutPopPankouorderAvailableLabel;

  @NonNull
  public final TextView layoutPopPankouorderAvailableValue;

  @NonNull
  public final LinearLayout layoutPopPankouorderPing;

  /**
   * Each of the two ping checkboxes has a separate LinearLayout field ending in Room. bind
   * requires both the checkbox and its Room container, so removing either from the layout makes
   * binding fail.
   */
  @NonNull
  public final CheckBox layoutPopPankouorderPingcheckcbEmpty;

  @NonNull
  public final LinearLayout layoutPopPankouorderPingcheckcbEmptyRoom;

  @NonNull
  public final CheckBox layoutPopPankouorderPingcheckcbMore;

  @NonNull
  public final LinearLayout layoutPopPankouorderPingcheckcbMoreRoom;

  /**
   * Typed as the project class AccessSwitcher_old, so the view with this ID in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final AccessSwitcher_old layoutPopPankouorderSwitcher;

  @NonNull
  public final LinearLayout llBuysale;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Cancel and confirm are held by different types, FrameLayout and AccessSelectorLayout. Changing
   * either element's class in the layout requires changing the matching field type here as well.
   */
  @NonNull
  public final FrameLayout pankouLayoutCancel;

  @NonNull
  public final AccessSelectorLayout pankouLayoutConfirm;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumAdd;

  @NonNull
  public final TextView tvNumMinus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAdd;

  @NonNull
  public final TextView tvPriceMinus;

  @NonNull
  public final TextView tvTextBuysale;

  /**
   * An AccessTextView rather than a plain TextView, so the same type rule as the switcher applies
   * to the tv_title element.
   */
  @NonNull
  public final AccessTextView tvTitle;

  /**
   * Private so that instances come only from bind, after each of its 29 ID lookups has succeeded.
   */
  private LayoutPopPankouorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPanqianhou, @NonNull ConstraintLayout clPankou,
      @NonNull ConstraintLayout clPanqianhou, @NonNull EditText etNum, @NonNull EditText etPrice,
      @NonNull ImageView ivClearNum, @NonNull ImageView ivClearPrice,
      @NonNull ImageView ivPanqianhou, @NonNull RelativeLayout layoutPopPankouorderAvailable,
      @NonNull TextView layoutPopPankouorderAvailableLabel,
      @NonNull TextView layoutPopPankouorderAvailableValue,
      @NonNull LinearLayout layoutPopPankouorderPing,
      @NonNull CheckBox layoutPopPankouorderPingcheckcbEmpty,
      @NonNull LinearLayout layoutPopPankouorderPingcheckcbEmptyRoom,
      @NonNull CheckBox layoutPopPankouorderPingcheckcbMore,
      @NonNull LinearLayout layoutPopPankouorderPingcheckcbMoreRoom,
      @NonNull AccessSwitcher_old layoutPopPankouorderSwitcher, @NonNull LinearLayout llBuysale,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llPrice,
      @NonNull FrameLayout pankouLayoutCancel,
      @NonNull AccessSelectorLayout pankouLayoutConfirm, @NonNull TextView tvNum,
      @NonNull TextView tvNumAdd, @NonNull TextView tvNumMinus, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceAdd, @NonNull TextView tvPriceMinus,
      @NonNull TextView tvTextBuysale, @NonNull AccessTextView tvTitle) {
    this.rootView = rootView;
    this.cbPanqianhou = cbPanqianhou;
    this.clPankou = clPankou;
    this.clPanqianhou = clPanqianhou;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.ivClearNum = ivClearNum;
    this.ivClearPrice = ivClearPrice;
    this.ivPanqianhou = ivPanqianhou;
    this.layoutPopPankouorderAvailable = layoutPopPankouorderAvailable;
    this.layoutPopPankouorderAvailableLabel = layoutPopPankouorderAvailableLabel;
    this.layoutPopPankouorderAvailableValue = layoutPopPankouorderAvailableValue;
    this.layoutPopPankouorderPing = layoutPopPankouorderPing;
    this.layoutPopPankouorderPingcheckcbEmpty = layoutPopPankouorderPingcheckcbEmpty;
    this.layoutPopPankouorderPingcheckcbEmptyRoom = layoutPopPankouorderPingcheckcbEmptyRoom;
    this.layoutPopPankouorderPingcheckcbMore = layoutPopPankouorderPingcheckcbMore;
    this.layoutPopPankouorderPingcheckcbMoreRoom = layoutPopPankouorderPingcheckcbMoreRoom;
    this.layoutPopPankouorderSwitcher = layoutPopPankouorderSwitcher;
    this.llBuysale = llBuysale;
    this.llNum = llNum;
    this.llPrice = llPrice;
    this.pankouLayoutCancel = pankouLayoutCancel;
    this.pankouLayoutConfirm = pankouLayoutConfirm;
    this.tvNum = tvNum;
    this.tvNumAdd = tvNumAdd;
    this.tvNumMinus = tvNumMinus;
    this.tvPrice = tvPrice;
    this.tvPriceAdd = tvPriceAdd;
    this.tvPriceMinus = tvPriceMinus;
    this.tvTextBuysale = tvTextBuysale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and has no container layout params until
   * the caller adds it.
   */
  @NonNull
  public static LayoutPopPankouorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPankouorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs.
    // The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.layout_pop_pankouorder, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPankouorderBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block can name whichever
    // one failed.
    int id;
    missingId: {
      // cb_panqianhou is checked before the root is cast. A missing checkbox is therefore reported
      // by ID even if the root is not a ConstraintLayout. After this point, a root of another type
      // fails with ClassCastException.
      id = R.id.cb_panqianhou;
      CheckBox cbPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (cbPanqianhou == null) {
        break missingId;
      }

      // The root itself becomes clPankou without any ID check.
      ConstraintLayout clPankou = (ConstraintLayout) rootView;

      id = R.id.cl_panqianhou;
      // findChildViewById searches below rootView and returns the view as the declared type. Null
      // means the ID is absent, and the break jumps to the error path with id still set.
      ConstraintLayout clPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (clPanqianhou == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_clear_num;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.iv_clear_price;
      ImageView ivClearPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPrice == null) {
        break missingId;
      }

      id = R.id.iv_panqianhou;
      ImageView ivPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (ivPanqianhou == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_available;
      RelativeLayout layoutPopPankouorderAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderAvailable == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_available_label;
      TextView layoutPopPankouorderAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderAvailableLabel == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_available_value;
      TextView layoutPopPankouorderAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderAvailableValue == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_ping;
      LinearLayout layoutPopPankouorderPing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderPing == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_pingcheckcb_empty;
      CheckBox layoutPopPankouorderPingcheckcbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderPingcheckcbEmpty == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_pingcheckcb_empty_room;
      LinearLayout layoutPopPankouorderPingcheckcbEmptyRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderPingcheckcbEmptyRoom == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_pingcheckcb_more;
      CheckBox layoutPopPankouorderPingcheckcbMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderPingcheckcbMore == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_pingcheckcb_more_room;
      LinearLayout layoutPopPankouorderPingcheckcbMoreRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderPingcheckcbMoreRoom == null) {
        break missingId;
      }

      id = R.id.layout_pop_pankouorder_switcher;
      // The generic result is cast to AccessSwitcher_old at this assignment. A view of another
      // type with this ID throws ClassCastException instead of taking the missing-ID path.
      AccessSwitcher_old layoutPopPankouorderSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopPankouorderSwitcher == null) {
        break missingId;
      }

      id = R.id.ll_buysale;
      LinearLayout llBuysale = ViewBindings.findChildViewById(rootView, id);
      if (llBuysale == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.pankou_layout_cancel;
      FrameLayout pankouLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (pankouLayoutCancel == null) {
        break missingId;
      }

      id = R.id.pankou_layout_confirm;
      AccessSelectorLayout pankouLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pankouLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_add;
      TextView tvNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_num_minus;
      TextView tvNumMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMinus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_add;
      TextView tvPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdd == null) {
        break missingId;
      }

      id = R.id.tv_price_minus;
      TextView tvPriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMinus == null) {
        break missingId;
      }

      id = R.id.tv_text_buysale;
      TextView tvTextBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBuysale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The root appears twice, as rootView and again
      // through clPankou.
      return new LayoutPopPankouorderBinding((ConstraintLayout) rootView, cbPanqianhou, clPankou,
          clPanqianhou, etNum, etPrice, ivClearNum, ivClearPrice, ivPanqianhou,
          layoutPopPankouorderAvailable, layoutPopPankouorderAvailableLabel,
          layoutPopPankouorderAvailableValue, layoutPopPankouorderPing,
          layoutPopPankouorderPingcheckcbEmpty, layoutPopPankouorderPingcheckcbEmptyRoom,
          layoutPopPankouorderPingcheckcbMore, layoutPopPankouorderPingcheckcbMoreRoom,
          layoutPopPankouorderSwitcher, llBuysale, llNum, llPrice, pankouLayoutCancel,
          pankouLayoutConfirm, tvNum, tvNumAdd, tvNumMinus, tvPrice, tvPriceAdd, tvPriceMinus,
          tvTextBuysale, tvTitle);
    }
    // Converts the last attempted ID into its resource name for the message. For example, if every
    // view through et_num exists but et_price is missing, the block broke with id equal to
    // R.id.et_price, and the exception names et_price. Later lookups are never reached, so only
    // the first absent ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
