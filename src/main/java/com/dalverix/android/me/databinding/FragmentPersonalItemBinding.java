/*
 * Binds the two views of the fragment_personal_item layout, an image and a text view under a
 * LinearLayout root, into final fields. It is used standalone through inflate or bind, and
 * ActvityVipLayoutBinding calls bind on each included item view, so its checks also run during
 * that outer bind. A missing child throws a NullPointerException naming its id.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.me.R;

public final class FragmentPersonalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentPersonalItemLayoutIv;

  @NonNull
  public final AppCompatTextView fragmentPersonalItemLayoutName;

  private FragmentPersonalItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fragmentPersonalItemLayoutIv,
      @NonNull AppCompatTextView fragmentPersonalItemLayoutName) {
    this.rootView = rootView;
    this.fragmentPersonalItemLayoutIv = fragmentPersonalItemLayoutIv;
    this.fragmentPersonalItemLayoutName = fragmentPersonalItemLayoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The image view is checked first, so if both children are absent the message names
    // fragment_personal_item_layout_iv.
    missingId: {
      id = R.id.fragment_personal_item_layout_iv;
      AppCompatImageView fragmentPersonalItemLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalItemLayoutIv == null) {
        break missingId;
      }

      id = R.id.fragment_personal_item_layout_name;
      AppCompatTextView fragmentPersonalItemLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalItemLayoutName == null) {
        break missingId;
      }

      // The cast needs the passed root to be a LinearLayout, including when an outer binding
      // passes an included view.
      return new FragmentPersonalItemBinding((LinearLayout) rootView, fragmentPersonalItemLayoutIv,
          fragmentPersonalItemLayoutName);
    }
    // The numeric id is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
