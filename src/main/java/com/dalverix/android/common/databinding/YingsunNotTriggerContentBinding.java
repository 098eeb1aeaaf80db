/*
 * Binds the views of the yingsun_not_trigger_content layout: a LinearLayout root holding one
 * AppCompatTextView and eight TextViews. Both inflate overloads inflate the layout resource and
 * pass the root to bind, which finds each child by its id in a fixed order and builds the binding
 * through the private constructor. If any child is absent, bind throws NullPointerException naming
 * the missing id, so a binding object exists only when all nine views were found. Fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class YingsunNotTriggerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as AppCompatTextView; bind expects the view with this id to be of that
   * class, and a different widget type fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final AppCompatTextView tvYingsunNotTriggerContentContract;

  @NonNull
  public final TextView tvYingsunNotTriggerContentDeal;

  @NonNull
  public final TextView tvYingsunNotTriggerContentOrdernum;

  @NonNull
  public final TextView tvYingsunNotTriggerContentType;

  @NonNull
  public final TextView tvYingsunNotTriggerContentValiddate;

  @NonNull
  public final TextView tvYingsunNotTriggerContentZhisunDot;

  @NonNull
  public final TextView tvYingsunNotTriggerContentZhisunTriggerprice;

  @NonNull
  public final TextView tvYingsunNotTriggerContentZhiyingDot;

  @NonNull
  public final TextView tvYingsunNotTriggerContentZhiyingTriggerprice;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked are non-null.
   */
  private YingsunNotTriggerContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvYingsunNotTriggerContentContract,
      @NonNull TextView tvYingsunNotTriggerContentDeal,
      @NonNull TextView tvYingsunNotTriggerContentOrdernum,
      @NonNull TextView tvYingsunNotTriggerContentType,
      @NonNull TextView tvYingsunNotTriggerContentValiddate,
      @NonNull TextView tvYingsunNotTriggerContentZhisunDot,
      @NonNull TextView tvYingsunNotTriggerContentZhisunTriggerprice,
      @NonNull TextView tvYingsunNotTriggerContentZhiyingDot,
      @NonNull TextView tvYingsunNotTriggerContentZhiyingTriggerprice) {
    this.rootView = rootView;
    this.tvYingsunNotTriggerContentContract = tvYingsunNotTriggerContentContract;
    this.tvYingsunNotTriggerContentDeal = tvYingsunNotTriggerContentDeal;
    this.tvYingsunNotTriggerContentOrdernum = tvYingsunNotTriggerContentOrdernum;
    this.tvYingsunNotTriggerContentType = tvYingsunNotTriggerContentType;
    this.tvYingsunNotTriggerContentValiddate = tvYingsunNotTriggerContentValiddate;
    this.tvYingsunNotTriggerContentZhisunDot = tvYingsunNotTriggerContentZhisunDot;
    this.tvYingsunNotTriggerContentZhisunTriggerprice = tvYingsunNotTriggerContentZhisunTriggerprice;
    this.tvYingsunNotTriggerContentZhiyingDot = tvYingsunNotTriggerContentZhiyingDot;
    this.tvYingsunNotTriggerContentZhiyingTriggerprice = tvYingsunNotTriggerContentZhiyingTriggerprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingsunNotTriggerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingsunNotTriggerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is passed only so the root gets layout params
    // for it, and attaching happens separately below. Passing attachToParent true with a null
    // parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.yingsun_not_trigger_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingsunNotTriggerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id of the first view not found, which the code after the block reports. Views are checked in
    // the order listed, and the first gap stops the search.
    missingId: {
      id = R.id.tv_yingsun_not_trigger_content_contract;
      AppCompatTextView tvYingsunNotTriggerContentContract = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentContract == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_deal;
      TextView tvYingsunNotTriggerContentDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentDeal == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_ordernum;
      TextView tvYingsunNotTriggerContentOrdernum = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentOrdernum == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_type;
      TextView tvYingsunNotTriggerContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentType == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_validdate;
      TextView tvYingsunNotTriggerContentValiddate = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentValiddate == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_zhisun_dot;
      TextView tvYingsunNotTriggerContentZhisunDot = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentZhisunDot == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_zhisun_triggerprice;
      TextView tvYingsunNotTriggerContentZhisunTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentZhisunTriggerprice == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_zhiying_dot;
      TextView tvYingsunNotTriggerContentZhiyingDot = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentZhiyingDot == null) {
        break missingId;
      }

      id = R.id.tv_yingsun_not_trigger_content_zhiying_triggerprice;
      TextView tvYingsunNotTriggerContentZhiyingTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvYingsunNotTriggerContentZhiyingTriggerprice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the bound root itself to
      // be a LinearLayout.
      return new YingsunNotTriggerContentBinding((LinearLayout) rootView,
          tvYingsunNotTriggerContentContract, tvYingsunNotTriggerContentDeal,
          tvYingsunNotTriggerContentOrdernum, tvYingsunNotTriggerContentType,
          tvYingsunNotTriggerContentValiddate, tvYingsunNotTriggerContentZhisunDot,
          tvYingsunNotTriggerContentZhisunTriggerprice, tvYingsunNotTriggerContentZhiyingDot,
          tvYingsunNotTriggerContentZhiyingTriggerprice);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
