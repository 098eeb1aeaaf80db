/*
 * Binds the item_voice_message_loading layout, a ConstraintLayout root with a TextView button and
 * two ImageViews. Both inflate overloads lead into bind. bind looks up button, imageView2 and
 * loadingImg in that order and constructs the binding only if none of them is null.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemVoiceMessageLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView loadingImg;

  private ItemVoiceMessageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView imageView2, @NonNull ImageView loadingImg) {
    this.rootView = rootView;
    this.button = button;
    this.imageView2 = imageView2;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params, and is attached
    // afterwards only when attachToParent is true. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_voice_message_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the layout has button and imageView2 but no loading_img, id ends as
    // R.id.loading_img, the block is left, and the message names loading_img.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the inflated root has that type. A different root type
      // throws ClassCastException.
      return new ItemVoiceMessageLoadingBinding((ConstraintLayout) rootView, button, imageView2,
          loadingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
