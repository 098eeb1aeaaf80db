/*
 * Binds the activity_risk_assessment layout, a LinearLayout root holding one ProgressWebView, to a
 * typed field. inflate creates the tree and passes it to bind, which requires the progresswebview
 * id under the root and throws, naming it, when it is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ProgressWebView;
import com.drateren.newmtrader.R;

public final class ActivityRiskAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView progresswebview;

  private ActivityRiskAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView progresswebview) {
    this.rootView = rootView;
    this.progresswebview = progresswebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent,
    // while attaching stays under this method's control. A null parent is accepted only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.activity_risk_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      // With a single lookup, the missing-id path can only ever report progresswebview. The cast
      // here requires the layout's root to be a LinearLayout.
      return new ActivityRiskAssessmentBinding((LinearLayout) rootView, progresswebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
