/*
 * Gives typed access to the dialog_privacy_policy layout, whose LinearLayoutCompat root holds a
 * single AccessLinkTextView. inflate builds the tree and calls bind. With only one child to
 * resolve, bind checks it directly and throws at once if it is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessLinkTextView;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AccessLinkTextView altPrivacyPolicyContent;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AccessLinkTextView altPrivacyPolicyContent) {
    this.rootView = rootView;
    this.altPrivacyPolicyContent = altPrivacyPolicyContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The view under alt_privacy_policy_content must be an AccessLinkTextView; any other type
    // fails the assignment with ClassCastException. An absent view produces a message ending in
    // package:id/alt_privacy_policy_content.
    int id = R.id.alt_privacy_policy_content;
    AccessLinkTextView altPrivacyPolicyContent = ViewBindings.findChildViewById(rootView, id);
    if (altPrivacyPolicyContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat, or this cast throws after the child was found.
    return new DialogPrivacyPolicyBinding((LinearLayoutCompat) rootView, altPrivacyPolicyContent);
  }
}
