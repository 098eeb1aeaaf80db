/*
 * Wraps the inflated fragment_cfutures_trade_guadan layout in an object whose final fields point
 * at its LinearLayout container, its RecyclerView and two line views, so callers do not search for
 * them repeatedly. Both inflate overloads end in bind, which looks up each required child by id
 * and either builds the instance through the private constructor or throws when one is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class FragmentCfuturesTradeGuadanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming view to
   * LinearLayout, so a root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuadan;

  @NonNull
  public final RecyclerView rvGuadan;

  /**
   * Holds the result of LineHBinding.bind on the v_guadan_line1 view rather than the View itself.
   */
  @NonNull
  public final LineHBinding vGuadanLine1;

  @NonNull
  public final LineHBinding vGuadanLine2;

  private FragmentCfuturesTradeGuadanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuadan, @NonNull RecyclerView rvGuadan,
      @NonNull LineHBinding vGuadanLine1, @NonNull LineHBinding vGuadanLine2) {
    this.rootView = rootView;
    this.llGuadan = llGuadan;
    this.rvGuadan = rvGuadan;
    this.vGuadanLine1 = vGuadanLine1;
    this.vGuadanLine2 = vGuadanLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfuturesTradeGuadanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the parent supplies no layout params for the root on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfuturesTradeGuadanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the parent only shape the layout params, while
    // the addView below does the attach; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_cfutures_trade_guadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfuturesTradeGuadanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the view not
      // found; the checks stop at the first missing view.
      id = R.id.ll_guadan;
      LinearLayout llGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llGuadan == null) {
        break missingId;
      }

      id = R.id.rv_guadan;
      RecyclerView rvGuadan = ViewBindings.findChildViewById(rootView, id);
      if (rvGuadan == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      id = R.id.v_guadan_line2;
      View vGuadanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine2 = LineHBinding.bind(vGuadanLine2);

      return new FragmentCfuturesTradeGuadanBinding((LinearLayout) rootView, llGuadan, rvGuadan,
          binding_vGuadanLine1, binding_vGuadanLine2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
