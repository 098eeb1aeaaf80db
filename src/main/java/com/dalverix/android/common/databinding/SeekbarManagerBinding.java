/*
 * Holds typed references to the seekbar_manager layout: a root LinearLayout with a SeekBar, an
 * EditText, and three TextViews for the start number, end number and unit. inflate hands the root
 * to bind, which resolves the five children by id and throws naming the first one missing. The
 * binding stores views only; it sets up no link between the SeekBar and the EditText.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class SeekbarManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endNum;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final EditText seekEt;

  @NonNull
  public final TextView startNum;

  @NonNull
  public final TextView unit;

  private SeekbarManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView endNum,
      @NonNull SeekBar seek, @NonNull EditText seekEt, @NonNull TextView startNum,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.endNum = endNum;
    this.seek = seek;
    this.seekEt = seekEt;
    this.startNum = startNum;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the root is attached
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.seekbar_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is endNum, seek, seekEt, startNum, unit. For example, if seek is missing, the
    // message names seek and the last three ids are never searched.
    missingId: {
      id = R.id.endNum;
      TextView endNum = ViewBindings.findChildViewById(rootView, id);
      if (endNum == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seekEt;
      EditText seekEt = ViewBindings.findChildViewById(rootView, id);
      if (seekEt == null) {
        break missingId;
      }

      id = R.id.startNum;
      TextView startNum = ViewBindings.findChildViewById(rootView, id);
      if (startNum == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all five children were found.
      return new SeekbarManagerBinding((LinearLayout) rootView, endNum, seek, seekEt, startNum,
          unit);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
