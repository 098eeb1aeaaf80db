/*
 * Wraps one inflated layout in typed fields so callers reach each child view without looking it up
 * again. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id in a fixed order and fails on the first one it cannot find. Only a complete
 * set of views reaches the private constructor. The root must be a LinearLayout because bind casts
 * it to one. A binding only holds references; it neither watches nor changes the views.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Holds the views of the item_pankou_header_folder_details layout: the price line and the two
 * flag rows of the quote header.
 */
public final class ItemPankouHeaderFolderDetailsBinding implements ViewBinding {
  /**
   * The exact view handed to bind, which is the top element of the layout; getRoot returns it
   * unchanged.
   */
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once a binding exists, because bind returns only
   * after all of its lookups have succeeded.
   */
  public final ImageView ivAddFlag1DownZixuan;

  public final ImageView ivAddFlag1UpZixuan;

  public final ImageView ivAddFlag2DownYujing;

  public final ImageView ivAddFlag2UpYujing;

  public final ImageView ivFlag2DownMember;

  public final ImageView ivFlag2UpMember;

  public final LinearLayout llFlagDown;

  public final LinearLayout llFlagUp;

  public final TextView tvAnpan;

  public final TextView tvCurrprice;

  public final TextView tvFill;

  public final TextView tvFlag1DownExchange;

  public final TextView tvFlag1UpExchange;

  public final TextView tvFlag3DownWo;

  public final TextView tvFlag3UpWo;

  public final TextView tvFlag4DownRong;

  public final TextView tvFlag4UpRong;

  public final TextView tvFlag5DownHuo;

  public final TextView tvFlag5UpHuo;

  public final TextView tvFlag6DownQuan;

  public final TextView tvFlag6UpQuan;

  public final TextView tvRose;

  public final TextView tvStop;

  public final TextView tvYan;

  /**
   * Private so that bind is the only way in; that is what guarantees no field is ever null.
   */
  private ItemPankouHeaderFolderDetailsBinding(LinearLayout rootView,
      ImageView ivAddFlag1DownZixuan, ImageView ivAddFlag1UpZixuan, ImageView ivAddFlag2DownYujing,
      ImageView ivAddFlag2UpYujing, ImageView ivFlag2DownMember, ImageView ivFlag2UpMember,
      LinearLayout llFlagDown, LinearLayout llFlagUp, TextView tvAnpan, TextView tvCurrprice,
      TextView tvFill, TextView tvFlag1DownExchange, TextView tvFlag1UpExchange,
      TextView tvFlag3DownWo, TextView tvFlag3UpWo, TextView tvFlag4DownRong,
      TextView tvFlag4UpRong, TextView tvFlag5DownHuo, TextView tvFlag5UpHuo,
      TextView tvFlag6DownQuan, TextView tvFlag6UpQuan, TextView tvRose, TextView tvStop,
      TextView tvYan) {
    this.rootView = rootView;
    this.ivAddFlag1DownZixuan = ivAddFlag1DownZixuan;
    this.ivAddFlag1UpZixuan = ivAddFlag1UpZixuan;
    this.ivAddFlag2DownYujing = ivAddFlag2DownYujing;
    this.ivAddFlag2UpYujing = ivAddFlag2UpYujing;
    this.ivFlag2DownMember = ivFlag2DownMember;
    this.ivFlag2UpMember = ivFlag2UpMember;
    this.llFlagDown = llFlagDown;
    this.llFlagUp = llFlagUp;
    this.tvAnpan = tvAnpan;
    this.tvCurrprice = tvCurrprice;
    this.tvFill = tvFill;
    this.tvFlag1DownExchange = tvFlag1DownExchange;
    this.tvFlag1UpExchange = tvFlag1UpExchange;
    this.tvFlag3DownWo = tvFlag3DownWo;
    this.tvFlag3UpWo = tvFlag3UpWo;
    this.tvFlag4DownRong = tvFlag4DownRong;
    this.tvFlag4UpRong = tvFlag4UpRong;
    this.tvFlag5DownHuo = tvFlag5DownHuo;
    this.tvFlag5UpHuo = tvFlag5UpHuo;
    this.tvFlag6DownQuan = tvFlag6DownQuan;
    this.tvFlag6UpQuan = tvFlag6UpQuan;
    this.tvRose = tvRose;
    this.tvStop = tvStop;
    this.tvYan = tvYan;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPankouHeaderFolderDetailsBinding inflate(LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so they are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemPankouHeaderFolderDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. Inflating with attach
    // true would return the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_pankou_header_folder_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first child that cannot be found ends the search, and the error names only
   * that id, even if more ids are also missing.
   */
  public static ItemPankouHeaderFolderDetailsBinding bind(View rootView) {
    // Keeps the id of the latest lookup so that, after a break, the code below the block can
    // report which one failed.
    int id;
    // A complete pass returns from inside this labelled block; control falls out of the block only
    // through a break, which means a lookup failed.
    missingId: {
      id = R.id.iv_add_flag1_down_zixuan;
      // findChildViewById searches the views below rootView and yields null when no descendant has
      // the id, which is the case each check below catches.
      ImageView ivAddFlag1DownZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1DownZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag1_up_zixuan;
      ImageView ivAddFlag1UpZixuan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag1UpZixuan == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_down_yujing;
      ImageView ivAddFlag2DownYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2DownYujing == null) {
        break missingId;
      }

      id = R.id.iv_add_flag2_up_yujing;
      ImageView ivAddFlag2UpYujing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFlag2UpYujing == null) {
        break missingId;
      }

      id = R.id.iv_flag2_down_member;
      ImageView ivFlag2DownMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2DownMember == null) {
        break missingId;
      }

      id = R.id.iv_flag2_up_member;
      ImageView ivFlag2UpMember = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2UpMember == null) {
        break missingId;
      }

