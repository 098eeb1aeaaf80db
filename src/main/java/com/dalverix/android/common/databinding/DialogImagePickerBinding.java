/*
 * Holds the views of the dialog_image_picker layout: a CardView and three labels under a
 * FrameLayout root. The inflate overloads inflate the layout, using the parent only for layout
 * params, optionally attach it, and pass the root to bind. bind resolves the card and the three
 * labels by id in order. It returns a binding only when all four exist and otherwise throws,
 * naming the first absent id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by a descendant lookup, so it sits below the root rather than being the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogImagePickerBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because LayoutInflater would otherwise return the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out to the error path, so the constructor is reached only when all
    // four views were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogImagePickerBinding((FrameLayout) rootView, cardView, tvAlbum, tvCamera,
          tvCancel);
    }
    // Example: if only tv_cancel is missing, the first three lookups pass and id ends as
    // R.id.tv_cancel, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
