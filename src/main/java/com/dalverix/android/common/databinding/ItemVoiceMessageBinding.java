/*
 * Binds the item_voice_message layout: a ConstraintLayout root holding a TextView button, an
 * ImageView and a LinkTextView. inflate creates the tree and passes it to bind. bind checks the
 * three ids in order and either returns a binding with all three set or throws, naming the first
 * id that was not found.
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
import com.dalverix.android.common.view.textview.view.LinkTextView;

public final class ItemVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView imageView2;

  /**
   * Held as LinkTextView rather than TextView, so the view under R.id.text must be that subclass.
   */
  @NonNull
  public final LinkTextView text;

  private ItemVoiceMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView imageView2, @NonNull LinkTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.imageView2 = imageView2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the false flag stops the inflater from attaching,
    // which is done below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.text;
      // The result is cast to LinkTextView on assignment. A plain TextView with this id therefore
      // throws ClassCastException here rather than reaching the missing-view path.
      LinkTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemVoiceMessageBinding((ConstraintLayout) rootView, button, imageView2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
