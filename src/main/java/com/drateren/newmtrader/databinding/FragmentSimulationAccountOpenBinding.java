/*
 * Binds the fragment_simulation_account_open layout, a FrameLayout root with seven required
 * children: two ImageViews, three LinearLayouts and two TextViews. Both inflate overloads build
 * the tree and hand it to bind. bind looks up the ids one by one and constructs the binding only
 * after all seven are found. The fields are final and set once, so the binding refers to a single
 * view tree for its whole life.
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

import com.drateren.newmtrader.R;

public final class FragmentSimulationAccountOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFetchPwd;

  @NonNull
  public final ImageView ivSimulation;

  @NonNull
  public final LinearLayout llFetchPwd;

  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llSimulationTop;

  @NonNull
  public final TextView tvFetchPwd;

  @NonNull
  public final TextView tvSimulation;

  /**
   * Private; bind is its only caller and passes views already checked non-null, in the same order
   * as these parameters.
   */
  private FragmentSimulationAccountOpenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFetchPwd, @NonNull ImageView ivSimulation,
      @NonNull LinearLayout llFetchPwd, @NonNull LinearLayout llSimulation,
      @NonNull LinearLayout llSimulationTop, @NonNull TextView tvFetchPwd,
      @NonNull TextView tvSimulation) {
    this.rootView = rootView;
    this.ivFetchPwd = ivFetchPwd;
    this.ivSimulation = ivSimulation;
    this.llFetchPwd = llFetchPwd;
    this.llSimulation = llSimulation;
    this.llSimulationTop = llSimulationTop;
    this.tvFetchPwd = tvFetchPwd;
    this.tvSimulation = tvSimulation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulationAccountOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation while attachToRoot stays false; passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentSimulationAccountOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simulation_account_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulationAccountOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, and the first absent id ends the search. For example, if
    // ll_simulation is missing, iv_fetch_pwd, iv_simulation and ll_fetch_pwd have already been
    // found, id holds R.id.ll_simulation, and the last three ids are never looked up.
    missingId: {
      id = R.id.iv_fetch_pwd;
      ImageView ivFetchPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchPwd == null) {
        break missingId;
      }

      id = R.id.iv_simulation;
      ImageView ivSimulation = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulation == null) {
        break missingId;
      }

      id = R.id.ll_fetch_pwd;
      LinearLayout llFetchPwd = ViewBindings.findChildViewById(rootView, id);
      if (llFetchPwd == null) {
        break missingId;
      }

      id = R.id.ll_simulation;
      LinearLayout llSimulation = ViewBindings.findChildViewById(rootView, id);
      if (llSimulation == null) {
        break missingId;
      }

      id = R.id.ll_simulation_top;
      LinearLayout llSimulationTop = ViewBindings.findChildViewById(rootView, id);
      if (llSimulationTop == null) {
        break missingId;
      }

      id = R.id.tv_fetch_pwd;
      TextView tvFetchPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchPwd == null) {
        break missingId;
      }

      id = R.id.tv_simulation;
      TextView tvSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as the two TextViews, would still compile but would bind the wrong views.
      return new FragmentSimulationAccountOpenBinding((FrameLayout) rootView, ivFetchPwd, ivSimulation,
          llFetchPwd, llSimulation, llSimulationTop, tvFetchPwd, tvSimulation);
    }
    // getResourceName gives the full resource name of the id that broke out of the block, and that
    // name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
