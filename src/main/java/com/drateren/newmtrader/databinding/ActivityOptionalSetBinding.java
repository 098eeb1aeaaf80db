/*
 * Binds the activity_optional_set layout, a LinearLayout root holding a TabLayout, a top bar and a
 * ViewPager, to typed fields. inflate creates the tree and delegates to bind. bind resolves the
 * three children in the order tab strip, top bar, pager, and throws with the missing view's
 * resource name as soon as one is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

public final class ActivityOptionalSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlView;

  @NonNull
  public final Commonactionbar3Binding top;

  @NonNull
  public final ViewPager vpView;

  private ActivityOptionalSetBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlView,
      @NonNull Commonactionbar3Binding top, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.tlView = tlView;
    this.top = top;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_optional_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tl_view;
      // findChildViewById searches below the root's children, not the root itself. Its result is
      // cast to the declared type, so a view with this id but of another class ends in a
      // ClassCastException rather than a null.
      TabLayout tlView = ViewBindings.findChildViewById(rootView, id);
      if (tlView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top bar is handed to its own binding type here, before the pager is looked up. If the
      // pager is then missing, that binding is dropped with everything else.
      Commonactionbar3Binding binding_top = Commonactionbar3Binding.bind(top);

      id = R.id.vp_view;
      ViewPager vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      return new ActivityOptionalSetBinding((LinearLayout) rootView, tlView, binding_top, vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
