/*
 * Binds the screen_shot_item layout, whose root is itself an ImageView, so bind performs no child
 * lookup. Both rootView and screenShotItemImage refer to that one view.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class ScreenShotItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView screenShotItemImage;

  private ScreenShotItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView screenShotItemImage) {
    this.rootView = rootView;
    this.screenShotItemImage = screenShotItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_shot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShotItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, this is the only check before the cast; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView.
    ImageView screenShotItemImage = (ImageView) rootView;

    return new ScreenShotItemBinding((ImageView) rootView, screenShotItemImage);
  }
}