      id = R.id.ll_flag_down;
      LinearLayout llFlagDown = ViewBindings.findChildViewById(rootView, id);
      if (llFlagDown == null) {
        break missingId;
      }

      id = R.id.ll_flag_up;
      LinearLayout llFlagUp = ViewBindings.findChildViewById(rootView, id);
      if (llFlagUp == null) {
        break missingId;
      }

      id = R.id.tv_anpan;
      TextView tvAnpan = ViewBindings.findChildViewById(rootView, id);
      if (tvAnpan == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_flag1_down_exchange;
      TextView tvFlag1DownExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1DownExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag1_up_exchange;
      TextView tvFlag1UpExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag1UpExchange == null) {
        break missingId;
      }

      id = R.id.tv_flag3_down_wo;
      TextView tvFlag3DownWo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3DownWo == null) {
        break missingId;
      }

      id = R.id.tv_flag3_up_wo;
      TextView tvFlag3UpWo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3UpWo == null) {
        break missingId;
      }

      id = R.id.tv_flag4_down_rong;
      TextView tvFlag4DownRong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag4DownRong == null) {
        break missingId;
      }

      id = R.id.tv_flag4_up_rong;
      TextView tvFlag4UpRong = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag4UpRong == null) {
        break missingId;
      }

      id = R.id.tv_flag5_down_huo;
      TextView tvFlag5DownHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag5DownHuo == null) {
        break missingId;
      }

      id = R.id.tv_flag5_up_huo;
      TextView tvFlag5UpHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag5UpHuo == null) {
        break missingId;
      }

      id = R.id.tv_flag6_down_quan;
      TextView tvFlag6DownQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag6DownQuan == null) {
        break missingId;
      }

      id = R.id.tv_flag6_up_quan;
      TextView tvFlag6UpQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag6UpQuan == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_yan;
      TextView tvYan = ViewBindings.findChildViewById(rootView, id);
      if (tvYan == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose top element is some other type
      // fails here with a ClassCastException.
      return new ItemPankouHeaderFolderDetailsBinding((LinearLayout) rootView, ivAddFlag1DownZixuan,
          ivAddFlag1UpZixuan, ivAddFlag2DownYujing, ivAddFlag2UpYujing, ivFlag2DownMember,
          ivFlag2UpMember, llFlagDown, llFlagUp, tvAnpan, tvCurrprice, tvFill, tvFlag1DownExchange,
          tvFlag1UpExchange, tvFlag3DownWo, tvFlag3UpWo, tvFlag4DownRong, tvFlag4UpRong,
          tvFlag5DownHuo, tvFlag5UpHuo, tvFlag6DownQuan, tvFlag6UpQuan, tvRose, tvStop, tvYan);
    }
    // Turns the failing id into its full resource name (package, type and entry) so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it looks like any other null failure to a caller that
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
