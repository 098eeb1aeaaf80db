/*
 * Binds the item_caiwu_folder_details hierarchy, whose root is a ConstraintLayout, to typed
 * references for an image view, a scroll view and two text views. The inflate overloads create the
 * views and pass the root to bind. Bind checks four child ids in order and throws a
 * NullPointerException naming the first missing one. The root is exposed twice: through getRoot
 * and through the public clRoot field.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * ViewBinding implementation for item_caiwu_folder_details.xml
 *
 * <p>Not intended to be instantiated directly by application code. To get a direct reference to
 * item_caiwu_folder_details.xml, either use {@code ItemCaiwuFolderDetailsBinding.bind(view)} to
 * bind an already inflated view or {@code ItemCaiwuFolderDetailsBinding.inflate(...)} to inflate a
 * new hierarchy.
 */
@SuppressWarnings("PMD")
public final class ItemCaiwuFolderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView. Bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCaiwuFolderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCancel,
      @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCancel = ivCancel;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaiwuFolderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attachment happens by
   * hand afterwards, so bind gets the new root. Passing attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemCaiwuFolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_caiwu_folder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaiwuFolderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-id check runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Id is assigned ahead of each lookup so the failure path below reports exactly the view
      // that was not found.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCaiwuFolderDetailsBinding((ConstraintLayout) rootView, clRoot, ivCancel,
          scrollView, tvContent, tvTitle);
    }
    // Reached only by a break, when id holds the first unresolved id. That id is turned into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
