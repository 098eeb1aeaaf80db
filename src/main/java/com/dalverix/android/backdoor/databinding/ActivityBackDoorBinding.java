/*
 * Holds typed references to the memory value text, the tab layout and the non-scrolling view pager
 * of activity_back_door. bind looks up each required child by id and throws a NullPointerException
 * naming the first one it cannot find. Both inflate overloads end in bind.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;

public final class ActivityBackDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backDoorMemoryValue;

  @NonNull
  public final TabLayout backDoorTlInfoType;

  @NonNull
  public final NoScrollViewPager backDoorVpMarkets;

  private ActivityBackDoorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backDoorMemoryValue, @NonNull TabLayout backDoorTlInfoType,
      @NonNull NoScrollViewPager backDoorVpMarkets) {
    this.rootView = rootView;
    this.backDoorMemoryValue = backDoorMemoryValue;
    this.backDoorTlInfoType = backDoorTlInfoType;
    this.backDoorVpMarkets = backDoorVpMarkets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand, so the returned root is the inflated
   * view itself. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_back_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDoorBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break out of the labelled block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.back_door_memory_value;
      TextView backDoorMemoryValue = ViewBindings.findChildViewById(rootView, id);
      if (backDoorMemoryValue == null) {
        break missingId;
      }

      id = R.id.back_door_tl_info_type;
      TabLayout backDoorTlInfoType = ViewBindings.findChildViewById(rootView, id);
      if (backDoorTlInfoType == null) {
        break missingId;
      }

      id = R.id.back_door_vp_markets;
      NoScrollViewPager backDoorVpMarkets = ViewBindings.findChildViewById(rootView, id);
      if (backDoorVpMarkets == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityBackDoorBinding((LinearLayout) rootView, backDoorMemoryValue,
          backDoorTlInfoType, backDoorVpMarkets);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
