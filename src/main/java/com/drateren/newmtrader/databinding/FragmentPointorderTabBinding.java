/*
 * Holds typed references to the views of the fragment_pointorder_tab layout, so callers can reach
 * them without looking each one up again. Either inflate overload creates the layout and hands the
 * new root to bind. bind looks up all fifteen child ids in a fixed order and calls the private
 * constructor only after every lookup succeeds. A successful bind therefore leaves every public
 * field non-null, while a missing id stops construction with a NullPointerException naming that
 * id. All fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class FragmentPointorderTabBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentPointorderTabFlTitle;

  @NonNull
  public final ImageView fragmentPointorderTabIvLeft;

  @NonNull
  public final LinearLayout fragmentPointorderTabLlContractname;

  @NonNull
  public final RadioButton fragmentPointorderTabRbFuturesLeft;

  @NonNull
  public final RadioButton fragmentPointorderTabRbStockRight;

  /**
   * Typed as LinearLayout, so bind casts whatever view carries the id
   * fragment_pointorder_tab_rg_toptab to LinearLayout, and the layout must declare a view of that
   * class or a subclass.
   */
  @NonNull
  public final LinearLayout fragmentPointorderTabRgToptab;

  @NonNull
  public final RelativeLayout fragmentPointorderTabRlBack;

  @NonNull
  public final RelativeLayout fragmentPointorderTabRlTitle;

  /**
   * Declared as AppCompatTextView rather than plain TextView, so the view with this id must be
   * that class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView fragmentPointorderTabTvContractname;

  @NonNull
  public final TextView fragmentPointorderTabTvDelay;

  @NonNull
  public final TextView fragmentPointorderTabTvExchangeno;

  @NonNull
  public final TextView fragmentPointorderTabTvExchangeno2;

  @NonNull
  public final TextView fragmentPointorderTabTvExchangeno3;

  /**
   * Held as the project's own MyViewPager type, so bind requires the view at
   * fragment_pointorder_tab_vp_logintrade to be an instance of it.
   */
  @NonNull
  public final MyViewPager fragmentPointorderTabVpLogintrade;

  @NonNull
  public final RelativeLayout rlToptab;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null; the
   * constructor just stores the references.
   */
  private FragmentPointorderTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPointorderTabFlTitle,
      @NonNull ImageView fragmentPointorderTabIvLeft,
      @NonNull LinearLayout fragmentPointorderTabLlContractname,
      @NonNull RadioButton fragmentPointorderTabRbFuturesLeft,
      @NonNull RadioButton fragmentPointorderTabRbStockRight,
      @NonNull LinearLayout fragmentPointorderTabRgToptab,
      @NonNull RelativeLayout fragmentPointorderTabRlBack,
      @NonNull RelativeLayout fragmentPointorderTabRlTitle,
      @NonNull AppCompatTextView fragmentPointorderTabTvContractname,
      @NonNull TextView fragmentPointorderTabTvDelay,
      @NonNull TextView fragmentPointorderTabTvExchangeno,
      @NonNull TextView fragmentPointorderTabTvExchangeno2,
      @NonNull TextView fragmentPointorderTabTvExchangeno3,
      @NonNull MyViewPager fragmentPointorderTabVpLogintrade,
      @NonNull RelativeLayout rlToptab) {
    this.rootView = rootView;
    this.fragmentPointorderTabFlTitle = fragmentPointorderTabFlTitle;
    this.fragmentPointorderTabIvLeft = fragmentPointorderTabIvLeft;
    this.fragmentPointorderTabLlContractname = fragmentPointorderTabLlContractname;
    this.fragmentPointorderTabRbFuturesLeft = fragmentPointorderTabRbFuturesLeft;
    this.fragmentPointorderTabRbStockRight = fragmentPointorderTabRbStockRight;
    this.fragmentPointorderTabRgToptab = fragmentPointorderTabRgToptab;
    this.fragmentPointorderTabRlBack = fragmentPointorderTabRlBack;
    this.fragmentPointorderTabRlTitle = fragmentPointorderTabRlTitle;
    this.fragmentPointorderTabTvContractname = fragmentPointorderTabTvContractname;
    this.fragmentPointorderTabTvDelay = fragmentPointorderTabTvDelay;
    this.fragmentPointorderTabTvExchangeno = fragmentPointorderTabTvExchangeno;
    this.fragmentPointorderTabTvExchangeno2 = fragmentPointorderTabTvExchangeno2;
    this.fragmentPointorderTabTvExchangeno3 = fragmentPointorderTabTvExchangeno3;
    this.fragmentPointorderTabVpLogintrade = fragmentPointorderTabVpLogintrade;
    this.rlToptab = rlToptab;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, narrowed from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any container, and the caller must add the view itself.
   */
  @NonNull
  public static FragmentPointorderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so layout params are built from the
   * parent while the returned view stays the new root rather than the parent, and then attaches by
   * hand. When attachToParent is true, parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPointorderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pointorder_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws even after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, such as a fragment's view; rootView must be a
   * LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentPointorderTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so id still names the failing view after a
    // break. For example, if fragment_pointorder_tab_rl_back is absent, the first six lookups
    // succeed, the seventh breaks, and the remaining eight are never tried.
    missingId: {
      id = R.id.fragment_pointorder_tab_fl_title;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of the wrong class under this id fails here with ClassCastException
      // rather than being reported as missing.
      FrameLayout fragmentPointorderTabFlTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabFlTitle == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_iv_left;
      ImageView fragmentPointorderTabIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabIvLeft == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_ll_contractname;
      LinearLayout fragmentPointorderTabLlContractname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabLlContractname == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_rb_futures_left;
      RadioButton fragmentPointorderTabRbFuturesLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabRbFuturesLeft == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_rb_stock_right;
      RadioButton fragmentPointorderTabRbStockRight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabRbStockRight == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_rg_toptab;
      LinearLayout fragmentPointorderTabRgToptab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabRgToptab == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_rl_back;
      RelativeLayout fragmentPointorderTabRlBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabRlBack == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_rl_title;
      RelativeLayout fragmentPointorderTabRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabRlTitle == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_tv_contractname;
      AppCompatTextView fragmentPointorderTabTvContractname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabTvContractname == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_tv_delay;
      TextView fragmentPointorderTabTvDelay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabTvDelay == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_tv_exchangeno;
      TextView fragmentPointorderTabTvExchangeno = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabTvExchangeno == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_tv_exchangeno2;
      TextView fragmentPointorderTabTvExchangeno2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabTvExchangeno2 == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_tv_exchangeno3;
      TextView fragmentPointorderTabTvExchangeno3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabTvExchangeno3 == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_tab_vp_logintrade;
      MyViewPager fragmentPointorderTabVpLogintrade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderTabVpLogintrade == null) {
        break missingId;
      }

      // This is the last id checked; its name lacks the fragment_pointorder_tab prefix used by the
      // others, but it is required in the same way.
      id = R.id.rl_toptab;
      RelativeLayout rlToptab = ViewBindings.findChildViewById(rootView, id);
      if (rlToptab == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new FragmentPointorderTabBinding((LinearLayout) rootView, fragmentPointorderTabFlTitle,
          fragmentPointorderTabIvLeft, fragmentPointorderTabLlContractname,
          fragmentPointorderTabRbFuturesLeft, fragmentPointorderTabRbStockRight,
          fragmentPointorderTabRgToptab, fragmentPointorderTabRlBack, fragmentPointorderTabRlTitle,
          fragmentPointorderTabTvContractname, fragmentPointorderTabTvDelay,
          fragmentPointorderTabTvExchangeno, fragmentPointorderTabTvExchangeno2,
          fragmentPointorderTabTvExchangeno3, fragmentPointorderTabVpLogintrade, rlToptab);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and the concatenated message carries
    // the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
