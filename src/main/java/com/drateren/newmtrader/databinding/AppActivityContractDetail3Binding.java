/*
 * Binds the app_activity_contract_detail3 layout, whose root is a FrameLayout, to many typed
 * fields: image buttons, text views, two relative action bars, a MagicIndicator and a ViewPager2.
 * inflate builds the tree and calls bind, which runs 27 lookups in a fixed order, takes llRootview
 * straight from the root, and builds the binding only if every lookup succeeds. On the first
 * failed lookup it stops and throws with that id's resource name. The constructor only stores
 * references, so every field is set once and kept for the life of the binding.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.drateren.newmtrader.R;

public final class AppActivityContractDetail3Binding implements ViewBinding {
  /**
   * The root returned by getRoot; llRootview refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTraditionBuyHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivFastorder;

  @NonNull
  public final ImageView ivFastorder1;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivSharedd;

  @NonNull
  public final LinearLayout llActionbar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Not found by a lookup; bind assigns the cast root here because ViewBindings.findChildViewById
   * searches only below the view it is given.
   */
  @NonNull
  public final FrameLayout llRootview;

  /**
   * The lookup result is assigned to MagicIndicator, so the element under R.id.magicIndicator must
   * be that class or a subclass, or a ClassCastException is thrown instead of the missing-view
   * exception.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlActionbar2;

  /**
   * Typed as ImageView, so the element found under R.id.rl_next must be an ImageView; the same
   * holds for rlPrev and R.id.rl_prev.
   */
  @NonNull
  public final ImageView rlNext;

  @NonNull
  public final ImageView rlPrev;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvEx2;

  @NonNull
  public final TextView tvEx3;

  @NonNull
  public final TextView tvKlineSwitch;

  /**
   * tvName and tvName2 are typed AppCompatTextView while the other text fields are plain TextView,
   * so their layout elements must match this narrower type.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvName2;

  @NonNull
  public final TextView tvTimeSwitch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores arguments, with no checks of its own; bind is the sole caller, and since ten
   * arguments share the ImageView type, a swap in bind's argument list would still compile and
   * silently wire the wrong view to a field.
   */
  private AppActivityContractDetail3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTraditionBuyHolder, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack2, @NonNull ImageView ivFastorder, @NonNull ImageView ivFastorder1,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull ImageView ivShare2, @NonNull ImageView ivSharedd, @NonNull LinearLayout llActionbar,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout llRootview,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlActionbar2,
      @NonNull ImageView rlNext, @NonNull ImageView rlPrev, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCode2, @NonNull TextView tvDelay, @NonNull TextView tvEx,
      @NonNull TextView tvEx2, @NonNull TextView tvEx3, @NonNull TextView tvKlineSwitch,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvName2,
      @NonNull TextView tvTimeSwitch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTraditionBuyHolder = flTraditionBuyHolder;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivFastorder = ivFastorder;
    this.ivFastorder1 = ivFastorder1;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivSharedd = ivSharedd;
    this.llActionbar = llActionbar;
    this.llContainer = llContainer;
    this.llRootview = llRootview;
    this.magicIndicator = magicIndicator;
    this.rlActionbar2 = rlActionbar2;
    this.rlNext = rlNext;
    this.rlPrev = rlPrev;
    this.rlTitle = rlTitle;
    this.tvCode2 = tvCode2;
    this.tvDelay = tvDelay;
    this.tvEx = tvEx;
    this.tvEx2 = tvEx2;
    this.tvEx3 = tvEx3;
    this.tvKlineSwitch = tvKlineSwitch;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTimeSwitch = tvTimeSwitch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityContractDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent contributes only layout parameters; when
   * attachToParent is true the parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static AppActivityContractDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_contract_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityContractDetail3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twenty-seven lookups follow, each setting id first; if, for example, tvDelay is the first
    // absent view, every earlier lookup has succeeded and id is R.id.tv_delay when the block is
    // left.
    missingId: {
      id = R.id.flTraditionBuyHolder;
      FrameLayout flTraditionBuyHolder = ViewBindings.findChildViewById(rootView, id);
      if (flTraditionBuyHolder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_fastorder;
      ImageView ivFastorder = ViewBindings.findChildViewById(rootView, id);
      if (ivFastorder == null) {
        break missingId;
      }

      id = R.id.iv_fastorder1;
      ImageView ivFastorder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFastorder1 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.iv_sharedd;
      ImageView ivSharedd = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedd == null) {
        break missingId;
      }

      id = R.id.ll_actionbar;
      LinearLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is known non-null from the parameter, so only the cast can fail here, with
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout llRootview = (FrameLayout) rootView;

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_actionbar2;
      RelativeLayout rlActionbar2 = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar2 == null) {
        break missingId;
      }

      id = R.id.rl_next;
      ImageView rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_prev;
      ImageView rlPrev = ViewBindings.findChildViewById(rootView, id);
      if (rlPrev == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_ex;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tv_ex2;
      TextView tvEx2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEx2 == null) {
        break missingId;
      }

      id = R.id.tv_ex3;
      TextView tvEx3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEx3 == null) {
        break missingId;
      }

      id = R.id.tv_kline_switch;
      TextView tvKlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      AppCompatTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_time_switch;
      TextView tvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSwitch == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 27 ids were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, with the cast root passed
      // both as rootView and as llRootview.
      return new AppActivityContractDetail3Binding((FrameLayout) rootView, flTraditionBuyHolder,
          ivBack, ivBack2, ivFastorder, ivFastorder1, ivRefresh, ivSearch, ivShare, ivShare2,
          ivSharedd, llActionbar, llContainer, llRootview, magicIndicator, rlActionbar2, rlNext,
          rlPrev, rlTitle, tvCode2, tvDelay, tvEx, tvEx2, tvEx3, tvKlineSwitch, tvName, tvName2,
          tvTimeSwitch, viewPager);
    }
    // The message holds only the first missing id in lookup order, so fixing one missing view may
    // expose the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
