/*
 * Binds the title_choose_list layout: a LinearLayout root with four title TextViews, two
 * ImageViews, an inner LinearLayout and an included line section. bind resolves the children in
 * the order their fields are declared. It stops at the first missing one and throws a
 * NullPointerException with its resource name. The line child is not kept as a raw view but passed
 * to LineHBinding.bind, so the line field exposes that nested holder. Both inflate overloads feed
 * a freshly inflated root into bind.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TitleChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle3Shang;

  @NonNull
  public final ImageView ivTitle4Shang;

  /**
   * Holds the nested binding built from the included line view rather than the View itself.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private TitleChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle3Shang, @NonNull ImageView ivTitle4Shang, @NonNull LineHBinding line,
      @NonNull LinearLayout llTitle1, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.ivTitle3Shang = ivTitle3Shang;
    this.ivTitle4Shang = ivTitle4Shang;
    this.line = line;
    this.llTitle1 = llTitle1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred: parent supplies layout params only, and addView runs when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.title_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleChooseListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break carries the missing id out of the block. For
    // example, if only tv_title4 is absent, every earlier lookup and the nested bind succeed and
    // the message names tv_title4.
    int id;
    missingId: {
      id = R.id.iv_title3_shang;
      ImageView ivTitle3Shang = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle3Shang == null) {
        break missingId;
      }

      id = R.id.iv_title4_shang;
      ImageView ivTitle4Shang = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle4Shang == null) {
        break missingId;
      }

      // Fetched as a plain View. The null check here covers only the line view itself; anything
      // inside it is left to LineHBinding.bind, which runs before the remaining lookups.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.ll_title1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      return new TitleChooseListBinding((LinearLayout) rootView, ivTitle3Shang, ivTitle4Shang,
          binding_line, llTitle1, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
