/*
 * Binds the activity_intelligent_speech layout, whose root is a ConstraintLayout, to seventeen
 * named child views. These include the one EditText, a RecyclerView and several LinearLayout and
 * ImageView children. Either inflate overload creates the tree and delegates to bind. bind looks
 * up each child in a fixed order, stops at the first ID not found and throws with that ID's
 * resource name. Otherwise it hands all views to the private constructor, so each final field is
 * set exactly once.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityIntelligentSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RecyclerView bottomRe;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivActionbarRight2;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * The only EditText bound here, so this is the field through which callers read or change the
   * typed text.
   */
  @NonNull
  public final EditText send;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final ImageView show;

  @NonNull
  public final TextView tvActionbarClose;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all
   * seventeen views are non-null.
   */
  private ActivityIntelligentSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull RecyclerView bottomRe,
      @NonNull LinearLayout feedback, @NonNull LinearLayout help, @NonNull ImageView imageView,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivActionbarRight2, @NonNull LinearLayout kefu,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView microphone,
      @NonNull RelativeLayout rlActionbar, @NonNull EditText send, @NonNull LinearLayout setting,
      @NonNull ImageView show, @NonNull TextView tvActionbarClose,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.bottomRe = bottomRe;
    this.feedback = feedback;
    this.help = help;
    this.imageView = imageView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.kefu = kefu;
    this.linearLayout3 = linearLayout3;
    this.microphone = microphone;
    this.rlActionbar = rlActionbar;
    this.send = send;
    this.setting = setting;
    this.show = show;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. It always returns this layout's root, and the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_intelligent_speech, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentSpeechBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Every failed check breaks past the return, so control reaches the throw only when some view
    // is missing. Only the first missing ID in this order is reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.bottomRe;
      RecyclerView bottomRe = ViewBindings.findChildViewById(rootView, id);
      if (bottomRe == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // The lookup uses the layout ID image_view, while the field is named imageView. Renaming the
      // ID in the layout breaks this lookup even though the field name stays the same.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.kefu;
      LinearLayout kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.microphone;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.send;
      EditText send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView show = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown even with all children present.
      return new ActivityIntelligentSpeechBinding((ConstraintLayout) rootView, bottomMenu,
          bottomRe, feedback, help, imageView, ivActionbarLeft, ivActionbarRight,
          ivActionbarRight2, kefu, linearLayout3, microphone, rlActionbar, send, setting, show,
          tvActionbarClose, tvActionbarTitle);
    }
    // Example: with microphone absent, the ten earlier lookups succeed and id is R.id.microphone.
    // The message then ends in a name of the form package:id/microphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
