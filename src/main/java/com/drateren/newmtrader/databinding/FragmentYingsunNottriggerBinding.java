/*
 * Binds the yingsun not-trigger layout, a LinearLayout root with a single RecyclerView, to typed
 * fields. Either inflate overload builds the tree from the layout resource and hands its root to
 * bind. bind searches the root's descendants for rv_yingsun_not_trigger and throws a
 * NullPointerException naming that resource when it is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentYingsunNottriggerBinding implements ViewBinding {
  /**
   * Private root, typed as a LinearLayout, unlike the FrameLayout root of the has-trigger binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvYingsunNotTrigger;

  private FragmentYingsunNottriggerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvYingsunNotTrigger) {
    this.rootView = rootView;
    this.rvYingsunNotTrigger = rvYingsunNotTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYingsunNottriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYingsunNottriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_yingsun_nottrigger, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYingsunNottriggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only rv_yingsun_not_trigger is searched, so any break here means that view is missing and
    // the message names it.
    missingId: {
      id = R.id.rv_yingsun_not_trigger;
      RecyclerView rvYingsunNotTrigger = ViewBindings.findChildViewById(rootView, id);
      if (rvYingsunNotTrigger == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup succeeds; a root of another type fails with
      // ClassCastException.
      return new FragmentYingsunNottriggerBinding((LinearLayout) rootView, rvYingsunNotTrigger);
    }
    // getResourceName gives the full package:type/name string of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
