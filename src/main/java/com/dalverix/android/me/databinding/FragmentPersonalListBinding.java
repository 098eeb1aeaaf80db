/*
 * Binds the views of the fragment_personal_list layout to typed fields so callers reach them
 * without their own id lookups. Either inflate overload loads the layout and passes its root to
 * bind, which looks up seven required children by id and builds the binding through the private
 * constructor. bind can also be called directly on a view inflated elsewhere. A binding is not
 * changed after construction, and getRoot hands back the RelativeLayout that holds every bound
 * view. Any absent id makes bind throw instead of returning a partly filled binding.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.me.R;

public final class FragmentPersonalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentPersonalListIvDarkly;

  @NonNull
  public final ImageView fragmentPersonalListIvNews;

  @NonNull
  public final ImageView fragmentPersonalListIvNewsCount;

  @NonNull
  public final ImageView fragmentPersonalListIvSet;

  @NonNull
  public final ImageView fragmentPersonalListIvVoice;

  @NonNull
  public final LinearLayoutCompat fragmentPersonalListLlTop;

  @NonNull
  public final RecyclerView fragmentPersonalListRecycle;

  /**
   * Private, so instances come only from bind, which has already found every argument before it
   * gets here.
   */
  private FragmentPersonalListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentPersonalListIvDarkly, @NonNull ImageView fragmentPersonalListIvNews,
      @NonNull ImageView fragmentPersonalListIvNewsCount, @NonNull ImageView fragmentPersonalListIvSet,
      @NonNull ImageView fragmentPersonalListIvVoice,
      @NonNull LinearLayoutCompat fragmentPersonalListLlTop,
      @NonNull RecyclerView fragmentPersonalListRecycle) {
    this.rootView = rootView;
    this.fragmentPersonalListIvDarkly = fragmentPersonalListIvDarkly;
    this.fragmentPersonalListIvNews = fragmentPersonalListIvNews;
    this.fragmentPersonalListIvNewsCount = fragmentPersonalListIvNewsCount;
    this.fragmentPersonalListIvSet = fragmentPersonalListIvSet;
    this.fragmentPersonalListIvVoice = fragmentPersonalListIvVoice;
    this.fragmentPersonalListLlTop = fragmentPersonalListLlTop;
    this.fragmentPersonalListRecycle = fragmentPersonalListRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false lets the inflater build layout params for the
    // root from parent without adding it, and the adding is then done by hand. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // Lookups run in the order of the fields. For example, if iv_darkly and iv_news are found but
    // iv_news_count is not, id still holds fragment_personal_list_iv_news_count when the break
    // leaves, and the last four views are never searched.
    missingId: {
      id = R.id.fragment_personal_list_iv_darkly;
      ImageView fragmentPersonalListIvDarkly = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListIvDarkly == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_iv_news;
      ImageView fragmentPersonalListIvNews = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListIvNews == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_iv_news_count;
      ImageView fragmentPersonalListIvNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListIvNewsCount == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_iv_set;
      ImageView fragmentPersonalListIvSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListIvSet == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_iv_voice;
      ImageView fragmentPersonalListIvVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListIvVoice == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_ll_top;
      LinearLayoutCompat fragmentPersonalListLlTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListLlTop == null) {
        break missingId;
      }

      id = R.id.fragment_personal_list_recycle;
      RecyclerView fragmentPersonalListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonalListRecycle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type given to bind
      // fails here with a ClassCastException.
      return new FragmentPersonalListBinding((RelativeLayout) rootView,
          fragmentPersonalListIvDarkly, fragmentPersonalListIvNews, fragmentPersonalListIvNewsCount,
          fragmentPersonalListIvSet, fragmentPersonalListIvVoice, fragmentPersonalListLlTop,
          fragmentPersonalListRecycle);
    }
    // Reached only after a break; turns the int id into its full resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
