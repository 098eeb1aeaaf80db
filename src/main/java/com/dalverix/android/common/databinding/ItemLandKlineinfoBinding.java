/*
 * Binds a FrameLayout-rooted layout holding one AppCompatTextView, tvInfoname. Both inflate
 * overloads feed bind, which finds that child, casts the root and returns an instance only when
 * the child exists.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemLandKlineinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvInfoname;

  private ItemLandKlineinfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvInfoname) {
    this.rootView = rootView;
    this.tvInfoname = tvInfoname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandKlineinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandKlineinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; a true flag
    // adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_land_klineinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandKlineinfoBinding bind(@NonNull View rootView) {
    int id = R.id.tv_infoname;
    AppCompatTextView tvInfoname = ViewBindings.findChildViewById(rootView, id);
    // A single lookup needs no labelled block; the failure throws right here with the name of
    // tv_infoname.
    if (tvInfoname == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The root is cast to FrameLayout, so a layout with any other root type throws
    // ClassCastException.
    return new ItemLandKlineinfoBinding((FrameLayout) rootView, tvInfoname);
  }
}
