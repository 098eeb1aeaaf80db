/*
 * Wraps the activity_optional_group layout, whose root must be a LinearLayout, and exposes its
 * classi header, create text view, rvView list and top bar as typed fields. The inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find. Two
 * of the children, classi and top, are stored as their own binding types through their bind
 * methods rather than as plain views.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.TitleOptionalClassifyBinding;
import com.drateren.newmtrader.R;

public final class ActivityOptionalGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleOptionalClassifyBinding classi;

  @NonNull
  public final TextView create;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Commonactionbar3Binding top;

  private ActivityOptionalGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TitleOptionalClassifyBinding classi, @NonNull TextView create,
      @NonNull RecyclerView rvView, @NonNull Commonactionbar3Binding top) {
    this.rootView = rootView;
    this.classi = classi;
    this.create = create;
    this.rvView = rvView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so a null parent works when attachToParent is false, while
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_optional_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id being sought, so
    // the code after the block reports exactly that one. For example, a layout without the create
    // view leaves id at the create id, and the message names it.
    missingId: {
      id = R.id.classi;
      View classi = ViewBindings.findChildViewById(rootView, id);
      if (classi == null) {
        break missingId;
      }
      TitleOptionalClassifyBinding binding_classi = TitleOptionalClassifyBinding.bind(classi);

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      Commonactionbar3Binding binding_top = Commonactionbar3Binding.bind(top);

      return new ActivityOptionalGroupBinding((LinearLayout) rootView, binding_classi, create,
          rvView, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
