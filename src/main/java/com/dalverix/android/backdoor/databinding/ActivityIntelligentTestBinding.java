/*
 * Binds the views of the activity_intelligent_test layout into typed final fields, so callers
 * reach each child without their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up nine child IDs in a fixed order and builds an instance only when
 * all nine are found. The first ID that is absent stops the lookups and raises a
 * NullPointerException naming that resource. getRoot returns the LinearLayout root, which bind
 * gets by casting the view it was given.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;

public final class ActivityIntelligentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivActionbarRight2;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView show;

  @NonNull
  public final TextView tvActionbarClose;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found under the
   * root and checked for null.
   */
  private ActivityIntelligentTestBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText edit, @NonNull ImageView ivActionbarLeft,
      @NonNull ImageView ivActionbarRight, @NonNull ImageView ivActionbarRight2,
      @NonNull RelativeLayout rlActionbar, @NonNull TextView show,
      @NonNull TextView tvActionbarClose, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.button = button;
    this.edit = edit;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.rlActionbar = rlActionbar;
    this.show = show;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself when asked, so the inflated
    // layout root, not the parent, reaches bind and can be cast there.
    View root = inflater.inflate(R.layout.activity_intelligent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last ID tried, so a break out of this labelled block carries the missing ID to
    // the error code after it.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right;
      ImageView ivActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right2;
      ImageView ivActionbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight2 == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.show;
      TextView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_close;
      TextView tvActionbarClose = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarClose == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the view passed to bind
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityIntelligentTestBinding((LinearLayout) rootView, button, edit,
          ivActionbarLeft, ivActionbarRight, ivActionbarRight2, rlActionbar, show,
          tvActionbarClose, tvActionbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message tells which layout child could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
