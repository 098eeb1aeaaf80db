/*
 * Binds the views of the layout_pankou2 layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree from R.layout.layout_pankou2 and
 * hand its root to bind. bind resolves each required child by ID and only then calls the private
 * constructor. Because bind stops at the first absent ID and throws, any instance that exists
 * holds non-null references in all of its fields.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutPankou2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is the same object stored in clPankou.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout clPankou;

  @NonNull
  public final LinearLayout llPanqianhou;

  @NonNull
  public final LinearLayout llTenmarket;

  @NonNull
  public final View pankouLine3;

  @NonNull
  public final View pankouLine4;

  @NonNull
  public final View pankouLine5;

  @NonNull
  public final View pankouLine6;

  /**
   * Held as a nested binding rather than a plain View, so callers reach the views inside the
   * pankou_line7 element through LineVBinding's fields.
   */
  @NonNull
  public final LineVBinding pankouLine7;

  @NonNull
  public final RecyclerView rvBuymarket;

  @NonNull
  public final RecyclerView rvInfomsg;

  @NonNull
  public final RecyclerView rvSalemarket;

  @NonNull
  public final TextView tvBuyten;

  @NonNull
  public final TextView tvCurrprice;

  @NonNull
  public final TextView tvCurrpricePanqianhou;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvFillPanqianhou;

  @NonNull
  public final TextView tvPanqianhou;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvRosePanqianhou;

  @NonNull
  public final TextView tvSaleten;

  /**
   * Private so that every instance goes through bind, which ensures each argument was found before
   * construction.
   */
  private LayoutPankou2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPankou, @NonNull LinearLayout llPanqianhou,
      @NonNull LinearLayout llTenmarket, @NonNull View pankouLine3, @NonNull View pankouLine4,
      @NonNull View pankouLine5, @NonNull View pankouLine6, @NonNull LineVBinding pankouLine7,
      @NonNull RecyclerView rvBuymarket, @NonNull RecyclerView rvInfomsg,
      @NonNull RecyclerView rvSalemarket, @NonNull TextView tvBuyten, @NonNull TextView tvCurrprice,
      @NonNull TextView tvCurrpricePanqianhou, @NonNull TextView tvFill,
      @NonNull TextView tvFillPanqianhou, @NonNull TextView tvPanqianhou, @NonNull TextView tvRose,
      @NonNull TextView tvRosePanqianhou, @NonNull TextView tvSaleten) {
    this.rootView = rootView;
    this.clPankou = clPankou;
    this.llPanqianhou = llPanqianhou;
    this.llTenmarket = llTenmarket;
    this.pankouLine3 = pankouLine3;
    this.pankouLine4 = pankouLine4;
    this.pankouLine5 = pankouLine5;
    this.pankouLine6 = pankouLine6;
    this.pankouLine7 = pankouLine7;
    this.rvBuymarket = rvBuymarket;
    this.rvInfomsg = rvInfomsg;
    this.rvSalemarket = rvSalemarket;
    this.tvBuyten = tvBuyten;
    this.tvCurrprice = tvCurrprice;
    this.tvCurrpricePanqianhou = tvCurrpricePanqianhou;
    this.tvFill = tvFill;
    this.tvFillPanqianhou = tvFillPanqianhou;
    this.tvPanqianhou = tvPanqianhou;
    this.tvRose = tvRose;
    this.tvRosePanqianhou = tvRosePanqianhou;
    this.tvSaleten = tvSaleten;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. No parent is given, so the root gets no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutPankou2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPankou2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is false so
    // the inflater returns the layout's own root, which bind needs. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_pankou2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPankou2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the failed lookup, which the
    // error message after the block relies on.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout clPankou = (ConstraintLayout) rootView;

      id = R.id.ll_panqianhou;
      // findChildViewById searches the descendants of rootView. A null result means the layout
      // lacks this ID, and the labeled break jumps straight to the error path.
      LinearLayout llPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (llPanqianhou == null) {
        break missingId;
      }

      id = R.id.ll_tenmarket;
      LinearLayout llTenmarket = ViewBindings.findChildViewById(rootView, id);
      if (llTenmarket == null) {
        break missingId;
      }

      id = R.id.pankou_line3;
      View pankouLine3 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine3 == null) {
        break missingId;
      }

      id = R.id.pankou_line4;
      View pankouLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine4 == null) {
        break missingId;
      }

      id = R.id.pankou_line5;
      View pankouLine5 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine5 == null) {
        break missingId;
      }

      id = R.id.pankou_line6;
      View pankouLine6 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine6 == null) {
        break missingId;
      }

      id = R.id.pankou_line7;
      View pankouLine7View = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine7View == null) {
        break missingId;
      }
      // Runs only after pankou_line7 was found, so the nested bind never receives null.
      LineVBinding pankouLine7 = LineVBinding.bind(pankouLine7View);

      id = R.id.rv_buymarket;
      RecyclerView rvBuymarket = ViewBindings.findChildViewById(rootView, id);
      if (rvBuymarket == null) {
        break missingId;
      }

      id = R.id.rv_infomsg;
      RecyclerView rvInfomsg = ViewBindings.findChildViewById(rootView, id);
      if (rvInfomsg == null) {
        break missingId;
      }

      id = R.id.rv_salemarket;
      RecyclerView rvSalemarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSalemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyten;
      TextView tvBuyten = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyten == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_currprice_panqianhou;
      TextView tvCurrpricePanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrpricePanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_fill_panqianhou;
      TextView tvFillPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_panqianhou;
      TextView tvPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvPanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      id = R.id.tv_rose_panqianhou;
      TextView tvRosePanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (tvRosePanqianhou == null) {
        break missingId;
      }

      id = R.id.tv_saleten;
      TextView tvSaleten = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleten == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new LayoutPankou2Binding((ConstraintLayout) rootView, clPankou, llPanqianhou,
          llTenmarket, pankouLine3, pankouLine4, pankouLine5, pankouLine6, pankouLine7, rvBuymarket,
          rvInfomsg, rvSalemarket, tvBuyten, tvCurrprice, tvCurrpricePanqianhou, tvFill,
          tvFillPanqianhou, tvPanqianhou, tvRose, tvRosePanqianhou, tvSaleten);
    }
    // Turns the failing int ID into its resource name. For example, if ll_panqianhou is found but
    // ll_tenmarket is not, id still equals R.id.ll_tenmarket and the message names that entry.
    // Only the first missing ID in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
