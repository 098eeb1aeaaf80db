/*
 * Binds the views of the pop_management2 layout to typed final fields, so callers reach its radio
 * buttons, check boxes and containers without repeated id lookups. A caller either inflates the
 * layout through an inflate overload, which passes the new root to bind, or hands an already
 * inflated root straight to bind. bind looks up fifteen child views by id in a fixed order and
 * builds the object only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The object keeps no state beyond these references, which the
 * private constructor sets once.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PopManagement2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to LinearLayout, so a
   * root of another type fails with a ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton boll;

  @NonNull
  public final CheckBox chi;

  @NonNull
  public final LinearLayout chiL;

  @NonNull
  public final RadioButton cjl;

  @NonNull
  public final RadioButton ema;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RadioButton kdj;

  @NonNull
  public final RadioButton ma;

  @NonNull
  public final RadioButton macd;

  @NonNull
  public final LinearLayout manager;

  @NonNull
  public final RadioGroup map;

  @NonNull
  public final RadioButton rsi;

  @NonNull
  public final RadioButton wr;

  @NonNull
  public final CheckBox xian;

  @NonNull
  public final LinearLayout xianL;

  private PopManagement2Binding(@NonNull LinearLayout rootView, @NonNull RadioButton boll,
      @NonNull CheckBox chi, @NonNull LinearLayout chiL, @NonNull RadioButton cjl,
      @NonNull RadioButton ema, @NonNull GridLayout gridLayout, @NonNull RadioButton kdj,
      @NonNull RadioButton ma, @NonNull RadioButton macd, @NonNull LinearLayout manager,
      @NonNull RadioGroup map, @NonNull RadioButton rsi, @NonNull RadioButton wr,
      @NonNull CheckBox xian, @NonNull LinearLayout xianL) {
    this.rootView = rootView;
    this.boll = boll;
    this.chi = chi;
    this.chiL = chiL;
    this.cjl = cjl;
    this.ema = ema;
    this.gridLayout = gridLayout;
    this.kdj = kdj;
    this.ma = ma;
    this.macd = macd;
    this.manager = manager;
    this.map = map;
    this.rsi = rsi;
    this.wr = wr;
    this.xian = xian;
    this.xianL = xianL;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * view is left detached.
   */
  @NonNull
  public static PopManagement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so inflate returns the new root instead
   * of the parent, while a non-null parent still supplies layout parameters. Attaching by hand
   * afterwards keeps both. When attachToParent is true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static PopManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_management2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null result from any lookup breaks out of the labelled block, which skips the constructor
   * and lands on the throw. Lookups run top to bottom, so with several views absent the message
   * names the first one: if chi and xian are both missing, it reports chi.
   */
  @NonNull
  public static PopManagement2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.boll;
      RadioButton boll = ViewBindings.findChildViewById(rootView, id);
      if (boll == null) {
        break missingId;
      }

      id = R.id.chi;
      CheckBox chi = ViewBindings.findChildViewById(rootView, id);
      if (chi == null) {
        break missingId;
      }

      id = R.id.chiL;
      LinearLayout chiL = ViewBindings.findChildViewById(rootView, id);
      if (chiL == null) {
        break missingId;
      }

      id = R.id.cjl;
      RadioButton cjl = ViewBindings.findChildViewById(rootView, id);
      if (cjl == null) {
        break missingId;
      }

      id = R.id.ema;
      RadioButton ema = ViewBindings.findChildViewById(rootView, id);
      if (ema == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.kdj;
      RadioButton kdj = ViewBindings.findChildViewById(rootView, id);
      if (kdj == null) {
        break missingId;
      }

      id = R.id.ma;
      RadioButton ma = ViewBindings.findChildViewById(rootView, id);
      if (ma == null) {
        break missingId;
      }

      id = R.id.macd;
      RadioButton macd = ViewBindings.findChildViewById(rootView, id);
      if (macd == null) {
        break missingId;
      }

      id = R.id.manager;
      LinearLayout manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.map;
      RadioGroup map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rsi;
      RadioButton rsi = ViewBindings.findChildViewById(rootView, id);
      if (rsi == null) {
        break missingId;
      }

      id = R.id.wr;
      RadioButton wr = ViewBindings.findChildViewById(rootView, id);
      if (wr == null) {
        break missingId;
      }

      id = R.id.xian;
      CheckBox xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.xianL;
      LinearLayout xianL = ViewBindings.findChildViewById(rootView, id);
      if (xianL == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new PopManagement2Binding((LinearLayout) rootView, boll, chi, chiL, cjl, ema,
          gridLayout, kdj, ma, macd, manager, map, rsi, wr, xian, xianL);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
