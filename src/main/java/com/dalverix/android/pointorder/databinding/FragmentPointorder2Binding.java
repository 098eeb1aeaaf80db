/*
 * Holds typed references to the views of the fragment_pointorder2 layout, so callers need no
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id and throws an exception naming the first one it cannot find. The object only stores the
 * references; whoever attached the root owns the view tree they point to.
 */
package com.dalverix.android.pointorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.widget.ControlClickRecyclerView;

public final class FragmentPointorder2Binding implements ViewBinding {
  /**
   * Same object as llPointorder, since bind passes the root view for both; it is what getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fragmentPointorderGap;

  @NonNull
  public final CheckBox fragmentPointorderPlateCheck;

  @NonNull
  public final TextView fragmentPointorderPlateLabel;

  @NonNull
  public final RelativeLayout fragmentPointorderPlateRoom;

  @NonNull
  public final TextView layoutOrderLlAvailable;

  @NonNull
  public final RelativeLayout layoutOrderLlQuanyi;

  @NonNull
  public final TextView layoutOrderLlTotal;

  @NonNull
  public final LinearLayout llPointorder;

  @NonNull
  public final LinearLayout llTab1;

  /**
   * Typed as ControlClickRecyclerView, so the layout must declare that class for rv_pointlist or
   * the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final ControlClickRecyclerView rvPointlist;

  @NonNull
  public final TextView tvCancelAll;

  @NonNull
  public final TextView tvPingcangAll;

  @NonNull
  public final TextView tvShijiaBuy;

  @NonNull
  public final TextView tvShijiaSale;

  @NonNull
  public final TextView tvTabCurrprice;

  @NonNull
  public final View vShijiaBuy;

  @NonNull
  public final View vShijiaSale;

  /**
   * Private so instances come only from bind, which makes sure every argument was found and is
   * non-null.
   */
  private FragmentPointorder2Binding(@NonNull LinearLayout rootView,
      @NonNull View fragmentPointorderGap, @NonNull CheckBox fragmentPointorderPlateCheck,
      @NonNull TextView fragmentPointorderPlateLabel,
      @NonNull RelativeLayout fragmentPointorderPlateRoom,
      @NonNull TextView layoutOrderLlAvailable, @NonNull RelativeLayout layoutOrderLlQuanyi,
      @NonNull TextView layoutOrderLlTotal, @NonNull LinearLayout llPointorder,
      @NonNull LinearLayout llTab1, @NonNull ControlClickRecyclerView rvPointlist,
      @NonNull TextView tvCancelAll, @NonNull TextView tvPingcangAll, @NonNull TextView tvShijiaBuy,
      @NonNull TextView tvShijiaSale, @NonNull TextView tvTabCurrprice, @NonNull View vShijiaBuy,
      @NonNull View vShijiaSale) {
    this.rootView = rootView;
    this.fragmentPointorderGap = fragmentPointorderGap;
    this.fragmentPointorderPlateCheck = fragmentPointorderPlateCheck;
    this.fragmentPointorderPlateLabel = fragmentPointorderPlateLabel;
    this.fragmentPointorderPlateRoom = fragmentPointorderPlateRoom;
    this.layoutOrderLlAvailable = layoutOrderLlAvailable;
    this.layoutOrderLlQuanyi = layoutOrderLlQuanyi;
    this.layoutOrderLlTotal = layoutOrderLlTotal;
    this.llPointorder = llPointorder;
    this.llTab1 = llTab1;
    this.rvPointlist = rvPointlist;
    this.tvCancelAll = tvCancelAll;
    this.tvPingcangAll = tvPingcangAll;
    this.tvShijiaBuy = tvShijiaBuy;
    this.tvShijiaSale = tvShijiaSale;
    this.tvTabCurrprice = tvTabCurrprice;
    this.vShijiaBuy = vShijiaBuy;
    this.vShijiaSale = vShijiaSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointorder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element are not resolved
    // against any container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointorder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here even when attachToParent is true, because the parent is passed only to
    // supply layout parameters and adding happens by hand below; a true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.fragment_pointorder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPointorder2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found, and the code after the block reports that id.
    missingId: {
      id = R.id.fragment_pointorder_gap;
      View fragmentPointorderGap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderGap == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_plate_check;
      CheckBox fragmentPointorderPlateCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderPlateCheck == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_plate_label;
      TextView fragmentPointorderPlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderPlateLabel == null) {
        break missingId;
      }

      id = R.id.fragment_pointorder_plate_room;
      RelativeLayout fragmentPointorderPlateRoom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPointorderPlateRoom == null) {
        break missingId;
      }

      id = R.id.layout_order_ll_available;
      TextView layoutOrderLlAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderLlAvailable == null) {
        break missingId;
      }

      id = R.id.layout_order_ll_quanyi;
      RelativeLayout layoutOrderLlQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderLlQuanyi == null) {
        break missingId;
      }

      id = R.id.layout_order_ll_total;
      TextView layoutOrderLlTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderLlTotal == null) {
        break missingId;
      }

      // The root itself stands in for ll_pointorder instead of a child lookup, so this cast and
      // the one in the return throw ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llPointorder = (LinearLayout) rootView;

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.rv_pointlist;
      ControlClickRecyclerView rvPointlist = ViewBindings.findChildViewById(rootView, id);
      if (rvPointlist == null) {
        break missingId;
      }

      id = R.id.tv_cancel_all;
      TextView tvCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAll == null) {
        break missingId;
      }

      id = R.id.tv_pingcang_all;
      TextView tvPingcangAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPingcangAll == null) {
        break missingId;
      }

      id = R.id.tv_shijia_buy;
      TextView tvShijiaBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvShijiaBuy == null) {
        break missingId;
      }

      id = R.id.tv_shijia_sale;
      TextView tvShijiaSale = ViewBindings.findChildViewById(rootView, id);
      if (tvShijiaSale == null) {
        break missingId;
      }

      id = R.id.tv_tab_currprice;
      TextView tvTabCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCurrprice == null) {
        break missingId;
      }

      id = R.id.v_shijia_buy;
      View vShijiaBuy = ViewBindings.findChildViewById(rootView, id);
      if (vShijiaBuy == null) {
        break missingId;
      }

      id = R.id.v_shijia_sale;
      View vShijiaSale = ViewBindings.findChildViewById(rootView, id);
      if (vShijiaSale == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned a view.
      return new FragmentPointorder2Binding((LinearLayout) rootView, fragmentPointorderGap,
          fragmentPointorderPlateCheck, fragmentPointorderPlateLabel, fragmentPointorderPlateRoom,
          layoutOrderLlAvailable, layoutOrderLlQuanyi, layoutOrderLlTotal, llPointorder, llTab1,
          rvPointlist, tvCancelAll, tvPingcangAll, tvShijiaBuy, tvShijiaSale, tvTabCurrprice,
          vShijiaBuy, vShijiaSale);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_cancel_all
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
