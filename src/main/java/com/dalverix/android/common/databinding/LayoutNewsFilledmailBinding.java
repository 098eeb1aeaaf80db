/*
 * Binds layout_news_filledmail, a LinearLayout root with four TextViews and three included layouts
 * held as LineHBinding or LineVBinding, into typed fields. bind finds each child by id in a fixed
 * order and wraps each included view in its own nested binding as soon as that view is found. It
 * throws a NullPointerException naming the first id that is absent. inflate creates the root and
 * delegates to bind. The private constructor only stores what bind found, so no public field of an
 * instance is null.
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

public final class LayoutNewsFilledmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1, line2 and line3 hold nested bindings built from the included views, not the raw views;
   * line1 and line2 are LineHBinding and line3 is LineVBinding.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineVBinding line3;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llNewsFilledmail;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotAccept;

  @NonNull
  public final TextView tvTitle;

  private LayoutNewsFilledmailBinding(@NonNull LinearLayout rootView,
      @NonNull LineHBinding line1, @NonNull LineHBinding line2, @NonNull LineVBinding line3,
      @NonNull LinearLayout llNewsFilledmail, @NonNull TextView tvAccept,
      @NonNull TextView tvContent, @NonNull TextView tvNotAccept, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llNewsFilledmail = llNewsFilledmail;
    this.tvAccept = tvAccept;
    this.tvContent = tvContent;
    this.tvNotAccept = tvNotAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsFilledmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsFilledmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below so that bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_news_filledmail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsFilledmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line1;
      // Included layouts are found as plain View because only the nested binding knows their root
      // type.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining ids of
      // this layout are looked up.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      // line3 is wrapped with LineVBinding, unlike line1 and line2; swapping the type here also
      // requires changing the field and the constructor.
      LineVBinding binding_line3 = LineVBinding.bind(line3);

      // No lookup and no break for this field. The cast throws ClassCastException if the root is
      // not a LinearLayout, but only after all three included views were found.
      LinearLayout llNewsFilledmail = (LinearLayout) rootView;

      // For example, if line1 through line3 are found and tv_accept is missing, the error names
      // tv_accept and the three later ids are never tried.
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_accept;
      TextView tvNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAccept == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNewsFilledmailBinding((LinearLayout) rootView, binding_line1, binding_line2,
          binding_line3, llNewsFilledmail, tvAccept, tvContent, tvNotAccept, tvTitle);
    }
    // id names the lookup that failed, which may be one of the included layouts or one of the
    // TextViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
