/*
 * Wraps the fragment_column layout, rooted in a LinearLayoutCompat, and exposes three
 * AppCompatTextViews and a ViewPager as fields. Both inflate overloads pass the inflated root to
 * bind. bind resolves the four IDs in a fixed order and builds the binding only when all are
 * found, so no field is ever null.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.service.R;

public final class FragmentColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCme;

  @NonNull
  public final AppCompatTextView tvHkex;

  @NonNull
  public final AppCompatTextView tvSgx;

  @NonNull
  public final ViewPager vpView;

  /**
   * Only reached from bind after every lookup has succeeded. The fields are assigned once and
   * never changed.
   */
  private FragmentColumnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCme, @NonNull AppCompatTextView tvHkex,
      @NonNull AppCompatTextView tvSgx, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.tvCme = tvCme;
    this.tvHkex = tvHkex;
    this.tvSgx = tvSgx;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The explicit
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order. If tv_cme is present but tv_hkex is missing, id still holds
      // R.id.tv_hkex at the break, so the message names that ID and the later lookups never run.
      id = R.id.tv_cme;
      AppCompatTextView tvCme = ViewBindings.findChildViewById(rootView, id);
      if (tvCme == null) {
        break missingId;
      }

      id = R.id.tv_hkex;
      AppCompatTextView tvHkex = ViewBindings.findChildViewById(rootView, id);
      if (tvHkex == null) {
        break missingId;
      }

      id = R.id.tv_sgx;
      AppCompatTextView tvSgx = ViewBindings.findChildViewById(rootView, id);
      if (tvSgx == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      return new FragmentColumnBinding((LinearLayoutCompat) rootView, tvCme, tvHkex, tvSgx, vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
