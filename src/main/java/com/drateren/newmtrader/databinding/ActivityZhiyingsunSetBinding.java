/*
 * Holds typed references to the activity_zhiyingsun_set layout under a LinearLayout root: two
 * TextViews, a CustomChildViewPager, and two nested LineHBinding objects. bind resolves the
 * children by id in field order. For the yinsun_set_line1 and yinsun_set_line2 ids, it finds a
 * plain View and wraps it with LineHBinding.bind, so callers reach those parts through the nested
 * bindings rather than through views. An absent id stops binding and throws with that id's
 * resource name.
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
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomChildViewPager;

public final class ActivityZhiyingsunSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndicatorTabHasTrigger;

  @NonNull
  public final TextView tvIndicatorTabNotTrigger;

  @NonNull
  public final CustomChildViewPager vpYingsun;

  /**
   * A nested binding, not a view. LineHBinding.bind builds it from the view found under
   * yinsun_set_line1.
   */
  @NonNull
  public final LineHBinding yinsunSetLine1;

  @NonNull
  public final LineHBinding yinsunSetLine2;

  /**
   * Private, so instances come only from bind, after every lookup and both nested binds have
   * succeeded.
   */
  private ActivityZhiyingsunSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIndicatorTabHasTrigger, @NonNull TextView tvIndicatorTabNotTrigger,
      @NonNull CustomChildViewPager vpYingsun, @NonNull LineHBinding yinsunSetLine1,
      @NonNull LineHBinding yinsunSetLine2) {
    this.rootView = rootView;
    this.tvIndicatorTabHasTrigger = tvIndicatorTabHasTrigger;
    this.tvIndicatorTabNotTrigger = tvIndicatorTabNotTrigger;
    this.vpYingsun = vpYingsun;
    this.yinsunSetLine1 = yinsunSetLine1;
    this.yinsunSetLine2 = yinsunSetLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiyingsunSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhiyingsunSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so the inflated view itself comes back for bind.
    // The parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_zhiyingsun_set, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers must pass both or
    // neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiyingsunSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id set to that view's id, and only that one is
    // reported.
    missingId: {
      id = R.id.tv_indicator_tab_has_trigger;
      TextView tvIndicatorTabHasTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTabHasTrigger == null) {
        break missingId;
      }

      id = R.id.tv_indicator_tab_not_trigger;
      TextView tvIndicatorTabNotTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTabNotTrigger == null) {
        break missingId;
      }

      id = R.id.vp_yingsun;
      CustomChildViewPager vpYingsun = ViewBindings.findChildViewById(rootView, id);
      if (vpYingsun == null) {
        break missingId;
      }

      id = R.id.yinsun_set_line1;
      // Looked up as a plain View, because this field's type is a nested binding rather than a
      // view class.
      View yinsunSetLine1 = ViewBindings.findChildViewById(rootView, id);
      if (yinsunSetLine1 == null) {
        break missingId;
      }
      // Any exception from LineHBinding.bind propagates directly; it does not reach the missing-id
      // path below.
      LineHBinding binding_yinsunSetLine1 = LineHBinding.bind(yinsunSetLine1);

      id = R.id.yinsun_set_line2;
      View yinsunSetLine2 = ViewBindings.findChildViewById(rootView, id);
      if (yinsunSetLine2 == null) {
        break missingId;
      }
      // Runs only after yinsun_set_line1 has been found and bound, so a failure in either nested
      // bind leaves no partial instance.
      LineHBinding binding_yinsunSetLine2 = LineHBinding.bind(yinsunSetLine2);

      // The root is cast to LinearLayout only after all five children and both nested bindings are
      // in hand.
      return new ActivityZhiyingsunSetBinding((LinearLayout) rootView, tvIndicatorTabHasTrigger,
          tvIndicatorTabNotTrigger, vpYingsun, binding_yinsunSetLine1, binding_yinsunSetLine2);
    }
    // If vp_yingsun were absent, id would hold R.id.vp_yingsun, and its full resource name would
    // end the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
