/*
 * Binds the two EditText children of the layout_backdoor_edit layout, backdoor_ip_et then
 * backdoor_port_et, under a LinearLayout root. The inflate overloads inflate the layout, add it to
 * the parent only on request, and pass it to bind. bind returns an instance only when both fields
 * are found; otherwise it throws a NullPointerException that names the ID it could not find.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;

public final class LayoutBackdoorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText backdoorIpEt;

  @NonNull
  public final EditText backdoorPortEt;

  private LayoutBackdoorEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText backdoorIpEt, @NonNull EditText backdoorPortEt) {
    this.rootView = rootView;
    this.backdoorIpEt = backdoorIpEt;
    this.backdoorPortEt = backdoorPortEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackdoorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackdoorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the LinearLayout root that bind
    // casts, whatever parent is passed.
    View root = inflater.inflate(R.layout.layout_backdoor_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackdoorEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds whichever ID was checked last, so a break leaves the missing one for the message
    // below.
    missingId: {
      id = R.id.backdoor_ip_et;
      EditText backdoorIpEt = ViewBindings.findChildViewById(rootView, id);
      if (backdoorIpEt == null) {
        break missingId;
      }

      id = R.id.backdoor_port_et;
      EditText backdoorPortEt = ViewBindings.findChildViewById(rootView, id);
      if (backdoorPortEt == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the bound view to be a LinearLayout.
      return new LayoutBackdoorEditBinding((LinearLayout) rootView, backdoorIpEt, backdoorPortEt);
    }
    // The resource name in package:type/entry form tells which of the two fields is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
