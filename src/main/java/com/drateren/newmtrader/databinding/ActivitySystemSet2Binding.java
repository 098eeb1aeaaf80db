/*
 * Binds the three LinearLayout sections of the activity_system_set2 layout together with its root.
 * inflate creates the view tree and delegates to bind. bind fails with a NullPointerException
 * naming the first missing section, so an instance exists only when all three sections are present
 * under the root.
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

import com.drateren.newmtrader.R;

public final class ActivitySystemSet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llMarketTradeSet;

  @NonNull
  public final LinearLayout llNewsWarn;

  private ActivitySystemSet2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llMarketTradeSet, @NonNull LinearLayout llNewsWarn) {
    this.rootView = rootView;
    this.llCommon = llCommon;
    this.llMarketTradeSet = llMarketTradeSet;
    this.llNewsWarn = llNewsWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSet2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root's layout parameters for
    // that container. The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_set2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSet2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sections are checked in a fixed order: ll_common, then ll_marketTrade_set, then ll_newsWarn.
    // If the last two are both missing, only ll_marketTrade_set is reported, because the break
    // stops at the first failure with id still set to it.
    missingId: {
      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_marketTrade_set;
      LinearLayout llMarketTradeSet = ViewBindings.findChildViewById(rootView, id);
      if (llMarketTradeSet == null) {
        break missingId;
      }

      id = R.id.ll_newsWarn;
      LinearLayout llNewsWarn = ViewBindings.findChildViewById(rootView, id);
      if (llNewsWarn == null) {
        break missingId;
      }

      // The root is cast here only for the private root field. A root that is not a LinearLayout
      // throws a ClassCastException.
      return new ActivitySystemSet2Binding((LinearLayout) rootView, llCommon, llMarketTradeSet,
          llNewsWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
