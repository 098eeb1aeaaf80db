/*
 * Binds the company introduction layout, whose only required child is the PankouHeaderViewGroup
 * header under a LinearLayout root. inflate builds the layout and passes it to bind, which
 * resolves that one view or throws.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.view.PankouHeaderViewGroup;

/**
 * Holds the views of the app_fragment_company_introduce layout: the quote header over the web
 * container of the company pages.
 */
public final class AppFragmentCompanyIntroduceBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id below the root and cast to PankouHeaderViewGroup. A view of another class with
   * this id throws ClassCastException in bind.
   */
  public final PankouHeaderViewGroup headerView;

  private AppFragmentCompanyIntroduceBinding(LinearLayout rootView,
      PankouHeaderViewGroup headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppFragmentCompanyIntroduceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentCompanyIntroduceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true adds the root to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.app_fragment_company_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentCompanyIntroduceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      PankouHeaderViewGroup headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new AppFragmentCompanyIntroduceBinding((LinearLayout) rootView, headerView);
    }
    // With only one lookup, id here can only be headerView's id, which the exception message
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
