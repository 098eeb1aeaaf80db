/*
 * Binds the activity_news_details layout, whose root is a LinearLayout. bind looks up six views by
 * id under the root. They are a LinearLayout, a plain View, a NestedScrollView and three
 * TextViews. All six go to the private constructor, which stores them in public final fields. The
 * first lookup that returns null ends binding with a NullPointerException naming that id, so no
 * partly filled binding is ever built.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewsDetails;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View newsDetailsLine;

  @NonNull
  public final NestedScrollView nsvNewsDetails;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewsDetails, @NonNull View newsDetailsLine,
      @NonNull NestedScrollView nsvNewsDetails, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNewsDetails = llNewsDetails;
    this.newsDetailsLine = newsDetailsLine;
    this.nsvNewsDetails = nsvNewsDetails;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Unlike the single-view bindings, a null root is not checked up front here.
    missingId: {
      id = R.id.ll_news_details;
      LinearLayout llNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDetails == null) {
        break missingId;
      }

      id = R.id.news_details_line;
      View newsDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsLine == null) {
        break missingId;
      }

      id = R.id.nsv_news_details;
      // A view with this id that is not a NestedScrollView throws ClassCastException at this
      // assignment rather than taking the missing-id path.
      NestedScrollView nsvNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvNewsDetails == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the root is cast to LinearLayout here,
      // after the lookups.
      return new ActivityNewsDetailsBinding((LinearLayout) rootView, llNewsDetails, newsDetailsLine,
          nsvNewsDetails, tvContent, tvTime, tvTitle);
    }
    // id still holds the value set before the failing lookup. For example, a missing tv_time
    // yields a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
