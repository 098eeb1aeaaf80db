/*
 * Holds typed references to the views of the item_pankou_header_folder_details_spread layout,
 * whose root is a FrameLayout. Both inflate overloads end in bind, and callers can also pass an
 * already inflated view to bind directly. bind looks up every required child id in a fixed order
 * and passes the results to the private constructor, so a binding object exists only when all of
 * them were found. When one is absent, bind throws and names the first id that was missing. After
 * construction the instance only stores these references and exposes them as final fields.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Every view field is final and is set once by the constructor, so the references stay fixed to
 * the views found at bind time; nothing here queries the hierarchy again if views are later
 * replaced.
 */
public final class ItemPankouHeaderFolderDetailsSpreadBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the passed view to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are in alphabetical order of name, which is the same order bind looks them up in and
   * the order the constructor takes them.
   */
  @NonNull
  public final ImageView ivAddFlag1SpreadZixuan;

  @NonNull
  public final ImageView ivAddFlag2SpreadYujing;

  @NonNull
  public final ImageView ivFlag2SpreadMember;

  @NonNull
  public final LinearLayout llDetail2SpreadMember;

  @NonNull
  public final LinearLayout llDetail2SpreadMemberHs;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final LinearLayout llSpreadExchange;

  @NonNull
  public final LinearLayout llSpreadHuo;

  @NonNull
  public final LinearLayout llSpreadQuan;

  @NonNull
  public final LinearLayout llSpreadRong;

  @NonNull
  public final LinearLayout llSpreadWo;

  @NonNull
  public final LinearLayout llSpreadYujing;

  @NonNull
  public final LinearLayout llSpreadZixuan;

  /**
   * This is the only RelativeLayout. The generic lookup in bind is cast at assignment, so a view
   * of another class carrying this id fails with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout rlSpreadMember;

  @NonNull
  public final TextView tvAddDetail1SpreadZixuan;

  @NonNull
  public final TextView tvAddDetail2SpreadYujing;

  @NonNull
  public final TextView tvDetail1SpreadExchange;

  @NonNull
  public final TextView tvDetail2SpreadMember;

  @NonNull
  public final TextView tvDetail2SpreadMemberHs;

  @NonNull
  public final TextView tvDetail2SpreadMemberUpgrade;

  @NonNull
  public final TextView tvDetail3SpreadWo;

  @NonNull
  public final TextView tvDetail4SpreadRong;

  @NonNull
  public final TextView tvDetail5SpreadHuo;

  @NonNull
  public final TextView tvDetail6SpreadQuan;

  @NonNull
  public final TextView tvFlag1SpreadExchange;

  @NonNull
  public final TextView tvFlag3SpreadWo;

  @NonNull
  public final TextView tvFlag4SpreadRong;

  @NonNull
  public final TextView tvFlag5SpreadHuo;

  @NonNull
  public final TextView tvFlag6SpreadQuan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind exactly, because many parameters
   * share a type and a swapped pair would still compile.
   */
  private ItemPankouHeaderFolderDetailsSpreadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddFlag1SpreadZixuan, @NonNull ImageView ivAddFlag2SpreadYujing,
      @NonNull ImageView ivFlag2SpreadMember, @NonNull LinearLayout llDetail2SpreadMember,
      @NonNull LinearLayout llDetail2SpreadMemberHs, @NonNull LinearLayout llSpread,
      @NonNull LinearLayout llSpreadExchange, @NonNull LinearLayout llSpreadHuo,
      @NonNull LinearLayout llSpreadQuan, @NonNull LinearLayout llSpreadRong,
      @NonNull LinearLayout llSpreadWo, @NonNull LinearLayout llSpreadYujing,
      @NonNull LinearLayout llSpreadZixuan, @NonNull RelativeLayout rlSpreadMember,
      @NonNull TextView tvAddDetail1SpreadZixuan, @NonNull TextView tvAddDetail2SpreadYujing,
      @NonNull TextView tvDetail1SpreadExchange, @NonNull TextView tvDetail2SpreadMember,
      @NonNull TextView tvDetail2SpreadMemberHs, @NonNull TextView tvDetail2SpreadMemberUpgrade,
      @NonNull TextView tvDetail3SpreadWo, @NonNull TextView tvDetail4SpreadRong,
      @NonNull TextView tvDetail5SpreadHuo, @NonNull TextView tvDetail6SpreadQuan,
      @NonNull TextView tvFlag1SpreadExchange, @NonNull TextView tvFlag3SpreadWo,
      @NonNull TextView tvFlag4SpreadRong, @NonNull TextView tvFlag5SpreadHuo,
      @NonNull TextView tvFlag6SpreadQuan) {
    this.rootView = rootView;
    this.ivAddFlag1SpreadZixuan = ivAddFlag1SpreadZixuan;
    this.ivAddFlag2SpreadYujing = ivAddFlag2SpreadYujing;
    this.ivFlag2SpreadMember = ivFlag2SpreadMember;
    this.llDetail2SpreadMember = llDetail2SpreadMember;
    this.llDetail2SpreadMemberHs = llDetail2SpreadMemberHs;
    this.llSpread = llSpread;
    this.llSpreadExchange = llSpreadExchange;
    this.llSpreadHuo = llSpreadHuo;
    this.llSpreadQuan = llSpreadQuan;
    this.llSpreadRong = llSpreadRong;
    this.llSpreadWo = llSpreadWo;
    this.llSpreadYujing = llSpreadYujing;
    this.llSpreadZixuan = llSpreadZixuan;
    this.rlSpreadMember = rlSpreadMember;
    this.tvAddDetail1SpreadZixuan = tvAddDetail1SpreadZixuan;
    this.tvAddDetail2SpreadYujing = tvAddDetail2SpreadYujing;
    this.tvDetail1SpreadExchange = tvDetail1SpreadExchange;
    this.tvDetail2SpreadMember = tvDetail2SpreadMember;
    this.tvDetail2SpreadMemberHs = tvDetail2SpreadMemberHs;
    this.tvDetail2SpreadMemberUpgrade = tvDetail2SpreadMemberUpgrade;
    this.tvDetail3SpreadWo = tvDetail3SpreadWo;
    this.tvDetail4SpreadRong = tvDetail4SpreadRong;
    this.tvDetail5SpreadHuo = tvDetail5SpreadHuo;
    this.tvDetail6SpreadQuan = tvDetail6SpreadQuan;
    this.tvFlag1SpreadExchange = tvFlag1SpreadExchange;
    this.tvFlag3SpreadWo = tvFlag3SpreadWo;
    this.tvFlag4SpreadRong = tvFlag4SpreadRong;
    this.tvFlag5SpreadHuo = tvFlag5SpreadHuo;
    this.tvFlag6SpreadQuan = tvFlag6SpreadQuan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemPankouHeaderFolderDetailsSpreadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemPankouHeaderFolderDetailsSpreadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately makes inflate return the layout's own root
    // rather than the parent, which is what bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_pankou_header_folder_details_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Searches below rootView by id and either returns a complete binding or throws. This works on
   * any view already inflated from this layout, not only one created by inflate.
   */
  @NonNull
  public static ItemPankouHeaderFolderDetailsSpreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks out past the return to the
    // throw below, and id still holds the id that failed. Example: if ll_spread is absent but
    // every earlier view exists, id equals R.id.ll_spread at the break, and the message names it.
    missingId: {
      // When several views are missing, only the first one in this lookup order is reported.
      id = R.id.iv_add_flag1_spread_zixuan;
      ImageView ivAddFlag1SpreadZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1SpreadZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_spread_yujing;
      ImageView ivAddFlag2SpreadYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2SpreadYujing == null) {
        break missingId;
      }

      id = R.id.iv_flag2_spread_member;
      ImageView ivFlag2SpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2SpreadMember == null) {
        break missingId;
      }

      id = R.id.ll_detail2_spread_member;
      LinearLayout llDetail2SpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (llDetail2SpreadMember == null) {
        break missingId;
      }

      id = R.id.ll_detail2_spread_member_hs;
      LinearLayout llDetail2SpreadMemberHs = ViewBindings.findChildViewById(rootView, id);
      if (llDetail2SpreadMemberHs == null) {
        break missingId;
      }

      id = R.id.ll_spread;
      LinearLayout llSpread = ViewBindings.findChildViewById(rootView, id);
      if (llSpread == null) {
        break missingId;
      }

      id = R.id.ll_spread_exchange;
      LinearLayout llSpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadExchange == null) {
        break missingId;
      }

      id = R.id.ll_spread_huo;
      LinearLayout llSpreadHuo = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadHuo == null) {
        break missingId;
      }

      id = R.id.ll_spread_quan;
      LinearLayout llSpreadQuan = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadQuan == null) {
        break missingId;
      }

      id = R.id.ll_spread_rong;
      LinearLayout llSpreadRong = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadRong == null) {
        break missingId;
      }

      id = R.id.ll_spread_wo;
      LinearLayout llSpreadWo = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadWo == null) {
        break missingId;
      }

      id = R.id.ll_spread_yujing;
      LinearLayout llSpreadYujing = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadYujing == null) {
        break missingId;
      }

      id = R.id.ll_spread_zixuan;
      LinearLayout llSpreadZixuan = ViewBindings.findChildViewById(rootView, id);
      if (llSpreadZixuan == null) {
        break missingId;
      }

      id = R.id.rl_spread_member;
      RelativeLayout rlSpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (rlSpreadMember == null) {
        break missingId;
      }

      id = R.id.tv_add_detail1_spread_zixuan;
      TextView tvAddDetail1SpreadZixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetail1SpreadZixuan == null) {
        break missingId;
      }

      id = R.id.tv_add_detail2_spread_yujing;
      TextView tvAddDetail2SpreadYujing = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetail2SpreadYujing == null) {
        break missingId;
      }

      id = R.id.tv_detail1_spread_exchange;
      TextView tvDetail1SpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1SpreadExchange == null) {
        break missingId;
      }

      id = R.id.tv_detail2_spread_member;
      TextView tvDetail2SpreadMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2SpreadMember == null) {
        break missingId;
      }

      id = R.id.tv_detail2_spread_member_hs;
      TextView tvDetail2SpreadMemberHs = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2SpreadMemberHs == null) {
        break missingId;
      }

      id = R.id.tv_detail2_spread_member_upgrade;
      TextView tvDetail2SpreadMemberUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2SpreadMemberUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_detail3_spread_wo;
      TextView tvDetail3SpreadWo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail3SpreadWo == null) {
        break missingId;
      }

      id = R.id.tv_detail4_spread_rong;
      TextView tvDetail4SpreadRong = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail4SpreadRong == null) {
        break missingId;
      }

      id = R.id.tv_detail5_spread_huo;
      TextView tvDetail5SpreadHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail5SpreadHuo == null) {
        break missingId;
      }

      id = R.id.tv_detail6_spread_quan;
      TextView tvDetail6SpreadQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail6SpreadQuan == null) {
        break missingId;
      }

      id = R.id.tv_flag1_spread_exchange;
      TextView tvFlag1SpreadExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1SpreadExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag3_spread_wo;
      TextView tvFlag3SpreadWo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3SpreadWo == null) {
        break missingId;
      }

      id = R.id.tv_flag4_spread_rong;
      TextView tvFlag4SpreadRong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag4SpreadRong == null) {
        break missingId;
      }

      id = R.id.tv_flag5_spread_huo;
      TextView tvFlag5SpreadHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag5SpreadHuo == null) {
        break missingId;
      }

      id = R.id.tv_flag6_spread_quan;
      TextView tvFlag6SpreadQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag6SpreadQuan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast rather than looked up, so a
      // root that is not a FrameLayout fails here with a ClassCastException instead of the
      // missing-view message.
      return new ItemPankouHeaderFolderDetailsSpreadBinding((FrameLayout) rootView,
          ivAddFlag1SpreadZixuan, ivAddFlag2SpreadYujing, ivFlag2SpreadMember,
          llDetail2SpreadMember, llDetail2SpreadMemberHs, llSpread, llSpreadExchange, llSpreadHuo,
          llSpreadQuan, llSpreadRong, llSpreadWo, llSpreadYujing, llSpreadZixuan, rlSpreadMember,
          tvAddDetail1SpreadZixuan, tvAddDetail2SpreadYujing, tvDetail1SpreadExchange,
          tvDetail2SpreadMember, tvDetail2SpreadMemberHs, tvDetail2SpreadMemberUpgrade,
          tvDetail3SpreadWo, tvDetail4SpreadRong, tvDetail5SpreadHuo, tvDetail6SpreadQuan,
          tvFlag1SpreadExchange, tvFlag3SpreadWo, tvFlag4SpreadRong, tvFlag5SpreadHuo,
          tvFlag6SpreadQuan);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message
    // identifies the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and inflate never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
