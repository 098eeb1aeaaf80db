/*
 * Wraps the view hierarchy of item_account_zonghe_gua_dan in typed, final references so callers
 * avoid repeated id lookups. Either inflate overload builds the hierarchy and passes its root to
 * bind, while bind also accepts a view inflated elsewhere. Bind is the only caller of the private
 * constructor. It resolves twelve child ids in a fixed order, wraps the included line view in its
 * own LineHBinding, and throws a NullPointerException naming the first id it cannot find. Once
 * built, the object holds no other state, and getRoot returns the same LinearLayout that was given
 * to bind.
 */
package com.drateren.newmtrader.databinding;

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

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

/**
 * ViewBinding implementation for item_account_zonghe_gua_dan.xml
 *
 * <p>Not intended to be instantiated directly by application code. To get a direct reference to
 * item_account_zonghe_gua_dan.xml, either use {@code
 * ItemAccountZongheGuaDanBinding.bind(view)} to bind an already inflated view or {@code
 * ItemAccountZongheGuaDanBinding.inflate(...)} to inflate a new hierarchy.
 */
@SuppressWarnings("PMD")
public final class ItemAccountZongheGuaDanBinding implements ViewBinding {
  /**
   * Kept private so it is reached only through getRoot, as the ViewBinding interface expects. It
   * is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdapterUnifiedAccountSuspendWrapper;

  @NonNull
  public final TextView itemAdapterUnifiedSuspendBtnModified;

  @NonNull
  public final LinearLayout itemAdapterUnifiedSuspendBtnRoom;

  @NonNull
  public final TextView itemAdapterUnifiedSuspendBtnTakeBack;

  @NonNull
  public final TextView tvBuyOrSell;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGuadanLiang;

  @NonNull
  public final TextView tvKaiPing;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under R.id.tvName must have
   * that runtime type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvWeituoJia;

  /**
   * Holds a nested binding rather than a raw view. Bind builds it from the child found under
   * R.id.v_guadan_line1 by calling LineHBinding.bind.
   */
  @NonNull
  public final LineHBinding vGuadanLine1;

  /**
   * Private, so bind is its only caller, and bind passes only references it has already checked
   * for null. That is what makes the NonNull annotations on the public fields hold.
   */
  private ItemAccountZongheGuaDanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdapterUnifiedAccountSuspendWrapper,
      @NonNull TextView itemAdapterUnifiedSuspendBtnModified,
      @NonNull LinearLayout itemAdapterUnifiedSuspendBtnRoom,
      @NonNull TextView itemAdapterUnifiedSuspendBtnTakeBack, @NonNull TextView tvBuyOrSell,
      @NonNull TextView tvCode, @NonNull TextView tvGuadanLiang, @NonNull TextView tvKaiPing,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNewPrice,
      @NonNull TextView tvWeituoJia, @NonNull LineHBinding vGuadanLine1) {
    this.rootView = rootView;
    this.itemAdapterUnifiedAccountSuspendWrapper = itemAdapterUnifiedAccountSuspendWrapper;
    this.itemAdapterUnifiedSuspendBtnModified = itemAdapterUnifiedSuspendBtnModified;
    this.itemAdapterUnifiedSuspendBtnRoom = itemAdapterUnifiedSuspendBtnRoom;
    this.itemAdapterUnifiedSuspendBtnTakeBack = itemAdapterUnifiedSuspendBtnTakeBack;
    this.tvBuyOrSell = tvBuyOrSell;
    this.tvCode = tvCode;
    this.tvGuadanLiang = tvGuadanLiang;
    this.tvKaiPing = tvKaiPing;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvWeituoJia = tvWeituoJia;
    this.vGuadanLine1 = vGuadanLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemAccountZongheGuaDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards when asked. The parent still
   * supplies layout params, but bind always receives the inflated root rather than the parent that
   * LayoutInflater would return on attach. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemAccountZongheGuaDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_zonghe_gua_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView by id. The final cast assumes rootView is a
   * LinearLayout, and a child whose runtime type differs from its local variable's type raises a
   * ClassCastException at its lookup.
   */
  @NonNull
  public static ItemAccountZongheGuaDanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and falling to the error
    // path below. Reaching the return therefore means all twelve references were found.
    missingId: {
      // Id is set before each lookup so the error reports the right view. For example, if tvCode
      // is absent, the break leaves id equal to R.id.tvCode and the later ids are never checked.
      id = R.id.item_adapter_unified_account_suspend_wrapper;
      LinearLayout itemAdapterUnifiedAccountSuspendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemAdapterUnifiedAccountSuspendWrapper == null) {
        break missingId;
      }

      id = R.id.item_adapter_unified_suspend_btn_modified;
      TextView itemAdapterUnifiedSuspendBtnModified = ViewBindings.findChildViewById(rootView, id);
      if (itemAdapterUnifiedSuspendBtnModified == null) {
        break missingId;
      }

      id = R.id.item_adapter_unified_suspend_btn_room;
      LinearLayout itemAdapterUnifiedSuspendBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemAdapterUnifiedSuspendBtnRoom == null) {
        break missingId;
      }

      id = R.id.item_adapter_unified_suspend_btn_take_back;
      TextView itemAdapterUnifiedSuspendBtnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemAdapterUnifiedSuspendBtnTakeBack == null) {
        break missingId;
      }

      id = R.id.tvBuyOrSell;
      TextView tvBuyOrSell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrSell == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGuadanLiang;
      TextView tvGuadanLiang = ViewBindings.findChildViewById(rootView, id);
      if (tvGuadanLiang == null) {
        break missingId;
      }

      id = R.id.tvKaiPing;
      TextView tvKaiPing = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiPing == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvWeituoJia;
      TextView tvWeituoJia = ViewBindings.findChildViewById(rootView, id);
      if (tvWeituoJia == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      // Looked up as a plain View because only its wrapper is stored. The typed access comes from
      // LineHBinding.bind on the next step.
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }
      // Runs only after the null check above passes, so LineHBinding.bind never receives null from
      // this path.
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      return new ItemAccountZongheGuaDanBinding((LinearLayout) rootView,
          itemAdapterUnifiedAccountSuspendWrapper, itemAdapterUnifiedSuspendBtnModified,
          itemAdapterUnifiedSuspendBtnRoom, itemAdapterUnifiedSuspendBtnTakeBack, tvBuyOrSell,
          tvCode, tvGuadanLiang, tvKaiPing, tvName, tvNewPrice, tvWeituoJia, binding_vGuadanLine1);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the exception
    // text names the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
