/*
 * Binds the views of the guadan layout to typed, final fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up a CustomScrollView, two
 * LinearLayouts, a RecyclerView and two line includes in a fixed order, wrapping each include in
 * its own LineHBinding. If any lookup comes back null, bind stops at the first one and throws a
 * NullPointerException naming it, so a returned binding always has all six children set.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentUnifiedAccountTradeGuadanBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CustomScrollView, so the view found under
   * fragment_unified_account_scrollview must be that class or a subclass, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CustomScrollView fragmentUnifiedAccountScrollview;

  @NonNull
  public final LinearLayout llGuadan;

  @NonNull
  public final LinearLayout llTitleUnifiedGuadan;

  @NonNull
  public final RecyclerView rvGuadan;

  /**
   * Binding of the first included line, made in bind from the view with id v_guadan_line1.
   */
  @NonNull
  public final LineHBinding vGuadanLine1;

  @NonNull
  public final LineHBinding vGuadanLine2;

  private FragmentUnifiedAccountTradeGuadanBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentUnifiedAccountScrollview, @NonNull LinearLayout llGuadan,
      @NonNull LinearLayout llTitleUnifiedGuadan, @NonNull RecyclerView rvGuadan,
      @NonNull LineHBinding vGuadanLine1, @NonNull LineHBinding vGuadanLine2) {
    this.rootView = rootView;
    this.fragmentUnifiedAccountScrollview = fragmentUnifiedAccountScrollview;
    this.llGuadan = llGuadan;
    this.llTitleUnifiedGuadan = llTitleUnifiedGuadan;
    this.rvGuadan = rvGuadan;
    this.vGuadanLine1 = vGuadanLine1;
    this.vGuadanLine2 = vGuadanLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedAccountTradeGuadanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeGuadanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_unified_account_trade_guadan, parent, false);
    if (attachToParent) {
      // Attaching happens here, so a true flag with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeGuadanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path below; because id is
    // assigned just before each search, it always holds the id of the view that was not found.
    missingId: {
      id = R.id.fragment_unified_account_scrollview;
      // The scroll view is searched first, so if it and later views are all missing, the error
      // names fragment_unified_account_scrollview.
      CustomScrollView fragmentUnifiedAccountScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnifiedAccountScrollview == null) {
        break missingId;
      }

      id = R.id.ll_guadan;
      LinearLayout llGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llGuadan == null) {
        break missingId;
      }

      id = R.id.ll_title_unified_guadan;
      LinearLayout llTitleUnifiedGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedGuadan == null) {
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
      // LineHBinding.bind is given the found view only after the null check, so it never receives
      // null from this method.
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      id = R.id.v_guadan_line2;
      View vGuadanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine2 = LineHBinding.bind(vGuadanLine2);

      // The root is cast to RelativeLayout only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new FragmentUnifiedAccountTradeGuadanBinding((RelativeLayout) rootView,
          fragmentUnifiedAccountScrollview, llGuadan, llTitleUnifiedGuadan, rvGuadan,
          binding_vGuadanLine1, binding_vGuadanLine2);
    }
    // Runs only after a break; the resource name of the failing id replaces the bare integer in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
