/*
 * Binds the views of the trader_order_entrust_title_cf layout into one object: a LinearLayout root
 * holding seven TextView cells and eight divider views, all reachable through public final fields.
 * Callers either inflate the layout with one of the inflate methods or pass an already-inflated
 * root to bind. Both paths end in bind, which looks up every child by id before it calls the
 * private constructor. If any child is absent, bind throws, so a returned instance never holds a
 * null field. The dividers are exposed as LineVBinding objects rather than raw views.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TraderOrderEntrustTitleCfBinding implements ViewBinding {
  /**
   * This is the same object as llTitle, because bind passes the cast root for both, so getRoot()
   * and llTitle return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cftraderOrderEntrustTitleContractname;

  @NonNull
  public final TextView cftraderOrderEntrustTitleEntrustnum;

  @NonNull
  public final TextView cftraderOrderEntrustTitleEntrustprice;

  @NonNull
  public final TextView cftraderOrderEntrustTitleEntrusttime;

  @NonNull
  public final TextView cftraderOrderEntrustTitleFilled;

  @NonNull
  public final TextView cftraderOrderEntrustTitleKaiping;

  @NonNull
  public final TextView cftraderOrderEntrustTitleStatus;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Each of the eight vTitleLine fields wraps the child with the matching v_title_line id through
   * LineVBinding.bind. The ids are searched only beneath this root, so other layouts that use the
   * same ids do not clash.
   */
  @NonNull
  public final LineVBinding vTitleLine1;

  @NonNull
  public final LineVBinding vTitleLine2;

  @NonNull
  public final LineVBinding vTitleLine3;

  @NonNull
  public final LineVBinding vTitleLine4;

  @NonNull
  public final LineVBinding vTitleLine5;

  @NonNull
  public final LineVBinding vTitleLine6;

  @NonNull
  public final LineVBinding vTitleLine7;

  @NonNull
  public final LineVBinding vTitleLine8;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null;
   * the arguments are stored without further checks.
   */
  private TraderOrderEntrustTitleCfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cftraderOrderEntrustTitleContractname,
      @NonNull TextView cftraderOrderEntrustTitleEntrustnum,
      @NonNull TextView cftraderOrderEntrustTitleEntrustprice,
      @NonNull TextView cftraderOrderEntrustTitleEntrusttime,
      @NonNull TextView cftraderOrderEntrustTitleFilled,
      @NonNull TextView cftraderOrderEntrustTitleKaiping,
      @NonNull TextView cftraderOrderEntrustTitleStatus, @NonNull LinearLayout llTitle,
      @NonNull LineVBinding vTitleLine1, @NonNull LineVBinding vTitleLine2,
      @NonNull LineVBinding vTitleLine3, @NonNull LineVBinding vTitleLine4,
      @NonNull LineVBinding vTitleLine5, @NonNull LineVBinding vTitleLine6,
      @NonNull LineVBinding vTitleLine7, @NonNull LineVBinding vTitleLine8) {
    this.rootView = rootView;
    this.cftraderOrderEntrustTitleContractname = cftraderOrderEntrustTitleContractname;
    this.cftraderOrderEntrustTitleEntrustnum = cftraderOrderEntrustTitleEntrustnum;
    this.cftraderOrderEntrustTitleEntrustprice = cftraderOrderEntrustTitleEntrustprice;
    this.cftraderOrderEntrustTitleEntrusttime = cftraderOrderEntrustTitleEntrusttime;
    this.cftraderOrderEntrustTitleFilled = cftraderOrderEntrustTitleFilled;
    this.cftraderOrderEntrustTitleKaiping = cftraderOrderEntrustTitleKaiping;
    this.cftraderOrderEntrustTitleStatus = cftraderOrderEntrustTitleStatus;
    this.llTitle = llTitle;
    this.vTitleLine1 = vTitleLine1;
    this.vTitleLine2 = vTitleLine2;
    this.vTitleLine3 = vTitleLine3;
    this.vTitleLine4 = vTitleLine4;
    this.vTitleLine5 = vTitleLine5;
    this.vTitleLine6 = vTitleLine6;
    this.vTitleLine7 = vTitleLine7;
    this.vTitleLine8 = vTitleLine8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static TraderOrderEntrustTitleCfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * unchecked; with false, parent may be null.
   */
  @NonNull
  public static TraderOrderEntrustTitleCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below makes inflate return the layout's own
    // root rather than parent, which is what bind needs, while a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.trader_order_entrust_title_cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order: seven TextViews, then the root cast, then eight dividers,
   * each wrapped in LineVBinding as soon as it is found. The first id that findChildViewById
   * cannot find ends the walk, so only that id is reported even if several are absent. For
   * example, if both the status TextView and v_title_line3 are absent, the message names the
   * status id, because it is checked first.
   */
  @NonNull
  public static TraderOrderEntrustTitleCfBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The only normal exit from this labeled block is the return at its end; each failed lookup
    // breaks out to the shared error path below.
    missingId: {
      id = R.id.cftrader_order_entrust_title_contractname;
      TextView cftraderOrderEntrustTitleContractname = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleContractname == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_entrustnum;
      TextView cftraderOrderEntrustTitleEntrustnum = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleEntrustnum == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_entrustprice;
      TextView cftraderOrderEntrustTitleEntrustprice = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleEntrustprice == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_entrusttime;
      TextView cftraderOrderEntrustTitleEntrusttime = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleEntrusttime == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_filled;
      TextView cftraderOrderEntrustTitleFilled = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleFilled == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_kaiping;
      TextView cftraderOrderEntrustTitleKaiping = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleKaiping == null) {
        break missingId;
      }

      id = R.id.cftrader_order_entrust_title_status;
      TextView cftraderOrderEntrustTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderEntrustTitleStatus == null) {
        break missingId;
      }

      // The root itself serves as llTitle. A root that is not a LinearLayout throws
      // ClassCastException here, after the seven TextView lookups have already succeeded.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.v_title_line1;
      View vTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine1 == null) {
        break missingId;
      }
      // The found View goes straight to LineVBinding.bind, and only the resulting binding is kept.
      LineVBinding binding_vTitleLine1 = LineVBinding.bind(vTitleLine1);

      id = R.id.v_title_line2;
      View vTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine2 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine2 = LineVBinding.bind(vTitleLine2);

      id = R.id.v_title_line3;
      View vTitleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine3 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine3 = LineVBinding.bind(vTitleLine3);

      id = R.id.v_title_line4;
      View vTitleLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine4 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine4 = LineVBinding.bind(vTitleLine4);

      id = R.id.v_title_line5;
      View vTitleLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine5 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine5 = LineVBinding.bind(vTitleLine5);

      id = R.id.v_title_line6;
      View vTitleLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine6 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine6 = LineVBinding.bind(vTitleLine6);

      id = R.id.v_title_line7;
      View vTitleLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine7 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine7 = LineVBinding.bind(vTitleLine7);

      id = R.id.v_title_line8;
      View vTitleLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine8 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine8 = LineVBinding.bind(vTitleLine8);

      // The root is cast again for the rootView argument, so rootView and llTitle end up as the
      // same instance.
      return new TraderOrderEntrustTitleCfBinding((LinearLayout) rootView,
          cftraderOrderEntrustTitleContractname, cftraderOrderEntrustTitleEntrustnum,
          cftraderOrderEntrustTitleEntrustprice, cftraderOrderEntrustTitleEntrusttime,
          cftraderOrderEntrustTitleFilled, cftraderOrderEntrustTitleKaiping,
          cftraderOrderEntrustTitleStatus, llTitle, binding_vTitleLine1, binding_vTitleLine2,
          binding_vTitleLine3, binding_vTitleLine4, binding_vTitleLine5, binding_vTitleLine6,
          binding_vTitleLine7, binding_vTitleLine8);
    }
    // Reached only through a break, so id still holds the id of the first missing view, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
