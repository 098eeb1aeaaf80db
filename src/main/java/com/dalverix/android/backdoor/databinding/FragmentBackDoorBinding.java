/*
 * Binds the five named children of the fragment_back_door layout, including a RecyclerView and a
 * LinearLayout, to typed final fields under a RelativeLayout root. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, then hand it to bind. bind checks the
 * IDs one by one and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always holds five non-null views.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;

public final class FragmentBackDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentBackDoorBottomBtn;

  @NonNull
  public final TextView fragmentBackDoorIp;

  @NonNull
  public final LinearLayout fragmentBackDoorIproom;

  @NonNull
  public final RecyclerView fragmentBackDoorRecycle;

  @NonNull
  public final TextView fragmentBackDoorReset;

  /**
   * Private: only bind creates instances, after it has found each view.
   */
  private FragmentBackDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentBackDoorBottomBtn, @NonNull TextView fragmentBackDoorIp,
      @NonNull LinearLayout fragmentBackDoorIproom,
      @NonNull RecyclerView fragmentBackDoorRecycle, @NonNull TextView fragmentBackDoorReset) {
    this.rootView = rootView;
    this.fragmentBackDoorBottomBtn = fragmentBackDoorBottomBtn;
    this.fragmentBackDoorIp = fragmentBackDoorIp;
    this.fragmentBackDoorIproom = fragmentBackDoorIproom;
    this.fragmentBackDoorRecycle = fragmentBackDoorRecycle;
    this.fragmentBackDoorReset = fragmentBackDoorReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own RelativeLayout and
    // not the parent; the view is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_back_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, and the code after the
    // block uses it for the error message.
    missingId: {
      id = R.id.fragment_back_door_bottom_btn;
      TextView fragmentBackDoorBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackDoorBottomBtn == null) {
        break missingId;
      }

      id = R.id.fragment_back_door_ip;
      TextView fragmentBackDoorIp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackDoorIp == null) {
        break missingId;
      }

      id = R.id.fragment_back_door_iproom;
      LinearLayout fragmentBackDoorIproom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackDoorIproom == null) {
        break missingId;
      }

      id = R.id.fragment_back_door_recycle;
      RecyclerView fragmentBackDoorRecycle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackDoorRecycle == null) {
        break missingId;
      }

      id = R.id.fragment_back_door_reset;
      TextView fragmentBackDoorReset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackDoorReset == null) {
        break missingId;
      }

      // The root cast needs the view given to bind to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentBackDoorBinding((RelativeLayout) rootView, fragmentBackDoorBottomBtn,
          fragmentBackDoorIp, fragmentBackDoorIproom, fragmentBackDoorRecycle,
          fragmentBackDoorReset);
    }
    // Converts the ID to its full resource name so the message names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
