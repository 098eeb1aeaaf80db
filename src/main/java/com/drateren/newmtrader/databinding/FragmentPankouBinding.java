/*
 * Binds fragment_pankou, rooted in a LinearLayout, to two LinearLayouts, two TextViews and two
 * nested bindings. The root itself is exposed again as llRootview. The views under pankou_line1
 * and pankou_line2 are fetched as plain Views and handed to LineVBinding.bind and
 * LineHBinding.bind, whose results are stored instead of the views. Lookups run in field order,
 * and the first missing ID ends bind with a NullPointerException.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.drateren.newmtrader.R;

public final class FragmentPankouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPankou;

  @NonNull
  public final LinearLayout llRootview;

  /**
   * Holds the object returned by LineVBinding.bind for the pankou_line1 view, not that View
   * itself.
   */
  @NonNull
  public final LineVBinding pankouLine1;

  @NonNull
  public final LineHBinding pankouLine2;

  @NonNull
  public final TextView tvFilldetail;

  @NonNull
  public final TextView tvPankou;

  private FragmentPankouBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPankou,
      @NonNull LinearLayout llRootview, @NonNull LineVBinding pankouLine1,
      @NonNull LineHBinding pankouLine2, @NonNull TextView tvFilldetail,
      @NonNull TextView tvPankou) {
    this.rootView = rootView;
    this.llPankou = llPankou;
    this.llRootview = llRootview;
    this.pankouLine1 = pankouLine1;
    this.pankouLine2 = pankouLine2;
    this.tvFilldetail = tvFilldetail;
    this.tvPankou = tvPankou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pankou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPankouBinding bind(@NonNull View rootView) {
    int id;
    // Example: if pankou_line2 is missing, llPankou and the first nested binding are already
    // built, the break leaves id as R.id.pankou_line2, and those partial results are dropped with
    // the exception.
    missingId: {
      id = R.id.ll_pankou;
      LinearLayout llPankou = ViewBindings.findChildViewById(rootView, id);
      if (llPankou == null) {
        break missingId;
      }

      // This cast runs before any line lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when later IDs are missing. llRootview and getRoot() are the same
      // object.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.pankou_line1;
      View pankouLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine1 == null) {
        break missingId;
      }
      // Any exception raised by the nested bind propagates unchanged, since only a null lookup in
      // this method takes the break.
      LineVBinding binding_pankouLine1 = LineVBinding.bind(pankouLine1);

      id = R.id.pankou_line2;
      View pankouLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine2 == null) {
        break missingId;
      }
      LineHBinding binding_pankouLine2 = LineHBinding.bind(pankouLine2);

      id = R.id.tv_filldetail;
      TextView tvFilldetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFilldetail == null) {
        break missingId;
      }

      id = R.id.tv_pankou;
      TextView tvPankou = ViewBindings.findChildViewById(rootView, id);
      if (tvPankou == null) {
        break missingId;
      }

      return new FragmentPankouBinding((LinearLayout) rootView, llPankou, llRootview,
          binding_pankouLine1, binding_pankouLine2, tvFilldetail, tvPankou);
    }
    // Only reached through a break; id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
