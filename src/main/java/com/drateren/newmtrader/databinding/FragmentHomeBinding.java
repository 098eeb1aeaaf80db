/*
 * Gives typed access to the views of the fragment_home layout so callers need no id lookups of
 * their own. Both inflate methods inflate that layout and end in bind, while a caller holding an
 * already inflated root calls bind directly. bind looks up seven child views in a fixed order and
 * builds the object only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent id. The fields are final, so each instance stays tied to the views found
 * when it was bound.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drateren.newmtrader.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view to LinearLayout, so a layout
   * whose root is another type fails with a ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabKaihu;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final AppCompatRadioButton rbMarket;

  @NonNull
  public final AppCompatRadioButton rbMy;

  @NonNull
  public final AppCompatRadioButton rbOptional;

  @NonNull
  public final AppCompatRadioButton rbService;

  @NonNull
  public final AppCompatRadioButton rbTrad;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabKaihu, @NonNull FrameLayout flView,
      @NonNull AppCompatRadioButton rbMarket, @NonNull AppCompatRadioButton rbMy,
      @NonNull AppCompatRadioButton rbOptional, @NonNull AppCompatRadioButton rbService,
      @NonNull AppCompatRadioButton rbTrad) {
    this.rootView = rootView;
    this.fabKaihu = fabKaihu;
    this.flView = flView;
    this.rbMarket = rbMarket;
    this.rbMy = rbMy;
    this.rbOptional = rbOptional;
    this.rbService = rbService;
    this.rbTrad = rbTrad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the parent supply the root's layout
    // parameters, and attachment happens only in the step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_kaihu;
      FloatingActionButton fabKaihu = ViewBindings.findChildViewById(rootView, id);
      if (fabKaihu == null) {
        break missingId;
      }

      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.rb_market;
      AppCompatRadioButton rbMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbMarket == null) {
        break missingId;
      }

      id = R.id.rb_my;
      AppCompatRadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_optional;
      AppCompatRadioButton rbOptional = ViewBindings.findChildViewById(rootView, id);
      if (rbOptional == null) {
        break missingId;
      }

      id = R.id.rb_service;
      AppCompatRadioButton rbService = ViewBindings.findChildViewById(rootView, id);
      if (rbService == null) {
        break missingId;
      }

      id = R.id.rb_trad;
      AppCompatRadioButton rbTrad = ViewBindings.findChildViewById(rootView, id);
      if (rbTrad == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, fabKaihu, flView, rbMarket, rbMy,
          rbOptional, rbService, rbTrad);
    }
    // id still holds the lookup that broke out, since later lookups never ran; for example, with
    // rb_market and rb_trad both absent the message names rb_market.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
