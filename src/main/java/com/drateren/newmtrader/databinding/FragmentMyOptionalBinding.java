/*
 * Binds the fragment_my_optional layout, whose root must be a LinearLayout, to a holder exposing
 * its single required MarketListView. Both inflate overloads build the view tree and end in bind.
 * An already inflated root can also be passed to bind directly, which throws if the child is
 * absent.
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

import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

public final class FragmentMyOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketListView marketListView;

  private FragmentMyOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull MarketListView marketListView) {
    this.rootView = rootView;
    this.marketListView = marketListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching, when asked for, happens on the next lines, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOptionalBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still holding that
    // view's ID, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.marketListView;
      MarketListView marketListView = ViewBindings.findChildViewById(rootView, id);
      if (marketListView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentMyOptionalBinding((LinearLayout) rootView, marketListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
