/*
 * Gives typed access to the views of the window_fastorder layout: a ConstraintLayout root, a check
 * box, two edit texts, image views, linear layouts, text views and four included layouts wrapped
 * as LineVBinding. A caller either uses an inflate method, which inflates the layout and passes
 * the result to bind, or calls bind on a view it has already inflated. bind looks up each child by
 * ID in a fixed order and throws at the first one that is absent, so a returned binding has every
 * field filled. All fields are final and are set once by the private constructor, and bind is its
 * only caller.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class WindowFastorderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. The same object is also exposed publicly as clFastorder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPanqianhou;

  /**
   * bind does not search for this view: it fills the field with the root view itself, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clFastorder;

  @NonNull
  public final ConstraintLayout clPanqianhou;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClearCount;

  @NonNull
  public final ImageView ivClearPrice;

  @NonNull
  public final ImageView ivPanqianhou;

  /**
   * Holds the binding for the included layout with ID line1, built from the found view by
   * LineVBinding.bind; line2 to line4 are built the same way.
   */
  @NonNull
  public final LineVBinding line1;

  @NonNull
  public final LineVBinding line2;

  @NonNull
  public final LineVBinding line3;

  @NonNull
  public final LineVBinding line4;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llPing;

  @NonNull
  public final LinearLayout llPingtype;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyprice;

  @NonNull
  public final TextView tvCountAdd;

  @NonNull
  public final TextView tvCountMinus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPanqianhou;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvPingduo;

  @NonNull
  public final TextView tvPingkong;

  @NonNull
  public final TextView tvPingprice;

  @NonNull
  public final TextView tvPriceAdd;

  @NonNull
  public final TextView tvPriceMinus;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleprice;

  /**
   * Only stores its arguments. bind has already checked every view for null before calling this,
   * so no argument can be null here.
   */
  private WindowFastorderBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPanqianhou,
      @NonNull ConstraintLayout clFastorder, @NonNull ConstraintLayout clPanqianhou,
      @NonNull EditText etCount, @NonNull EditText etPrice, @NonNull ImageView ivCancel,
      @NonNull ImageView ivClearCount, @NonNull ImageView ivClearPrice,
      @NonNull ImageView ivPanqianhou, @NonNull LineVBinding line1, @NonNull LineVBinding line2,
      @NonNull LineVBinding line3, @NonNull LineVBinding line4, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llPing, @NonNull LinearLayout llPingtype,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSale, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyprice, @NonNull TextView tvCountAdd, @NonNull TextView tvCountMinus,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvPanqianhou, @NonNull TextView tvPing,
      @NonNull TextView tvPingduo, @NonNull TextView tvPingkong, @NonNull TextView tvPingprice,
      @NonNull TextView tvPriceAdd, @NonNull TextView tvPriceMinus, @NonNull TextView tvSale,
      @NonNull TextView tvSaleprice) {
    this.rootView = rootView;
    this.cbPanqianhou = cbPanqianhou;
    this.clFastorder = clFastorder;
    this.clPanqianhou = clPanqianhou;
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.ivCancel = ivCancel;
    this.ivClearCount = ivClearCount;
    this.ivClearPrice = ivClearPrice;
    this.ivPanqianhou = ivPanqianhou;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llBuy = llBuy;
    this.llCount = llCount;
    this.llPing = llPing;
    this.llPingtype = llPingtype;
    this.llPrice = llPrice;
    this.llSale = llSale;
    this.tvBuy = tvBuy;
    this.tvBuyprice = tvBuyprice;
    this.tvCountAdd = tvCountAdd;
    this.tvCountMinus = tvCountMinus;
    this.tvName = tvName;
    this.tvPanqianhou = tvPanqianhou;
    this.tvPing = tvPing;
    this.tvPingduo = tvPingduo;
    this.tvPingkong = tvPingkong;
    this.tvPingprice = tvPingprice;
    this.tvPriceAdd = tvPriceAdd;
    this.tvPriceMinus = tvPriceMinus;
    this.tvSale = tvSale;
    this.tvSaleprice = tvSaleprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowFastorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowFastorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root attributes become layout params for that parent,
    // but the inflater never attaches the view. Attaching happens in the next step, so when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.window_fastorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails the same way as a
    // direct call to bind.
    return bind(root);
  }

  @NonNull
  public static WindowFastorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the search. When a lookup returns null and breaks out
    // of this block, id still names the missing view, so the code after the block can report it;
    // reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.cb_panqianhou;
      // ViewBindings.findChildViewById searches the views under the root, not the root itself, and
      // returns null when no view has the ID. The result is cast to the declared type, so a view
      // of another class with this ID throws ClassCastException instead of breaking out.
      CheckBox cbPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (cbPanqianhou == null) {
        break missingId;
      }

      // The root is cast, not searched. If the root is not a ConstraintLayout, ClassCastException
      // is thrown here, after the cb_panqianhou check and before the other lookups.
      ConstraintLayout clFastorder = (ConstraintLayout) rootView;

      id = R.id.cl_panqianhou;
      ConstraintLayout clPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (clPanqianhou == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_clear_count;
      ImageView ivClearCount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCount == null) {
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

      id = R.id.line1;
      // The included layout is first found as a plain View so that, if it is absent, it is
      // reported by its ID like any other view; only after that is it passed to LineVBinding.bind.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineVBinding binding_line1 = LineVBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineVBinding binding_line3 = LineVBinding.bind(line3);

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineVBinding binding_line4 = LineVBinding.bind(line4);

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_ping;
      LinearLayout llPing = ViewBindings.findChildViewById(rootView, id);
      if (llPing == null) {
        break missingId;
      }

      id = R.id.ll_pingtype;
      LinearLayout llPingtype = ViewBindings.findChildViewById(rootView, id);
      if (llPingtype == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buyprice;
      TextView tvBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      // This is declared as AppCompatTextView, not TextView, so the view with tv_name must be that
      // class or a subclass.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_panqianhou;
      TextView tvPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvPanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_pingduo;
      TextView tvPingduo = ViewBindings.findChildViewById(rootView, id);
      if (tvPingduo == null) {
        break missingId;
      }

      id = R.id.tv_pingkong;
      TextView tvPingkong = ViewBindings.findChildViewById(rootView, id);
      if (tvPingkong == null) {
        break missingId;
      }

      id = R.id.tv_pingprice;
      TextView tvPingprice = ViewBindings.findChildViewById(rootView, id);
      if (tvPingprice == null) {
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

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_saleprice;
      TextView tvSaleprice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice == null) {
        break missingId;
      }

      // The root is cast again for the constructor. The same cast already succeeded above, so it
      // cannot fail here.
      return new WindowFastorderBinding((ConstraintLayout) rootView, cbPanqianhou, clFastorder,
          clPanqianhou, etCount, etPrice, ivCancel, ivClearCount, ivClearPrice, ivPanqianhou,
          binding_line1, binding_line2, binding_line3, binding_line4, llBuy, llCount, llPing,
          llPingtype, llPrice, llSale, tvBuy, tvBuyprice, tvCountAdd, tvCountMinus, tvName,
          tvPanqianhou, tvPing, tvPingduo, tvPingkong, tvPingprice, tvPriceAdd, tvPriceMinus,
          tvSale, tvSaleprice);
    }
    // Example: if et_price is absent, the checks for cb_panqianhou, cl_panqianhou and et_count
    // pass, id is left as R.id.et_price, and the message ends with the full resource name in the
    // form package:id/et_price. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
