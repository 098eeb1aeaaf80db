/*
 * Maps the fragment_futurestradepageorderfund layout onto typed fields: a RelativeLayout root, two
 * LinearLayouts, a RecyclerView, a TextView and two LineHBinding wrappers. Callers get an instance
 * from either inflate overload, which inflates and then delegates to bind, or from bind on an
 * existing root. bind resolves every child by id in declaration order and throws on the first one
 * it cannot find, naming it, so a returned instance has every field set.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class FragmentFuturestradepageorderfundBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is never searched for; bind casts the view it was given to
   * RelativeLayout only after all six lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFuturesFund;

  @NonNull
  public final LinearLayout llTitleFuturesFund;

  @NonNull
  public final RecyclerView rvFund;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final LineHBinding vFuturesFundLine1;

  @NonNull
  public final LineHBinding vFuturesFundLine2;

  private FragmentFuturestradepageorderfundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFuturesFund, @NonNull LinearLayout llTitleFuturesFund,
      @NonNull RecyclerView rvFund, @NonNull TextView tvSwitch,
      @NonNull LineHBinding vFuturesFundLine1, @NonNull LineHBinding vFuturesFundLine2) {
    this.rootView = rootView;
    this.llFuturesFund = llFuturesFund;
    this.llTitleFuturesFund = llTitleFuturesFund;
    this.rvFund = rvFund;
    this.tvSwitch = tvSwitch;
    this.vFuturesFundLine1 = vFuturesFundLine1;
    this.vFuturesFundLine2 = vFuturesFundLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-derived layout params are made for the root and
   * nothing is attached.
   */
  @NonNull
  public static FragmentFuturestradepageorderfundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used by the inflater only to create layout params for root. The actual
   * attach is the addView call, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentFuturestradepageorderfundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futurestradepageorderfund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturestradepageorderfundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block through break skips the constructor and reaches the throw with id holding
    // the lookup that failed, e.g. R.id.tv_switch if only that view is absent.
    missingId: {
      id = R.id.ll_futures_fund;
      LinearLayout llFuturesFund = ViewBindings.findChildViewById(rootView, id);
      if (llFuturesFund == null) {
        break missingId;
      }

      id = R.id.ll_title_futures_fund;
      LinearLayout llTitleFuturesFund = ViewBindings.findChildViewById(rootView, id);
      if (llTitleFuturesFund == null) {
        break missingId;
      }

      id = R.id.rv_fund;
      RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
      if (rvFund == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_futures_fund_line1;
      View vFuturesFundLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vFuturesFundLine1 == null) {
        break missingId;
      }
      // The line view is wrapped only once it is known to be non-null, since the null check above
      // exits first.
      LineHBinding binding_vFuturesFundLine1 = LineHBinding.bind(vFuturesFundLine1);

      id = R.id.v_futures_fund_line2;
      View vFuturesFundLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vFuturesFundLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vFuturesFundLine2 = LineHBinding.bind(vFuturesFundLine2);

      return new FragmentFuturestradepageorderfundBinding((RelativeLayout) rootView, llFuturesFund,
          llTitleFuturesFund, rvFund, tvSwitch, binding_vFuturesFundLine1,
          binding_vFuturesFundLine2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
