/*
 * Binds the hold layout's views to typed, final fields: a CustomScrollView, two LinearLayouts, a
 * RecyclerView, a TextView and two line includes. inflate builds the tree and passes the root to
 * bind, which searches the root's descendants one id at a time in a fixed order, wraps each
 * include in a LineHBinding and then calls the private constructor. The first missing view stops
 * bind with a NullPointerException that names its resource, so any returned instance has every
 * field filled.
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
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentUnifiedAccountTradeHoldBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView fragmentUnifiedAccountScrollview;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llTitleUnifiedHold;

  @NonNull
  public final RecyclerView rvHold;

  /**
   * The only plain TextView in this binding; the view under tv_switch must be a TextView or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvSwitch;

  /**
   * Binding of the first included line, built from the view with id v_hold_line1.
   */
  @NonNull
  public final LineHBinding vHoldLine1;

  @NonNull
  public final LineHBinding vHoldLine2;

  private FragmentUnifiedAccountTradeHoldBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentUnifiedAccountScrollview, @NonNull LinearLayout llHold,
      @NonNull LinearLayout llTitleUnifiedHold, @NonNull RecyclerView rvHold,
      @NonNull TextView tvSwitch, @NonNull LineHBinding vHoldLine1,
      @NonNull LineHBinding vHoldLine2) {
    this.rootView = rootView;
    this.fragmentUnifiedAccountScrollview = fragmentUnifiedAccountScrollview;
    this.llHold = llHold;
    this.llTitleUnifiedHold = llTitleUnifiedHold;
    this.rvHold = rvHold;
    this.tvSwitch = tvSwitch;
    this.vHoldLine1 = vHoldLine1;
    this.vHoldLine2 = vHoldLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedAccountTradeHoldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeHoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_unified_account_trade_hold, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeHoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each first stores its id, so the break from any failed lookup
    // leaves id pointing at that view; e.g. if all views are present except tv_switch, the message
    // names tv_switch.
    missingId: {
      id = R.id.fragment_unified_account_scrollview;
      // findChildViewById looks only among the root's descendants, so an id carried by the root
      // itself would not be found.
      CustomScrollView fragmentUnifiedAccountScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnifiedAccountScrollview == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_title_unified_hold;
      LinearLayout llTitleUnifiedHold = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedHold == null) {
        break missingId;
      }

      id = R.id.rv_hold;
      RecyclerView rvHold = ViewBindings.findChildViewById(rootView, id);
      if (rvHold == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_hold_line1;
      View vHoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine1 == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LineHBinding.bind is never handed null by this
      // method.
      LineHBinding binding_vHoldLine1 = LineHBinding.bind(vHoldLine1);

      id = R.id.v_hold_line2;
      View vHoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vHoldLine2 = LineHBinding.bind(vHoldLine2);

      // The cast to RelativeLayout happens after all seven lookups, so a missing child is reported
      // before a mismatched root type.
      return new FragmentUnifiedAccountTradeHoldBinding((RelativeLayout) rootView,
          fragmentUnifiedAccountScrollview, llHold, llTitleUnifiedHold, rvHold, tvSwitch,
          binding_vHoldLine1, binding_vHoldLine2);
    }
    // Only reached through a break; getResourceName gives the full package:type/name string of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
