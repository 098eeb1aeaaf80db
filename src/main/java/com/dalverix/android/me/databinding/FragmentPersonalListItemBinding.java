/*
 * Binds the views of the fragment_personal_list_item layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads load that layout and hand its root to bind, and bind also
 * accepts a root inflated elsewhere. bind searches for nine required children in a fixed order and
 * builds the binding only when all are present; otherwise it throws with the first missing id. The
 * fields mix View, TextView, LinearLayout and AppCompatTextView types, each matching the local
 * variable that findChildViewById's result is assigned to, so a view of another class under one of
 * these ids fails that assignment at run time.
 */
package com.dalverix.android.me.databinding;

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

import com.dalverix.android.me.R;

/**
 * One final field per required child; the field names follow the layout ids, including mixed-case
 * ones such as tv_chinaFutures.
 */
public final class FragmentPersonalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentPersonalListItemCount;

  @NonNull
  public final View fragmentPersonalListItemGap;

  @NonNull
  public final LinearLayout fragmentPersonalListItemLayout;

  @NonNull
  public final TextView fragmentPersonalListItemName;

  @NonNull
  public final LinearLayout fragmentPersonalListItemSublist;

  @NonNull
  public final AppCompatTextView fragmentPersonalListItemTvChinaFutures;

  @NonNull
  public final AppCompatTextView fragmentPersonalListItemTvGlobalFutures;

  @NonNull
  public final AppCompatTextView fragmentPersonalListItemTvGlobalStock;

  @NonNull
  public final AppCompatTextView fragmentPersonalListItemTvUnifiedAccount;

  /**
   * Private, so instances come only from bind after all nine views have been found.
   */
  private FragmentPersonalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentPersonalListItemCount, @NonNull View fragmentPersonalListItemGap,
      @NonNull LinearLayout fragmentPersonalListItemLayout,
      @NonNull TextView fragmentPersonalListItemName,
      @NonNull LinearLayout fragmentPersonalListItemSublist,
      @NonNull AppCompatTextView fragmentPersonalListItemTvChinaFutures,
      @NonNull AppCompatTextView fragmentPersonalListItemTvGlobalFutures,
      @NonNull AppCompatTextView fragmentPersonalListItemTvGlobalStock,
      @NonNull AppCompatTextView fragmentPersonalListItemTvUnifiedAccount) {
    this.rootView = rootView;
    this.fragmentPersonalListItemCount = fragmentPersonalListItemCount;
    this.fragmentPersonalListItemGap = fragmentPersonalListItemGap;
    this.fragmentPersonalListItemLayout = fragmentPersonalListItemLayout;
    this.fragmentPersonalListItemName = fragmentPersonalListItemName;
    this.fragmentPersonalListItemSublist = fragmentPersonalListItemSublist;
    this.fragmentPersonalListItemTvChinaFutures = fragmentPersonalListItemTvChinaFutures;
    this.fragmentPersonalListItemTvGlobalFutures = fragmentPersonalListItemTvGlobalFutures;
    this.fragmentPersonalListItemTvGlobalStock = fragmentPersonalListItemTvGlobalStock;
    this.fragmentPersonalListItemTvUnifiedAccount = fragmentPersonalListItemTvUnifiedAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // Example: if count, gap, layout and name are found but sublist is not, id is left at
    // fragment_personal_list_item_sublist and the four tv_ views after it are never looked up.
    missingId: {
      id = R.id.fragment_personal_list_item_count;
      TextView fragmentPersonalListItemCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemCount == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_gap;
      // Typed as plain View, so any view class under this id is accepted.
      View fragmentPersonalListItemGap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemGap == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_layout;
      LinearLayout fragmentPersonalListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_name;
      TextView fragmentPersonalListItemName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemName == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_sublist;
      LinearLayout fragmentPersonalListItemSublist = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemSublist == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_tv_chinaFutures;
      AppCompatTextView fragmentPersonalListItemTvChinaFutures = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemTvChinaFutures == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_tv_globalFutures;
      AppCompatTextView fragmentPersonalListItemTvGlobalFutures = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemTvGlobalFutures == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_tv_globalStock;
      AppCompatTextView fragmentPersonalListItemTvGlobalStock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemTvGlobalStock == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_item_tv_unifiedAccount;
      AppCompatTextView fragmentPersonalListItemTvUnifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListItemTvUnifiedAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root class passed to
      // bind throws ClassCastException here.
      return new FragmentPersonalListItemBinding((LinearLayout) rootView,
          fragmentPersonalListItemCount, fragmentPersonalListItemGap, fragmentPersonalListItemLayout,
          fragmentPersonalListItemName, fragmentPersonalListItemSublist,
          fragmentPersonalListItemTvChinaFutures, fragmentPersonalListItemTvGlobalFutures,
          fragmentPersonalListItemTvGlobalStock, fragmentPersonalListItemTvUnifiedAccount);
    }
    // Reached only by a break; converts the int id to its resource name so the thrown message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
