/*
 * Binds a LinearLayoutCompat-rooted row holding twelve views: a checkbox, a SimpleDraweeView, an
 * AppCompatImageView, two LinearLayouts, a SwipeLayout and six text views. inflate only creates
 * the root and passes it to bind. bind resolves every child by id in a fixed order and returns an
 * instance whose fields are all non-null, or throws on the first absent view. Nothing is cached
 * between calls, so each bind repeats the full set of lookups on the given root.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemLiveBinding implements ViewBinding {
  /**
   * getRoot hands back this exact object, typed as LinearLayoutCompat rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final SwipeLayout slLayout;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvSwipe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull SimpleDraweeView ivBackground,
      @NonNull AppCompatImageView ivTime, @NonNull LinearLayout linear,
      @NonNull LinearLayout llView, @NonNull SwipeLayout slLayout, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinNumber, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvSwipe, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivBackground = ivBackground;
    this.ivTime = ivTime;
    this.linear = linear;
    this.llView = llView;
    this.slLayout = slLayout;
    this.tvJoin = tvJoin;
    this.tvJoinNumber = tvJoinNumber;
    this.tvName = tvName;
    this.tvSwipe = tvSwipe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and its layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by addView below, so passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before the lookup, so leaving this block early leaves id equal to
    // the first missing view's id. Lookups stop at that first failure, and views later in the list
    // are not checked.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_background;
      // The lookup result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      SimpleDraweeView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SwipeLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_number;
      TextView tvJoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      AppCompatTextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayoutCompat.
      return new ItemLiveBinding((LinearLayoutCompat) rootView, cbCheck, ivBackground, ivTime,
          linear, llView, slLayout, tvJoin, tvJoinNumber, tvName, tvSwipe, tvTime, tvTitle);
    }
    // Example: with everything through tv_name found but tv_swipe missing, id equals R.id.tv_swipe
    // and the message ends in package:id/tv_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
