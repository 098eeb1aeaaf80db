/*
 * Binds the fragment_unified_account_trade_fragment_filled layout, whose root is a RelativeLayout,
 * to typed fields. The inflate overloads inflate the layout and delegate to bind, which finds six
 * required children in a fixed order, wraps the two line views in LineHBinding, and builds the
 * instance through the private constructor. The first missing child aborts bind with an exception
 * naming its id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class FragmentUnifiedAccountTradeFragmentFilledBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llHold;

  public final LinearLayout llTitleUnifiedFilled;

  public final RecyclerView rvFilled;

  public final TextView tvSwitch;

  /**
   * A nested LineHBinding built from the found view, so fields of that included layout are reached
   * through it.
   */
  public final LineHBinding vFilledLine1;

  public final LineHBinding vFilledLine2;

  private FragmentUnifiedAccountTradeFragmentFilledBinding(RelativeLayout rootView,
      LinearLayout llHold, LinearLayout llTitleUnifiedFilled, RecyclerView rvFilled,
      TextView tvSwitch, LineHBinding vFilledLine1, LineHBinding vFilledLine2) {
    this.rootView = rootView;
    this.llHold = llHold;
    this.llTitleUnifiedFilled = llTitleUnifiedFilled;
    this.rvFilled = rvFilled;
    this.tvSwitch = tvSwitch;
    this.vFilledLine1 = vFilledLine1;
    this.vFilledLine2 = vFilledLine2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentUnifiedAccountTradeFragmentFilledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout parameters come from parent, but attaching is done separately and only on request;
   * attachToParent true needs a non-null parent.
   */
  public static FragmentUnifiedAccountTradeFragmentFilledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unified_account_trade_fragment_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout root whose descendants carry these ids, whether or not this class
   * inflated it.
   */
  public static FragmentUnifiedAccountTradeFragmentFilledBinding bind(View rootView) {
    // Reassigned before each lookup; after a break it names the first view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.ll_hold;
      // The search covers rootView's descendants and returns null on no match, which the check
      // turns into a break to the error path.
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_title_unified_filled;
      LinearLayout llTitleUnifiedFilled = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedFilled == null) {
        break missingId;
      }

      id = R.id.rv_filled;
      RecyclerView rvFilled = ViewBindings.findChildViewById(rootView, id);
      if (rvFilled == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_filled_line1;
      View vFilledLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vFilledLine1 == null) {
        break missingId;
      }
      // Called only once the view is known to exist; the nested binding becomes the vFilledLine1
      // field.
      LineHBinding binding_vFilledLine1 = LineHBinding.bind(vFilledLine1);

      id = R.id.v_filled_line2;
      View vFilledLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vFilledLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vFilledLine2 = LineHBinding.bind(vFilledLine2);

      // Reached only when all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentUnifiedAccountTradeFragmentFilledBinding((RelativeLayout) rootView, llHold,
          llTitleUnifiedFilled, rvFilled, tvSwitch, binding_vFilledLine1, binding_vFilledLine2);
    }
    // Example: with ll_hold present but ll_title_unified_filled missing, id holds
    // R.id.ll_title_unified_filled at the break, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
