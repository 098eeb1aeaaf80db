/*
 * Binds the title_group_management layout, a LinearLayout root with two required TextViews. Both
 * inflate overloads end in bind, which finds tv_table_title_maturity_date and then
 * tv_table_title_rosemoney by id. The first one absent aborts with a NullPointerException naming
 * its resource; otherwise the private constructor stores both.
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

public final class TitleGroupManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableTitleMaturityDate;

  @NonNull
  public final TextView tvTableTitleRosemoney;

  private TitleGroupManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableTitleMaturityDate, @NonNull TextView tvTableTitleRosemoney) {
    this.rootView = rootView;
    this.tvTableTitleMaturityDate = tvTableTitleMaturityDate;
    this.tvTableTitleRosemoney = tvTableTitleRosemoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it never attaches; the root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.title_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGroupManagementBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the failing id. If both views are
    // missing, only tv_table_title_maturity_date is reported, because the second lookup never
    // runs.
    int id;
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TitleGroupManagementBinding((LinearLayout) rootView, tvTableTitleMaturityDate,
          tvTableTitleRosemoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
