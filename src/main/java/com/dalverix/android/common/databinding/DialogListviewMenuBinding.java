/*
 * Holds typed references to the views of the dialog_listview_menu layout: a ScrollView root, a
 * title text, six buttons, and five line includes, each wrapped in its own LineHBinding. A caller
 * gets an instance from inflate, which builds the layout and hands its root to bind, or from bind
 * directly on a view already built from that layout. bind looks up every required child by id and
 * throws a NullPointerException naming the first id it cannot find. The constructor is private and
 * is called only after every check passes, so a returned binding never holds a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogListviewMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same ScrollView object as scrollView, because bind casts the
   * root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  /**
   * The five line fields hold bindings for the views found under the bt_line ids rather than the
   * bare views, so callers reach each include's children through them.
   */
  @NonNull
  public final LineHBinding btLine0;

  @NonNull
  public final LineHBinding btLine1;

  @NonNull
  public final LineHBinding btLine2;

  @NonNull
  public final LineHBinding btLine3;

  @NonNull
  public final LineHBinding btLine4;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogListviewMenuBinding(@NonNull ScrollView rootView, @NonNull Button bt0,
      @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull Button bt5, @NonNull LineHBinding btLine0, @NonNull LineHBinding btLine1,
      @NonNull LineHBinding btLine2, @NonNull LineHBinding btLine3,
      @NonNull LineHBinding btLine4, @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.btLine0 = btLine0;
    this.btLine1 = btLine1;
    this.btLine2 = btLine2;
    this.btLine3 = btLine3;
    this.btLine4 = btLine4;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is always left
    // for the next step. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_listview_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the missing view. If bt_0 and bt_1 are found but bt_2 is not, id holds R.id.bt_2, the later
    // ids are never searched, and the message names bt_2.
    missingId: {
      id = R.id.bt_0;
      Button bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_line0;
      View btLine0 = ViewBindings.findChildViewById(rootView, id);
      if (btLine0 == null) {
        break missingId;
      }
      // The include's root view is bound in turn, so the field exposes a LineHBinding rather than
      // a plain View.
      LineHBinding binding_btLine0 = LineHBinding.bind(btLine0);

      id = R.id.bt_line1;
      View btLine1 = ViewBindings.findChildViewById(rootView, id);
      if (btLine1 == null) {
        break missingId;
      }
      LineHBinding binding_btLine1 = LineHBinding.bind(btLine1);

      id = R.id.bt_line2;
      View btLine2 = ViewBindings.findChildViewById(rootView, id);
      if (btLine2 == null) {
        break missingId;
      }
      LineHBinding binding_btLine2 = LineHBinding.bind(btLine2);

      id = R.id.bt_line3;
      View btLine3 = ViewBindings.findChildViewById(rootView, id);
      if (btLine3 == null) {
        break missingId;
      }
      LineHBinding binding_btLine3 = LineHBinding.bind(btLine3);

      id = R.id.bt_line4;
      View btLine4 = ViewBindings.findChildViewById(rootView, id);
      if (btLine4 == null) {
        break missingId;
      }
      LineHBinding binding_btLine4 = LineHBinding.bind(btLine4);

      // The root is cast rather than searched for, since it is the root itself. A root that is not
      // a ScrollView fails here with a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListviewMenuBinding((ScrollView) rootView, bt0, bt1, bt2, bt3, bt4, bt5,
          binding_btLine0, binding_btLine1, binding_btLine2, binding_btLine3, binding_btLine4,
          scrollView, tvTitle);
    }
    // Reached only through a break. It turns the stored int id into its readable resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
