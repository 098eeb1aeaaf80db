/*
 * Binds the settlement-info layout: a LinearLayout root holding cancel and confirm buttons and a
 * content text view. bind resolves the children in a fixed order inside a labelled block. Each
 * null lookup breaks out to code that turns the current id into a resource name and throws, so
 * only the first missing view is reported. On success the returned binding's llSettleinfo and root
 * are the same view.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutCfSettleinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSettleCancel;

  @NonNull
  public final Button btnSettleConfirm;

  @NonNull
  public final LinearLayout llSettleinfo;

  @NonNull
  public final TextView tvSettleContent;

  private LayoutCfSettleinfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSettleCancel, @NonNull Button btnSettleConfirm,
      @NonNull LinearLayout llSettleinfo, @NonNull TextView tvSettleContent) {
    this.rootView = rootView;
    this.btnSettleCancel = btnSettleCancel;
    this.btnSettleConfirm = btnSettleConfirm;
    this.llSettleinfo = llSettleinfo;
    this.tvSettleContent = tvSettleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCfSettleinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCfSettleinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is attached only by the explicit addView
    // when the flag is set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cf_settleinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCfSettleinfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_settle_cancel;
      Button btnSettleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleCancel == null) {
        break missingId;
      }

      id = R.id.btn_settle_confirm;
      Button btnSettleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleConfirm == null) {
        break missingId;
      }

      // The root is bound directly rather than looked up by id; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      LinearLayout llSettleinfo = (LinearLayout) rootView;

      id = R.id.tv_settle_content;
      TextView tvSettleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleContent == null) {
        break missingId;
      }

      return new LayoutCfSettleinfoBinding((LinearLayout) rootView, btnSettleCancel,
          btnSettleConfirm, llSettleinfo, tvSettleContent);
    }
    // Example: if both buttons exist but tv_settle_content does not, id still holds
    // R.id.tv_settle_content, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
