/*
 * Binds the activity_point_order_price_set layout to typed fields: an EditText, two TextViews, two
 * nested LineHBinding instances and the root LinearLayout. inflate builds the tree and calls bind,
 * which looks up five children in field order and throws, naming the first absent id. One field,
 * llPointOrderPriceSet, is not looked up at all but taken from the root.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class ActivityPointOrderPriceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LinearLayout llPointOrderPriceSet;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTitle;

  /**
   * The root arrives twice, once as rootView and once as llPointOrderPriceSet, so getRoot() and
   * that field return the same LinearLayout object.
   */
  private ActivityPointOrderPriceSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPoint, @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LinearLayout llPointOrderPriceSet, @NonNull TextView tvPoint,
      @NonNull TextView tvPointTitle) {
    this.rootView = rootView;
    this.etPoint = etPoint;
    this.line1 = line1;
    this.line2 = line2;
    this.llPointOrderPriceSet = llPointOrderPriceSet;
    this.tvPoint = tvPoint;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOrderPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOrderPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null. When it is true the parent is required,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_point_order_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOrderPriceSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_point;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      // No lookup is done for this field: it is the root cast to LinearLayout. The cast throws
      // ClassCastException if the layout's root is another type, before tv_point or tv_point_title
      // are checked.
      LinearLayout llPointOrderPriceSet = (LinearLayout) rootView;

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      return new ActivityPointOrderPriceSetBinding((LinearLayout) rootView, etPoint, binding_line1,
          binding_line2, llPointOrderPriceSet, tvPoint, tvPointTitle);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. The
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
