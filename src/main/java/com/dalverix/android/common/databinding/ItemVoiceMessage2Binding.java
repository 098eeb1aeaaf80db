/*
 * Gives typed access to a ConstraintLayout item with a card, an image, two text views, two linear
 * layouts and two RecyclerViews. inflate builds the tree from item_voice_message2 and always ends
 * in bind. bind resolves all eight children in a fixed order and builds the object only once every
 * lookup succeeds, so every public field is non-null after construction.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemVoiceMessage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView kaihu;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView reBottom;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView topRe;

  /**
   * Only bind calls this constructor, and only after each view has been found, so the fields never
   * hold null.
   */
  private ItemVoiceMessage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView imageView2, @NonNull TextView kaihu,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llTips,
      @NonNull RecyclerView reBottom, @NonNull TextView textView2, @NonNull RecyclerView topRe) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView2 = imageView2;
    this.kaihu = kaihu;
    this.linearLayout4 = linearLayout4;
    this.llTips = llTips;
    this.reBottom = reBottom;
    this.textView2 = textView2;
    this.topRe = topRe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without being
    // attached. The addView below attaches it only when asked and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.item_voice_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and the first null stops the search, so
    // that order decides which id the error reports. If both kaihu and topRe are absent, the
    // message names kaihu, checked third, not topRe, checked eighth.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.kaihu;
      TextView kaihu = ViewBindings.findChildViewById(rootView, id);
      if (kaihu == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RecyclerView reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topRe;
      RecyclerView topRe = ViewBindings.findChildViewById(rootView, id);
      if (topRe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemVoiceMessage2Binding((ConstraintLayout) rootView, cardView2, imageView2, kaihu,
          linearLayout4, llTips, reBottom, textView2, topRe);
    }
    // getResourceName gives the full package:type/entry name of the id being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
