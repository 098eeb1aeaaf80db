/*
 * Gives typed access to the LinearLayout root and nine required children of the
 * activity_collection layout. They include a TabLayout from the shared common view package and an
 * AndroidX ViewPager. Callers get an instance from inflate, which builds the layout and may add it
 * to a parent, or from bind on a tree that is already inflated. Both paths end in bind, which
 * checks all nine ids in field order and only then calls the constructor. The references are final
 * and set once, so the object describes one view tree for its whole life.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.me.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final LinearLayoutCompat llManagement;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * This is the TabLayout class from the common module's tablayout package, and the layout must
   * use that class or a subclass.
   */
  @NonNull
  public final TabLayout tlView;

  @NonNull
  public final TextView tvActionbarRight;

  @NonNull
  public final TextView tvActionbarTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager vpView;

  /**
   * Stores the views bind found and performs no checks of its own, which is why only bind calls
   * it.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull LinearLayoutCompat llManagement,
      @NonNull RelativeLayout rlActionbar, @NonNull TabLayout tlView,
      @NonNull TextView tvActionbarRight, @NonNull TextView tvActionbarTitle,
      @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.llManagement = llManagement;
    this.rlActionbar = rlActionbar;
    this.tlView = tlView;
    this.tvActionbarRight = tvActionbarRight;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is this layout's root and can go straight to
    // bind; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block leaves id set to the view that was not found, while a full set of
    // lookups returns from inside it.
    missingId: {
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.ll_management;
      LinearLayoutCompat llManagement = ViewBindings.findChildViewById(rootView, id);
      if (llManagement == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.tl_view;
      // The generic lookup result is cast on assignment, so a tl_view of another TabLayout class
      // fails here with a ClassCastException.
      TabLayout tlView = ViewBindings.findChildViewById(rootView, id);
      if (tlView == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_right;
      TextView tvActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws even after all nine
      // children were found.
      return new ActivityCollectionBinding((LinearLayout) rootView, ivActionbarLeft, llManagement,
          rlActionbar, tlView, tvActionbarRight, tvActionbarTitle, tvAll, tvCancel, vpView);
    }
    // Example: if rl_actionbar is absent, only iv_actionbar_left and ll_management have been found
    // and id equals R.id.rl_actionbar. The remaining six lookups, through vp_view, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
