/*
 * Binds the activity_index_management layout, rooted at a ConstraintLayout, to nine views and one
 * nested Commonactionbar3Binding built from the view at id include. The inflate methods create the
 * tree and call bind. bind looks the ids up in alphabetical order of field name and throws with
 * the resource name of the first one that is missing.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityIndexManagementBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and the final cast in bind requires
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boll;

  @NonNull
  public final LinearLayout cjl;

  @NonNull
  public final LinearLayout ema;

  /**
   * A nested binding, not a View; it is created inside bind as soon as the include view is found.
   */
  @NonNull
  public final Commonactionbar3Binding include;

  @NonNull
  public final LinearLayout kdj;

  @NonNull
  public final LinearLayout ma;

  @NonNull
  public final LinearLayout macd;

  @NonNull
  public final LinearLayout rsi;

  /**
   * Declared as plain View, so using widget-specific methods on it needs a cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final LinearLayout wr;

  private ActivityIndexManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boll, @NonNull LinearLayout cjl, @NonNull LinearLayout ema,
      @NonNull Commonactionbar3Binding include, @NonNull LinearLayout kdj,
      @NonNull LinearLayout ma, @NonNull LinearLayout macd, @NonNull LinearLayout rsi,
      @NonNull View v, @NonNull LinearLayout wr) {
    this.rootView = rootView;
    this.boll = boll;
    this.cjl = cjl;
    this.ema = ema;
    this.include = include;
    this.kdj = kdj;
    this.ma = ma;
    this.macd = macd;
    this.rsi = rsi;
    this.v = v;
    this.wr = wr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens below only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_index_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is boll, cjl, ema, include, kdj, ma, macd, rsi, v, wr; when several ids are missing,
   * only the earliest in that order is named.
   */
  @NonNull
  public static ActivityIndexManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.boll;
      LinearLayout boll = ViewBindings.findChildViewById(rootView, id);
      if (boll == null) {
        break missingId;
      }

      id = R.id.cjl;
      LinearLayout cjl = ViewBindings.findChildViewById(rootView, id);
      if (cjl == null) {
        break missingId;
      }

      id = R.id.ema;
      LinearLayout ema = ViewBindings.findChildViewById(rootView, id);
      if (ema == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before kdj and the later ids are checked, so this work is done
      // even when a later view is missing and bind then throws.
      Commonactionbar3Binding binding_include = Commonactionbar3Binding.bind(include);

      id = R.id.kdj;
      LinearLayout kdj = ViewBindings.findChildViewById(rootView, id);
      if (kdj == null) {
        break missingId;
      }

      id = R.id.ma;
      LinearLayout ma = ViewBindings.findChildViewById(rootView, id);
      if (ma == null) {
        break missingId;
      }

      id = R.id.macd;
      LinearLayout macd = ViewBindings.findChildViewById(rootView, id);
      if (macd == null) {
        break missingId;
      }

      id = R.id.rsi;
      LinearLayout rsi = ViewBindings.findChildViewById(rootView, id);
      if (rsi == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.wr;
      LinearLayout wr = ViewBindings.findChildViewById(rootView, id);
      if (wr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityIndexManagementBinding((ConstraintLayout) rootView, boll, cjl, ema,
          binding_include, kdj, ma, macd, rsi, v, wr);
    }
    // For example, if boll through rsi are found but v is absent, id is R.id.v and the message
    // ends in id/v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
