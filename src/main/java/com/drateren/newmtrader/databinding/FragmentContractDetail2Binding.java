/*
 * Binds the fragment_contract_detail2 layout, a LinearLayout root whose descendants include a
 * SmartRefreshLayout, a nested scroll view, two text views, a LinearLayout and two included line
 * layouts. bind resolves the children by id in a fixed order. The two includes are found as plain
 * views and then passed to LineVBinding.bind and LineHBinding.bind, so those fields hold nested
 * bindings rather than views. The root is also exposed as llRootview, and any missing child stops
 * bind with an exception naming the first absent id.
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
import com.dalverix.android.common.view.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class FragmentContractDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPankou;

  /**
   * Holds the same object as rootView, so getRoot and llRootview give one and the same view.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final LineVBinding pankouLine1;

  @NonNull
  public final LineHBinding pankouLine2;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvFilldetail;

  @NonNull
  public final TextView tvPankou;

  private FragmentContractDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPankou, @NonNull LinearLayout llRootview,
      @NonNull LineVBinding pankouLine1, @NonNull LineHBinding pankouLine2,
      @NonNull MyNestedScrollView scrollView, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull TextView tvFilldetail, @NonNull TextView tvPankou) {
    this.rootView = rootView;
    this.llPankou = llPankou;
    this.llRootview = llRootview;
    this.pankouLine1 = pankouLine1;
    this.pankouLine2 = pankouLine2;
    this.scrollView = scrollView;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvFilldetail = tvFilldetail;
    this.tvPankou = tvPankou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetail2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_pankou;
      LinearLayout llPankou = ViewBindings.findChildViewById(rootView, id);
      if (llPankou == null) {
        break missingId;
      }

      // No id lookup here: findChildViewById never matches the root itself, so llRootview is taken
      // by casting rootView directly, and this step has no null check to break on.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.pankou_line1;
      // Looked up as a plain View because its own binding wraps it next; the null check comes
      // first so that wrapping only ever gets a view that exists.
      View pankouLine1 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine1 == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so any exception LineVBinding.bind throws comes
      // ahead of a missing-view error for scrollView or the views after it.
      LineVBinding binding_pankouLine1 = LineVBinding.bind(pankouLine1);

      id = R.id.pankou_line2;
      View pankouLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine2 == null) {
        break missingId;
      }
      LineHBinding binding_pankouLine2 = LineHBinding.bind(pankouLine2);

      id = R.id.scrollView;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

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

      // rootView is cast twice, once for llRootview above and once for the root field, so both
      // fields hold the same LinearLayout.
      return new FragmentContractDetail2Binding((LinearLayout) rootView, llPankou, llRootview,
          binding_pankouLine1, binding_pankouLine2, scrollView, smartrefreshlayout, tvFilldetail,
          tvPankou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
