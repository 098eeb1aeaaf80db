/*
 * Binds the fragment_cfutures_trade_hold layout, whose FrameLayout root holds a CustomScrollView,
 * a LinearLayout, a RecyclerView and two line views, each exposed as a public final field. inflate
 * produces the root and passes it to bind, which resolves the children in a fixed order and either
 * calls the private constructor with all of them or throws naming the first id it could not find.
 * Instances come only from bind, so every field is set once and is non-null.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentCfuturesTradeHoldBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so it must be the layout's root
   * and of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomScrollView fragmentCfutureScrollview;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final RecyclerView rvHold;

  /**
   * Wraps the v_hold_line1 view through LineHBinding.bind, so callers get that binding rather than
   * a plain View.
   */
  @NonNull
  public final LineHBinding vHoldLine1;

  @NonNull
  public final LineHBinding vHoldLine2;

  private FragmentCfuturesTradeHoldBinding(@NonNull FrameLayout rootView,
      @NonNull CustomScrollView fragmentCfutureScrollview, @NonNull LinearLayout llHold,
      @NonNull RecyclerView rvHold, @NonNull LineHBinding vHoldLine1,
      @NonNull LineHBinding vHoldLine2) {
    this.rootView = rootView;
    this.fragmentCfutureScrollview = fragmentCfutureScrollview;
    this.llHold = llHold;
    this.rvHold = rvHold;
    this.vHoldLine1 = vHoldLine1;
    this.vHoldLine2 = vHoldLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfuturesTradeHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfuturesTradeHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the parent is added to
    // explicitly below, and it must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cfutures_trade_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfuturesTradeHoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id variable is updated before each lookup so the code after the labeled block reports
      // the right view. Example: if both ll_hold and rv_hold are absent, only ll_hold is named
      // because it is checked first.
      id = R.id.fragment_cfuture_scrollview;
      CustomScrollView fragmentCfutureScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCfutureScrollview == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.rv_hold;
      RecyclerView rvHold = ViewBindings.findChildViewById(rootView, id);
      if (rvHold == null) {
        break missingId;
      }

      id = R.id.v_hold_line1;
      View vHoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine1 == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so LineHBinding.bind never
      // receives null.
      LineHBinding binding_vHoldLine1 = LineHBinding.bind(vHoldLine1);

      id = R.id.v_hold_line2;
      View vHoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vHoldLine2 = LineHBinding.bind(vHoldLine2);

      return new FragmentCfuturesTradeHoldBinding((FrameLayout) rootView,
          fragmentCfutureScrollview, llHold, rvHold, binding_vHoldLine1, binding_vHoldLine2);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
