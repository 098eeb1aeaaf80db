/*
 * Binds the title_optional_classify layout's root LinearLayout and three table-header TextViews to
 * typed, final fields. Both inflate overloads inflate the layout and delegate to bind, which may
 * also be called on an existing view. bind looks up the three headers in a fixed order and builds
 * the instance only if all are found. Otherwise it throws with the resource name of the first
 * missing one.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TitleOptionalClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableTitleCallPrice;

  @NonNull
  public final TextView tvTableTitleMaturityDate;

  @NonNull
  public final TextView tvTableTitleRosemoney;

  private TitleOptionalClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableTitleCallPrice, @NonNull TextView tvTableTitleMaturityDate,
      @NonNull TextView tvTableTitleRosemoney) {
    this.rootView = rootView;
    this.tvTableTitleCallPrice = tvTableTitleCallPrice;
    this.tvTableTitleMaturityDate = tvTableTitleMaturityDate;
    this.tvTableTitleRosemoney = tvTableTitleRosemoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself. When requested, attaching
    // to parent happens afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.title_optional_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOptionalClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.tv_table_title_call_price;
      TextView tvTableTitleCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_table_title_maturity_date;
      TextView tvTableTitleMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_table_title_rosemoney;
      TextView tvTableTitleRosemoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleRosemoney == null) {
        break missingId;
      }

      // The header lookups succeed only together. The unchecked cast requires the layout root to
      // be a LinearLayout, or ClassCastException is thrown.
      return new TitleOptionalClassifyBinding((LinearLayout) rootView, tvTableTitleCallPrice,
          tvTableTitleMaturityDate, tvTableTitleRosemoney);
    }
    // id still holds the last id assigned before the break. getResourceName turns it into the
    // package:type/name form used in the message, and throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
