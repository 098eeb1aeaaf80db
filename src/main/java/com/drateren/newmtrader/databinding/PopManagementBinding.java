/*
 * Binds the views of the pop_management layout to typed final fields, so callers use its radio
 * buttons, check boxes, radio groups and containers directly. It follows the same scheme as
 * PopManagement2Binding but tracks seventeen views: it adds a LinearLayoutCompat named bg and a
 * second RadioGroup named map1. The inflate overloads produce a root and forward it to bind, or a
 * caller passes an existing root to bind. bind resolves each id in order and either returns a
 * fully populated instance or throws a NullPointerException naming the first id it could not find.
 * No field is ever reassigned after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class PopManagementBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout once every child lookup has succeeded. A root of any
   * other type raises a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LinearLayoutCompat rather than a plain LinearLayout, so the layout must declare bg with that
   * class or a subclass. The lookup's generic return type is assigned without a runtime check
   * here, so a mismatch surfaces only as a ClassCastException when the value is stored.
   */
  @NonNull
  public final LinearLayoutCompat bg;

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
  public final RadioGroup map1;

  @NonNull
  public final RadioButton rsi;

  @NonNull
  public final RadioButton wr;

  @NonNull
  public final CheckBox xian;

  @NonNull
  public final LinearLayout xianL;

  private PopManagementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat bg,
      @NonNull RadioButton boll, @NonNull CheckBox chi, @NonNull LinearLayout chiL,
      @NonNull RadioButton cjl, @NonNull RadioButton ema, @NonNull GridLayout gridLayout,
      @NonNull RadioButton kdj, @NonNull RadioButton ma, @NonNull RadioButton macd,
      @NonNull LinearLayout manager, @NonNull RadioGroup map, @NonNull RadioGroup map1,
      @NonNull RadioButton rsi, @NonNull RadioButton wr, @NonNull CheckBox xian,
      @NonNull LinearLayout xianL) {
    this.rootView = rootView;
    this.bg = bg;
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
    this.map1 = map1;
    this.rsi = rsi;
    this.wr = wr;
    this.xian = xian;
    this.xianL = xianL;
  }

  /**
   * Gives back exactly the view object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static PopManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false so inflate returns the new root itself, while a given
   * parent still supplies layout parameters. The root is then added manually when requested.
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PopManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, so after a break the variable still holds the id
   * that failed. Any null lookup jumps past the constructor to the throw. Order matters for the
   * message: if both bg and map1 are absent, bg is checked first and is the one reported.
   */
  @NonNull
  public static PopManagementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayoutCompat bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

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

      id = R.id.map1;
      RadioGroup map1 = ViewBindings.findChildViewById(rootView, id);
      if (map1 == null) {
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

      // Reached only when all seventeen lookups succeeded.
      return new PopManagementBinding((LinearLayout) rootView, bg, boll, chi, chiL, cjl, ema,
          gridLayout, kdj, ma, macd, manager, map, map1, rsi, wr, xian, xianL);
    }
    // getResourceName yields the full package:id/name form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
