/*
 * Wraps an inflated item_pankou_time_chart layout in an object whose public final fields point at
 * its named child views, so callers read views through fields instead of repeated id lookups.
 * Callers either use an inflate method, which inflates the layout and hands the root to bind, or
 * call bind on a root they already hold. bind resolves every required id in a fixed order and
 * builds the binding only when all are found. The first absent id ends the search with a
 * NullPointerException naming that id. Two fields hold nested bindings built from included
 * children, and one field is the root itself.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.view.ChengJiaoMingXiRecyclerView;

public final class ItemPankouTimeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivLandscapeTime;

  /**
   * Holds a LineVBinding made from the child with id kline_line1, not the raw view.
   */
  @NonNull
  public final LineVBinding klineLine1;

  @NonNull
  public final LineHBinding lineMarket;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up a child, so
   * this field and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llContractDetaiDelayTip;

  @NonNull
  public final LinearLayout llFlowing;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Nested binding produced by ItemPankouTimeChartKLineRightBinding.bind on the llTimeLineRight
   * child, so that class's own fields reach the views inside it.
   */
  @NonNull
  public final ItemPankouTimeChartKLineRightBinding llTimeLineRight;

  @NonNull
  public final LinearLayout llTimeViewHolder;

  @NonNull
  public final View pankouLine4;

  @NonNull
  public final ChengJiaoMingXiRecyclerView rvContractDetai;

  @NonNull
  public final TimesView timeView;

  @NonNull
  public final TextView tvDetails;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private ItemPankouTimeChartBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTime,
      @NonNull ImageView ivLandscapeTime, @NonNull LineVBinding klineLine1,
      @NonNull LineHBinding lineMarket, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llContractDetaiDelayTip, @NonNull LinearLayout llFlowing,
      @NonNull LinearLayout llTime, @NonNull ItemPankouTimeChartKLineRightBinding llTimeLineRight,
      @NonNull LinearLayout llTimeViewHolder, @NonNull View pankouLine4,
      @NonNull ChengJiaoMingXiRecyclerView rvContractDetai, @NonNull TimesView timeView,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivLandscapeTime = ivLandscapeTime;
    this.klineLine1 = klineLine1;
    this.lineMarket = lineMarket;
    this.linearLayout2 = linearLayout2;
    this.llContractDetaiDelayTip = llContractDetaiDelayTip;
    this.llFlowing = llFlowing;
    this.llTime = llTime;
    this.llTimeLineRight = llTimeLineRight;
    this.llTimeViewHolder = llTimeViewHolder;
    this.pankouLine4 = pankouLine4;
    this.rvContractDetai = rvContractDetai;
    this.timeView = timeView;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. A given parent still
    // supplies layout params, and bind receives the inflated root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_pankou_time_chart, parent, false);
    // With attachToParent true the parent must be non-null, or addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouTimeChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block, and id still holds the id that was not
    // found, which the error message below uses.
    missingId: {
      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_landscape_time;
      ImageView ivLandscapeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeTime == null) {
        break missingId;
      }

      id = R.id.kline_line1;
      // Fetched as a plain View because only the LineVBinding built from it is kept.
      View klineLine1 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine1 == null) {
        break missingId;
      }
      LineVBinding binding_klineLine1 = LineVBinding.bind(klineLine1);

      id = R.id.line_market;
      View lineMarket = ViewBindings.findChildViewById(rootView, id);
      if (lineMarket == null) {
        break missingId;
      }
      LineHBinding binding_lineMarket = LineHBinding.bind(lineMarket);

      // The root becomes linearLayout2 directly, so it never reaches the missing-id path. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.ll_contract_detai_delay_tip;
      LinearLayout llContractDetaiDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (llContractDetaiDelayTip == null) {
        break missingId;
      }

      id = R.id.ll_flowing;
      LinearLayout llFlowing = ViewBindings.findChildViewById(rootView, id);
      if (llFlowing == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTimeLineRight;
      View llTimeLineRight = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLineRight == null) {
        break missingId;
      }
      // Building the nested binding runs its own bind, so a child missing inside the
      // llTimeLineRight layout throws from there, naming that inner id, before the remaining
      // lookups here run.
      ItemPankouTimeChartKLineRightBinding binding_llTimeLineRight = ItemPankouTimeChartKLineRightBinding.bind(llTimeLineRight);

      id = R.id.llTimeViewHolder;
      LinearLayout llTimeViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTimeViewHolder == null) {
        break missingId;
      }

      id = R.id.pankou_line4;
      View pankouLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine4 == null) {
        break missingId;
      }

      id = R.id.rv_contract_detai;
      ChengJiaoMingXiRecyclerView rvContractDetai = ViewBindings.findChildViewById(rootView, id);
      if (rvContractDetai == null) {
        break missingId;
      }

      id = R.id.time_view;
      TimesView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast again for rootView, so
      // rootView and linearLayout2 are the same object.
      return new ItemPankouTimeChartBinding((LinearLayout) rootView, flTime, ivLandscapeTime,
          binding_klineLine1, binding_lineMarket, linearLayout2, llContractDetaiDelayTip, llFlowing,
          llTime, binding_llTimeLineRight, llTimeViewHolder, pankouLine4, rvContractDetai,
          timeView, tvDetails);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message. For
    // example, a missing tv_details gives a name ending in id/tv_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
