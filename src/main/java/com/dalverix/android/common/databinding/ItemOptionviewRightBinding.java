/*
 * Binds the item_optionview_right layout: a LinearLayout root containing seven TextViews,
 * tv_right_content1 through tv_right_content7, each exposed as a final field. inflate produces the
 * view tree and passes it to bind. bind looks up the seven ids in numeric order and throws on the
 * first one missing, naming it through its resource name, so a binding exists only when all seven
 * were found.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemOptionviewRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered field holds the view whose id carries the same number. Callers can address a
   * column by field name without searching the tree again.
   */
  @NonNull
  public final TextView tvRightContent1;

  @NonNull
  public final TextView tvRightContent2;

  @NonNull
  public final TextView tvRightContent3;

  @NonNull
  public final TextView tvRightContent4;

  @NonNull
  public final TextView tvRightContent5;

  @NonNull
  public final TextView tvRightContent6;

  @NonNull
  public final TextView tvRightContent7;

  /**
   * The arguments share one type, so the compiler cannot catch two swapped ones. They must stay in
   * id order 1 to 7 here and at the call in bind, or a field would silently point at the wrong
   * view.
   */
  private ItemOptionviewRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRightContent1, @NonNull TextView tvRightContent2,
      @NonNull TextView tvRightContent3, @NonNull TextView tvRightContent4,
      @NonNull TextView tvRightContent5, @NonNull TextView tvRightContent6,
      @NonNull TextView tvRightContent7) {
    this.rootView = rootView;
    this.tvRightContent1 = tvRightContent1;
    this.tvRightContent2 = tvRightContent2;
    this.tvRightContent3 = tvRightContent3;
    this.tvRightContent4 = tvRightContent4;
    this.tvRightContent5 = tvRightContent5;
    this.tvRightContent6 = tvRightContent6;
    this.tvRightContent7 = tvRightContent7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionviewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionviewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView attaches afterward when asked, and needs
    // a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_optionview_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionviewRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If content3 and content6 are both missing, id still
      // holds tv_right_content3 when the block exits, so only that one is reported.
      id = R.id.tv_right_content1;
      TextView tvRightContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent1 == null) {
        break missingId;
      }

      id = R.id.tv_right_content2;
      TextView tvRightContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent2 == null) {
        break missingId;
      }

      id = R.id.tv_right_content3;
      TextView tvRightContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent3 == null) {
        break missingId;
      }

      id = R.id.tv_right_content4;
      TextView tvRightContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent4 == null) {
        break missingId;
      }

      id = R.id.tv_right_content5;
      TextView tvRightContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent5 == null) {
        break missingId;
      }

      id = R.id.tv_right_content6;
      TextView tvRightContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent6 == null) {
        break missingId;
      }

      id = R.id.tv_right_content7;
      TextView tvRightContent7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent7 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the root to be a
      // LinearLayout.
      return new ItemOptionviewRightBinding((LinearLayout) rootView, tvRightContent1,
          tvRightContent2, tvRightContent3, tvRightContent4, tvRightContent5, tvRightContent6,
          tvRightContent7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
