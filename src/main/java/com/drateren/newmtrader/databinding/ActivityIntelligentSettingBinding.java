/*
 * Binds the activity_intelligent_setting layout, whose root is a LinearLayout, to ten named child
 * views. Callers inflate through either inflate overload or hand an existing root to bind. bind
 * looks each child up by ID and throws on the first one missing, so a constructed instance always
 * has every field set.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivityIntelligentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivActionbarRight2;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final LinearLayout shuoMing;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvActionbarClose;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Typed as the imported SwitchButton. The view with ID voice must be that class or a subclass,
   * or bind throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final SwitchButton voice;

  @NonNull
  public final ConstraintLayout voiceL;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private ActivityIntelligentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivActionbarRight2, @NonNull RelativeLayout rlActionbar,
      @NonNull LinearLayout shuoMing, @NonNull TextView textView13,
      @NonNull TextView tvActionbarClose, @NonNull TextView tvActionbarTitle,
      @NonNull SwitchButton voice, @NonNull ConstraintLayout voiceL) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.rlActionbar = rlActionbar;
    this.shuoMing = shuoMing;
    this.textView13 = textView13;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
    this.voice = voice;
    this.voiceL = voiceL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens in the next step, so
    // the returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_intelligent_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentSettingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path can name it.
    int id;
    // A failed lookup breaks out past the return. Example: if voice is missing, the eight lookups
    // before it pass, id stays R.id.voice, voiceL is never searched, and the message names voice.
    missingId: {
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

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.shuo_ming;
      LinearLayout shuoMing = ViewBindings.findChildViewById(rootView, id);
      if (shuoMing == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.voice;
      SwitchButton voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voiceL;
      ConstraintLayout voiceL = ViewBindings.findChildViewById(rootView, id);
      if (voiceL == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityIntelligentSettingBinding((LinearLayout) rootView, ivActionbarLeft,
          ivActionbarRight, ivActionbarRight2, rlActionbar, shuoMing, textView13, tvActionbarClose,
          tvActionbarTitle, voice, voiceL);
    }
    // Converts the failing ID to its package:type/entry resource name before building the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
