/*
 * Gives typed access to the dialog_nickname_v2 layout, a LinearLayout holding one EditText and one
 * TextView. inflate builds the tree and hands its root to bind. bind finds both children by id or
 * throws, naming the first one that is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogNicknameV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogNicknameEt;

  @NonNull
  public final TextView dialogNicknameTips;

  private DialogNicknameV2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogNicknameEt, @NonNull TextView dialogNicknameTips) {
    this.rootView = rootView;
    this.dialogNicknameEt = dialogNicknameEt;
    this.dialogNicknameTips = dialogNicknameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no container to form layout
    // parameters, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_nickname_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameV2Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // dialog_nickname_et is checked before dialog_nickname_tips. If both are missing, only the
    // first is reported.
    missingId: {
      id = R.id.dialog_nickname_et;
      EditText dialogNicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameEt == null) {
        break missingId;
      }

      id = R.id.dialog_nickname_tips;
      TextView dialogNicknameTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogNicknameTips == null) {
        break missingId;
      }

      return new DialogNicknameV2Binding((LinearLayout) rootView, dialogNicknameEt,
          dialogNicknameTips);
    }
    // For example, a missing dialog_nickname_tips gives "Missing required view with ID: " followed
    // by package:id/dialog_nickname_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
