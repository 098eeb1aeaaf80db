/*
 * Binds the pointorder_list_search layout: inflate creates the view tree and hands it to bind,
 * which finds the search EditText and its RelativeLayout container. If either view is absent, bind
 * throws with the missing id's resource name. The root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package com.dalverix.android.pointorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.pointorder.R;

public final class PointorderListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText pointorderListSearchEt;

  @NonNull
  public final RelativeLayout pointorderListSearchRoot;

  private PointorderListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText pointorderListSearchEt,
      @NonNull RelativeLayout pointorderListSearchRoot) {
    this.rootView = rootView;
    this.pointorderListSearchEt = pointorderListSearchEt;
    this.pointorderListSearchRoot = pointorderListSearchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointorderListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointorderListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the view is added by hand
    // below; a null parent combined with true throws on addView.
    View root = inflater.inflate(R.layout.pointorder_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointorderListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the return and lands on the error path, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.pointorder_list_search_et;
      EditText pointorderListSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (pointorderListSearchEt == null) {
        break missingId;
      }

      id = R.id.pointorder_list_search_root;
      RelativeLayout pointorderListSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (pointorderListSearchRoot == null) {
        break missingId;
      }

      // Both children are required, so this line runs only when neither lookup returned null.
      return new PointorderListSearchBinding((ConstraintLayout) rootView, pointorderListSearchEt,
          pointorderListSearchRoot);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
