/*
 * Binds the title bar layout, a RelativeLayout holding the left ImageView and the title TextView.
 * inflate creates it, and bind resolves both children or throws, giving callers typed access to
 * both.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Holds the views of the commonactionbar3 layout, the title bar included by the app's own screens.
 */
public final class Commonactionbar3Binding implements ViewBinding {
  /**
   * The bar's top view. bind casts the root it receives to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView ivActionbarLeft;

  public final TextView tvActionbarTitle;

  private Commonactionbar3Binding(RelativeLayout rootView, ImageView ivActionbarLeft,
      TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static Commonactionbar3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Commonactionbar3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means the inflater never adds the view. The caller's attachToParent flag
    // decides, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.commonactionbar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Commonactionbar3Binding bind(View rootView) {
    int id;
    // iv_actionbar_left is checked before tv_actionbar_title, so when both are missing only
    // iv_actionbar_left is reported.
    missingId: {
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new Commonactionbar3Binding((RelativeLayout) rootView, ivActionbarLeft,
          tvActionbarTitle);
    }
    // getResourceName converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
