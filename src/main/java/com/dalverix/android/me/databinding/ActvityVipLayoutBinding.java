/*
 * Binds the views of the actvity_vip_layout layout, whose root is a RelativeLayout, into final
 * fields, including three nested FragmentPersonalItemBinding instances for included item layouts.
 * Either inflate method builds the tree and passes its root to bind. bind finds each child by id
 * in a fixed order; an included item is first found as a plain View and then handed to
 * FragmentPersonalItemBinding.bind, which checks that item's own children. The binding is built
 * only when every lookup succeeds, otherwise a NullPointerException names the missing id, either
 * from this class or from the nested bind.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.me.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActvityVipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView activityVipLayoutIvHead;

  @NonNull
  public final RelativeLayout activityVipLayoutTop;

  /**
   * Nested binding whose root and two children are reached through it, not through fields of this
   * class; the same type backs the other two item fields.
   */
  @NonNull
  public final FragmentPersonalItemBinding fragmentPersonalAccountSecurity;

  @NonNull
  public final LinearLayoutCompat fragmentPersonalLoginlayout;

  @NonNull
  public final LinearLayoutCompat fragmentPersonalLogoutlayout;

  @NonNull
  public final FragmentPersonalItemBinding fragmentPersonalMyFavour;

  @NonNull
  public final FragmentPersonalItemBinding fragmentPersonalMyMarket;

  @NonNull
  public final LinearLayout fragmentPersonalNicknameLayout;

  @NonNull
  public final RelativeLayout fragmentPersonalUserBar;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOutLogin;

  private ActvityVipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView activityVipLayoutIvHead,
      @NonNull RelativeLayout activityVipLayoutTop,
      @NonNull FragmentPersonalItemBinding fragmentPersonalAccountSecurity,
      @NonNull LinearLayoutCompat fragmentPersonalLoginlayout,
      @NonNull LinearLayoutCompat fragmentPersonalLogoutlayout,
      @NonNull FragmentPersonalItemBinding fragmentPersonalMyFavour,
      @NonNull FragmentPersonalItemBinding fragmentPersonalMyMarket,
      @NonNull LinearLayout fragmentPersonalNicknameLayout,
      @NonNull RelativeLayout fragmentPersonalUserBar, @NonNull ImageView ivActionbarLeft,
      @NonNull ImageView ivNickname, @NonNull TextView tvAccount, @NonNull TextView tvNickname,
      @NonNull AppCompatTextView tvOutLogin) {
    this.rootView = rootView;
    this.activityVipLayoutIvHead = activityVipLayoutIvHead;
    this.activityVipLayoutTop = activityVipLayoutTop;
    this.fragmentPersonalAccountSecurity = fragmentPersonalAccountSecurity;
    this.fragmentPersonalLoginlayout = fragmentPersonalLoginlayout;
    this.fragmentPersonalLogoutlayout = fragmentPersonalLogoutlayout;
    this.fragmentPersonalMyFavour = fragmentPersonalMyFavour;
    this.fragmentPersonalMyMarket = fragmentPersonalMyMarket;
    this.fragmentPersonalNicknameLayout = fragmentPersonalNicknameLayout;
    this.fragmentPersonalUserBar = fragmentPersonalUserBar;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivNickname = ivNickname;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvOutLogin = tvOutLogin;
  }

  /**
   * Returns the RelativeLayout root, the narrower type that bind's cast guarantees.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs; the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.actvity_vip_layout, parent, false);
    // Attaching with a null parent makes addView throw NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityVipLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so at a break it names the first absent view in the order
    // below; e.g. with the head view present but activity_vip_layout_top absent, the message
    // reports activity_vip_layout_top.
    missingId: {
      id = R.id.activity_vip_layout_iv_head;
      // The match is returned as SimpleDraweeView; a view of another class with this id throws
      // ClassCastException here instead of breaking out.
      SimpleDraweeView activityVipLayoutIvHead = ViewBindings.findChildViewById(rootView, id);
      if (activityVipLayoutIvHead == null) {
        break missingId;
      }

      id = R.id.activity_vip_layout_top;
      RelativeLayout activityVipLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (activityVipLayoutTop == null) {
        break missingId;
      }

      id = R.id.fragment_personal_account_security;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View fragmentPersonalAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalAccountSecurity == null) {
        break missingId;
      }
      // Nested bind runs immediately, so a missing child inside this item throws from
      // FragmentPersonalItemBinding.bind with that child's id, and later outer lookups are never
      // reached; it also needs the item root to be a LinearLayout.
      FragmentPersonalItemBinding binding_fragmentPersonalAccountSecurity = FragmentPersonalItemBinding.bind(fragmentPersonalAccountSecurity);

      id = R.id.fragment_personal_loginlayout;
      LinearLayoutCompat fragmentPersonalLoginlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalLoginlayout == null) {
        break missingId;
      }

      id = R.id.fragment_personal_logoutlayout;
      LinearLayoutCompat fragmentPersonalLogoutlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalLogoutlayout == null) {
        break missingId;
      }

      id = R.id.fragment_personal_my_favour;
      View fragmentPersonalMyFavour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalMyFavour == null) {
        break missingId;
      }
      // Same nested check as for the account security item, applied to the my_favour item.
      FragmentPersonalItemBinding binding_fragmentPersonalMyFavour = FragmentPersonalItemBinding.bind(fragmentPersonalMyFavour);

      id = R.id.fragment_personal_my_market;
      View fragmentPersonalMyMarket = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalMyMarket == null) {
        break missingId;
      }
      // Third nested item binding; its failure also surfaces from the nested bind, not from this
      // method's message.
      FragmentPersonalItemBinding binding_fragmentPersonalMyMarket = FragmentPersonalItemBinding.bind(fragmentPersonalMyMarket);

      id = R.id.fragment_personal_nickname_layout;
      LinearLayout fragmentPersonalNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalNicknameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_personal_user_bar;
      RelativeLayout fragmentPersonalUserBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalUserBar == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      AppCompatTextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLogin == null) {
        break missingId;
      }

      // Reached only after every outer lookup and all three nested binds succeeded; the cast
      // requires the layout root to be a RelativeLayout.
      return new ActvityVipLayoutBinding((RelativeLayout) rootView, activityVipLayoutIvHead,
          activityVipLayoutTop, binding_fragmentPersonalAccountSecurity, fragmentPersonalLoginlayout,
          fragmentPersonalLogoutlayout, binding_fragmentPersonalMyFavour,
          binding_fragmentPersonalMyMarket, fragmentPersonalNicknameLayout, fragmentPersonalUserBar,
          ivActionbarLeft, ivNickname, tvAccount, tvNickname, tvOutLogin);
    }
    // Only failures of this method's own lookups reach here; the id becomes its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
