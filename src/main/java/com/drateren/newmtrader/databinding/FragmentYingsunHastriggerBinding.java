/*
 * Binds the yingsun has-trigger layout, a FrameLayout root with a single RecyclerView, to typed
 * fields. Either inflate overload builds the tree from the layout resource and passes the root to
 * bind. bind searches the root's descendants for rv_yingsun_has_trigger, and if it is absent
 * throws a NullPointerException naming that resource.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentYingsunHastriggerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvYingsunHasTrigger;

  private FragmentYingsunHastriggerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvYingsunHasTrigger) {
    this.rootView = rootView;
    this.rvYingsunHasTrigger = rvYingsunHasTrigger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYingsunHastriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYingsunHastriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_yingsun_hastrigger, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYingsunHastriggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can come only from rv_yingsun_has_trigger, so the message
    // below always names it.
    missingId: {
      id = R.id.rv_yingsun_has_trigger;
      RecyclerView rvYingsunHasTrigger = ViewBindings.findChildViewById(rootView, id);
      if (rvYingsunHasTrigger == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the RecyclerView is found; another root type
      // fails with ClassCastException.
      return new FragmentYingsunHastriggerBinding((FrameLayout) rootView, rvYingsunHasTrigger);
    }
    // getResourceName turns the integer id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
