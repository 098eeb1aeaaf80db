/*
 * Binds the title_group layout, a LinearLayout root with one required TextView. inflate passes the
 * new root to bind. bind either returns the holder or, when that view is absent, throws a
 * NullPointerException carrying the resource name of tv_table_title_rosemoney.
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

public final class TitleGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableTitleRosemoney;

  private TitleGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableTitleRosemoney) {
    this.rootView = rootView;
    this.tvTableTitleRosemoney = tvTableTitleRosemoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params, and addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.title_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_table_title_rosemoney;
      TextView tvTableTitleRosemoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleRosemoney == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new TitleGroupBinding((LinearLayout) rootView, tvTableTitleRosemoney);
    }
    // Reached only through the break, so id here is always tv_table_title_rosemoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
