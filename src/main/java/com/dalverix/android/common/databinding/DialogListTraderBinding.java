/*
 * Binds the dialog_list_trader layout: a ScrollView root with three button labels, two included
 * divider layouts and an inner LinearLayout. bind resolves the children by id in a fixed order.
 * The two includes are first found as plain views and then bound through LineHBinding.bind, so
 * this binding holds nested binding objects for them rather than raw views. The rootView field and
 * dialogListLayout refer to the same ScrollView. A missing child makes bind throw
 * NullPointerException naming that id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogListTraderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogBtnBottomOrder;

  @NonNull
  public final TextView dialogBtnMiddleOrder;

  @NonNull
  public final TextView dialogBtnTopOrder;

  /**
   * Same object as rootView, because bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final ScrollView dialogListLayout;

  /**
   * Holds the binding that LineHBinding.bind returned for the view with id line1, not the view
   * itself.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LinearLayout llDialogListTrader;

  private DialogListTraderBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogBtnBottomOrder, @NonNull TextView dialogBtnMiddleOrder,
      @NonNull TextView dialogBtnTopOrder, @NonNull ScrollView dialogListLayout,
      @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LinearLayout llDialogListTrader) {
    this.rootView = rootView;
    this.dialogBtnBottomOrder = dialogBtnBottomOrder;
    this.dialogBtnMiddleOrder = dialogBtnMiddleOrder;
    this.dialogBtnTopOrder = dialogBtnTopOrder;
    this.dialogListLayout = dialogListLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.llDialogListTrader = llDialogListTrader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ScrollView root, not the parent, is returned for bind. addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListTraderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_btn_bottom_order;
      TextView dialogBtnBottomOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnBottomOrder == null) {
        break missingId;
      }

      id = R.id.dialog_btn_middle_order;
      TextView dialogBtnMiddleOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnMiddleOrder == null) {
        break missingId;
      }

      id = R.id.dialog_btn_top_order;
      TextView dialogBtnTopOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnTopOrder == null) {
        break missingId;
      }

      // There is no lookup for the root's own id, so this step cannot fail a null check. It throws
      // ClassCastException only if the root is not a ScrollView.
      ScrollView dialogListLayout = (ScrollView) rootView;

      id = R.id.line1;
      // Found as a plain View because it is an included layout. LineHBinding.bind then binds its
      // contents.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Runs only after the null check, so LineHBinding.bind never receives null. Any exception it
      // throws propagates out of this bind.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.ll_dialog_list_trader;
      LinearLayout llDialogListTrader = ViewBindings.findChildViewById(rootView, id);
      if (llDialogListTrader == null) {
        break missingId;
      }

      return new DialogListTraderBinding((ScrollView) rootView, dialogBtnBottomOrder,
          dialogBtnMiddleOrder, dialogBtnTopOrder, dialogListLayout, binding_line1, binding_line2,
          llDialogListTrader);
    }
    // Example: if line1 is found but line2 is not, id holds R.id.line2 and the message names it.
    // The nested binding already made for line1 is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
