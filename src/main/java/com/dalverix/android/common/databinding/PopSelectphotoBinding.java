/*
 * Gives typed access to the pop_selectphoto layout: a LinearLayout root with two Buttons. Both
 * inflate overloads end in bind, which looks up btn_selectfromphoto and then btn_takephotos. It
 * returns a binding only when both exist; otherwise it throws with the missing id's name.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopSelectphotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectfromphoto;

  @NonNull
  public final Button btnTakephotos;

  private PopSelectphotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectfromphoto, @NonNull Button btnTakephotos) {
    this.rootView = rootView;
    this.btnSelectfromphoto = btnSelectfromphoto;
    this.btnTakephotos = btnTakephotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params. The addView call attaches the
    // root when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_selectphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectphotoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the break path reports the button that was not found.
    int id;
    missingId: {
      id = R.id.btn_selectfromphoto;
      Button btnSelectfromphoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectfromphoto == null) {
        break missingId;
      }

      id = R.id.btn_takephotos;
      Button btnTakephotos = ViewBindings.findChildViewById(rootView, id);
      if (btnTakephotos == null) {
        break missingId;
      }

      return new PopSelectphotoBinding((LinearLayout) rootView, btnSelectfromphoto, btnTakephotos);
    }
    // If both buttons are absent, only btn_selectfromphoto is named, since the first failed lookup
    // breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
