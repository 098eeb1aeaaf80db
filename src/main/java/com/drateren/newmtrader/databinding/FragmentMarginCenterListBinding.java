/*
 * Gives typed access to the seven child views of the margin center list layout: a RecyclerView, a
 * CloudOrderHoriScrollView, a FrameLayout, two LinearLayouts, a TextView and a plain View. Both
 * inflate methods end in bind, which looks up the seven ids in field order and throws with the
 * resource name of the first one it cannot find. The private constructor only runs once all seven
 * have been found, and getRoot returns the outer FrameLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;

/**
 * An instance can only be obtained through inflate or bind, so every field is non-null for the
 * life of the object.
 */
public final class FragmentMarginCenterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentMarginCenterListRecycle;

  /**
   * A custom view class. The id must refer to a view of this class in the layout, or the generic
   * lookup in bind fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final CloudOrderHoriScrollView fragmentMarginCenterListScroll;

  @NonNull
  public final FrameLayout fragmentMarginCenterListSet;

  @NonNull
  public final LinearLayout fragmentMarginCenterListTitle;

  @NonNull
  public final LinearLayout fragmentMarginListEmpty;

  @NonNull
  public final TextView tvEmp;

  /**
   * Declared only as View, so the lookup accepts any view class under this id, and only its
   * presence is checked.
   */
  @NonNull
  public final View vGuadanLine1;

  private FragmentMarginCenterListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentMarginCenterListRecycle,
      @NonNull CloudOrderHoriScrollView fragmentMarginCenterListScroll,
      @NonNull FrameLayout fragmentMarginCenterListSet,
      @NonNull LinearLayout fragmentMarginCenterListTitle,
      @NonNull LinearLayout fragmentMarginListEmpty, @NonNull TextView tvEmp,
      @NonNull View vGuadanLine1) {
    this.rootView = rootView;
    this.fragmentMarginCenterListRecycle = fragmentMarginCenterListRecycle;
    this.fragmentMarginCenterListScroll = fragmentMarginCenterListScroll;
    this.fragmentMarginCenterListSet = fragmentMarginCenterListSet;
    this.fragmentMarginCenterListTitle = fragmentMarginCenterListTitle;
    this.fragmentMarginListEmpty = fragmentMarginListEmpty;
    this.tvEmp = tvEmp;
    this.vGuadanLine1 = vGuadanLine1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarginCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarginCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_margin_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarginCenterListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // Checked in field order, so if both the RecyclerView and tv_emp are missing, only the
      // RecyclerView's id is reported.
      id = R.id.fragment_margin_center_list_recycle;
      RecyclerView fragmentMarginCenterListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterListRecycle == null) {
        break missingId;
      }

      id = R.id.fragment_margin_center_list_scroll;
      CloudOrderHoriScrollView fragmentMarginCenterListScroll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterListScroll == null) {
        break missingId;
      }

      id = R.id.fragment_margin_center_list_set;
      FrameLayout fragmentMarginCenterListSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterListSet == null) {
        break missingId;
      }

      id = R.id.fragment_margin_center_list_title;
      LinearLayout fragmentMarginCenterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterListTitle == null) {
        break missingId;
      }

      id = R.id.fragment_margin_list_empty;
      LinearLayout fragmentMarginListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_emp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the given root to be a
      // FrameLayout, and throws ClassCastException otherwise.
      return new FragmentMarginCenterListBinding((FrameLayout) rootView,
          fragmentMarginCenterListRecycle, fragmentMarginCenterListScroll,
          fragmentMarginCenterListSet, fragmentMarginCenterListTitle, fragmentMarginListEmpty,
          tvEmp, vGuadanLine1);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
