/*
 * Binds a list row whose root is a LinearLayoutCompat holding a checkbox, a LinearLayout, a
 * SimpleDraweeView, a SwipeLayout and four AppCompatTextViews. inflate only produces the root
 * view; bind performs all eight child lookups in order and returns an instance only if none is
 * null. The private constructor just copies bind's results into final fields, so every field of a
 * returned instance is non-null and fixed for its lifetime.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemInformationBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, and getRoot returns that narrower type, which the
   * interface allows because a covariant return of its View result is legal.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final SimpleDraweeView sdvView;

  @NonNull
  public final SwipeLayout slLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSwipe;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull LinearLayout llView,
      @NonNull SimpleDraweeView sdvView, @NonNull SwipeLayout slLayout,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSwipe,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llView = llView;
    this.sdvView = sdvView;
    this.slLayout = slLayout;
    this.tvContent = tvContent;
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
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and its layout_ attributes
    // get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag check below rather than the inflater; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for any failed lookup. id always holds the id of
    // the step being tried, so when a lookup returns null and the block is left, the code after it
    // reports exactly that view.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.sdv_view;
      // The generic lookup casts to the declared type on assignment; a view with this id but of
      // another class throws ClassCastException here.
      SimpleDraweeView sdvView = ViewBindings.findChildViewById(rootView, id);
      if (sdvView == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      SwipeLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      AppCompatTextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new ItemInformationBinding((LinearLayoutCompat) rootView, cbCheck, llView, sdvView,
          slLayout, tvContent, tvSwipe, tvTime, tvTitle);
    }
    // Example: with cb_check, ll_view and sdv_view found but sl_layout missing, the message ends
    // in package:id/sl_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
