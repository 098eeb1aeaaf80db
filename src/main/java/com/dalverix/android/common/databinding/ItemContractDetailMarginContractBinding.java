/*
 * Binds the margin-contract detail row, a LinearLayout holding nine TextViews, so callers can set
 * text on each cell directly. Inflation goes through the two inflate overloads into bind. bind is
 * the single place that checks the layout and calls the private constructor. bind looks the nine
 * ids up in declaration order and stops at the first one missing, reporting it by resource name in
 * a NullPointerException. Every field is final, so a returned instance always has all nine views
 * and the root.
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

/**
 * Field names repeat the full layout id in camel case, so each field matches one id under R.id
 * with the same prefix.
 */
public final class ItemContractDetailMarginContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine public fields are plain TextView, so any TextView subclass at these ids satisfies
   * bind.
   */
  @NonNull
  public final TextView itemContractDetailMarginContractDuration;

  @NonNull
  public final TextView itemContractDetailMarginContractExampleRate;

  @NonNull
  public final TextView itemContractDetailMarginContractHighest;

  @NonNull
  public final TextView itemContractDetailMarginContractLowest;

  @NonNull
  public final TextView itemContractDetailMarginContractMarginInAmount;

  @NonNull
  public final TextView itemContractDetailMarginContractMarginInRate;

  @NonNull
  public final TextView itemContractDetailMarginContractMarginOutAmount;

  @NonNull
  public final TextView itemContractDetailMarginContractMarginOutRate;

  @NonNull
  public final TextView itemContractDetailMarginContractMarginableAmount;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ItemContractDetailMarginContractBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContractDetailMarginContractDuration,
      @NonNull TextView itemContractDetailMarginContractExampleRate,
      @NonNull TextView itemContractDetailMarginContractHighest,
      @NonNull TextView itemContractDetailMarginContractLowest,
      @NonNull TextView itemContractDetailMarginContractMarginInAmount,
      @NonNull TextView itemContractDetailMarginContractMarginInRate,
      @NonNull TextView itemContractDetailMarginContractMarginOutAmount,
      @NonNull TextView itemContractDetailMarginContractMarginOutRate,
      @NonNull TextView itemContractDetailMarginContractMarginableAmount) {
    this.rootView = rootView;
    this.itemContractDetailMarginContractDuration = itemContractDetailMarginContractDuration;
    this.itemContractDetailMarginContractExampleRate = itemContractDetailMarginContractExampleRate;
    this.itemContractDetailMarginContractHighest = itemContractDetailMarginContractHighest;
    this.itemContractDetailMarginContractLowest = itemContractDetailMarginContractLowest;
    this.itemContractDetailMarginContractMarginInAmount = itemContractDetailMarginContractMarginInAmount;
    this.itemContractDetailMarginContractMarginInRate = itemContractDetailMarginContractMarginInRate;
    this.itemContractDetailMarginContractMarginOutAmount = itemContractDetailMarginContractMarginOutAmount;
    this.itemContractDetailMarginContractMarginOutRate = itemContractDetailMarginContractMarginOutRate;
    this.itemContractDetailMarginContractMarginableAmount = itemContractDetailMarginContractMarginableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemContractDetailMarginContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailMarginContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; parent is
    // still passed so the root's layout params fit that container. A true attachToParent with a
    // null parent cannot be honoured, since addView is then called on null.
    View root = inflater.inflate(R.layout.item_contract_detail_margin_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after it may have been added to parent, so a missing id still throws
    // after attachment.
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailMarginContractBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block turns each failed lookup into a jump to the shared throw, keeping the
    // happy path as one straight run.
    missingId: {
      // Lookups run in the same order as the constructor parameters, which sets which missing id
      // gets reported first.
      id = R.id.item_contract_detail_margin_contract_duration;
      TextView itemContractDetailMarginContractDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractDuration == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_example_rate;
      TextView itemContractDetailMarginContractExampleRate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractExampleRate == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_highest;
      TextView itemContractDetailMarginContractHighest = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractHighest == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_lowest;
      TextView itemContractDetailMarginContractLowest = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractLowest == null) {
        break missingId;
      }

      // The marginIn and marginOut ids mix camel case into the resource name; the field names
      // follow the same spelling.
      id = R.id.item_contract_detail_margin_contract_marginIn_amount;
      TextView itemContractDetailMarginContractMarginInAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractMarginInAmount == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_marginIn_rate;
      TextView itemContractDetailMarginContractMarginInRate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractMarginInRate == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_marginOut_amount;
      TextView itemContractDetailMarginContractMarginOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractMarginOutAmount == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_marginOut_rate;
      TextView itemContractDetailMarginContractMarginOutRate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractMarginOutRate == null) {
        break missingId;
      }

      id = R.id.item_contract_detail_margin_contract_marginable_amount;
      TextView itemContractDetailMarginContractMarginableAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDetailMarginContractMarginableAmount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root class throws
      // ClassCastException after all nine lookups pass.
      return new ItemContractDetailMarginContractBinding((LinearLayout) rootView,
          itemContractDetailMarginContractDuration, itemContractDetailMarginContractExampleRate,
          itemContractDetailMarginContractHighest, itemContractDetailMarginContractLowest,
          itemContractDetailMarginContractMarginInAmount, itemContractDetailMarginContractMarginInRate,
          itemContractDetailMarginContractMarginOutAmount, itemContractDetailMarginContractMarginOutRate,
          itemContractDetailMarginContractMarginableAmount);
    }
    // Worked case: if the marginIn_rate cell is missing, the first five lookups resolve. id is
    // then set to R.id.item_contract_detail_margin_contract_marginIn_rate, the lookup returns
    // null, and the break lands here. getResourceName turns that int into its package-qualified
    // name for the message. The remaining three ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
