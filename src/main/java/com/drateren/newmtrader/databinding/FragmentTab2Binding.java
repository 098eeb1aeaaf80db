/*
 * Holds typed references to the views of the fragment_tab2 layout so callers can reach them
 * without repeated lookups. An instance comes only from bind, either called directly on an
 * existing view tree or reached through inflate, which first builds that tree from
 * R.layout.fragment_tab2 and then hands its root to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one it cannot find, naming that id in the exception.
 * Once built, the object keeps all eighteen references, the root included, in final fields that
 * never change.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MyViewPager;
import com.drateren.newmtrader.R;

/**
 * Every public field is non-null whenever an instance exists, because bind throws before
 * construction if any lookup returns null.
 */
public final class FragmentTab2Binding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the passed view to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llContractname;

  @NonNull
  public final RadioButton rbCfuturesMiddle;

  @NonNull
  public final RadioButton rbFuturesLeft;

  @NonNull
  public final RadioButton rbStockRight;

  @NonNull
  public final LinearLayout rgToptab;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlToptab;

  @NonNull
  public final AppCompatTextView tvContractname;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvExchangeno;

  @NonNull
  public final TextView tvExchangeno2;

  @NonNull
  public final TextView tvExchangeno3;

  @NonNull
  public final TextView tvFuturesTitle;

  @NonNull
  public final MyViewPager vpLogintrade;

  /**
   * Private, so bind is the only way to get an instance; it only stores its arguments and relies
   * on bind for the null checks.
   */
  private FragmentTab2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llContractname,
      @NonNull RadioButton rbCfuturesMiddle, @NonNull RadioButton rbFuturesLeft,
      @NonNull RadioButton rbStockRight, @NonNull LinearLayout rgToptab,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlToptab, @NonNull AppCompatTextView tvContractname,
      @NonNull TextView tvDelay, @NonNull TextView tvExchangeno, @NonNull TextView tvExchangeno2,
      @NonNull TextView tvExchangeno3, @NonNull TextView tvFuturesTitle,
      @NonNull MyViewPager vpLogintrade) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivLeft = ivLeft;
    this.llContractname = llContractname;
    this.rbCfuturesMiddle = rbCfuturesMiddle;
    this.rbFuturesLeft = rbFuturesLeft;
    this.rbStockRight = rbStockRight;
    this.rgToptab = rgToptab;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.rlToptab = rlToptab;
    this.tvContractname = tvContractname;
    this.tvDelay = tvDelay;
    this.tvExchangeno = tvExchangeno;
    this.tvExchangeno2 = tvExchangeno2;
    this.tvExchangeno3 = tvExchangeno3;
    this.tvFuturesTitle = tvFuturesTitle;
    this.vpLogintrade = vpLogintrade;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, so the caller can place or return the
   * whole tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is then
   * added to it directly.
   */
  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters for that container type, but always with
    // attach false, which leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    // addView runs before bind, so if a child id is missing bind still throws, but the inflated
    // tree is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree whose root is a LinearLayout; each child is found by
   * id below rootView and cast to its field's type.
   */
  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw while id still holds the id of the missing view.
    missingId: {
      // id is set before each lookup, not after it, so it names the failing view when the break
      // fires.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_contractname;
      LinearLayout llContractname = ViewBindings.findChildViewById(rootView, id);
      if (llContractname == null) {
        break missingId;
      }

      id = R.id.rb_cfutures_middle;
      RadioButton rbCfuturesMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbCfuturesMiddle == null) {
        break missingId;
      }

      id = R.id.rb_futures_left;
      RadioButton rbFuturesLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbFuturesLeft == null) {
        break missingId;
      }

      id = R.id.rb_stock_right;
      RadioButton rbStockRight = ViewBindings.findChildViewById(rootView, id);
      if (rbStockRight == null) {
        break missingId;
      }

      id = R.id.rg_toptab;
      LinearLayout rgToptab = ViewBindings.findChildViewById(rootView, id);
      if (rgToptab == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_toptab;
      RelativeLayout rlToptab = ViewBindings.findChildViewById(rootView, id);
      if (rlToptab == null) {
        break missingId;
      }

      id = R.id.tv_contractname;
      AppCompatTextView tvContractname = ViewBindings.findChildViewById(rootView, id);
      if (tvContractname == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_exchangeno;
      TextView tvExchangeno = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeno == null) {
        break missingId;
      }

      id = R.id.tv_exchangeno2;
      TextView tvExchangeno2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeno2 == null) {
        break missingId;
      }

      id = R.id.tv_exchangeno3;
      TextView tvExchangeno3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeno3 == null) {
        break missingId;
      }

      id = R.id.tv_futures_title;
      TextView tvFuturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all seventeen children were found.
      id = R.id.vp_logintrade;
      MyViewPager vpLogintrade = ViewBindings.findChildViewById(rootView, id);
      if (vpLogintrade == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because several share a type,
      // such as the three RadioButtons or the five TextView parameters, and a swapped pair would
      // still compile.
      return new FragmentTab2Binding((LinearLayout) rootView, flTitle, ivLeft, llContractname,
          rbCfuturesMiddle, rbFuturesLeft, rbStockRight, rgToptab, rlBack, rlTitle, rlToptab,
          tvContractname, tvDelay, tvExchangeno, tvExchangeno2, tvExchangeno3, tvFuturesTitle,
          vpLogintrade);
    }
    // getResourceName gives the full package:type/entry form, so if rl_back were missing the
    // message would end with the package name followed by ":id/rl_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException rather than a custom type, so callers that want
    // to catch missing views must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
