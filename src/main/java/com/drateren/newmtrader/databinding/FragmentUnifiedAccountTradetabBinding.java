/*
 * Binds the sixteen views of the tradetab layout to typed, final fields on a LinearLayout root.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind searches the root's descendants for each id in a fixed order; only unified_line1 is wrapped
 * in a LineHBinding, while view_gap is kept as a plain View. If any search returns null, bind
 * stops there and throws a NullPointerException naming that resource. An instance is therefore
 * built only when all fifteen child views are present.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class FragmentUnifiedAccountTradetabBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout rather than a RelativeLayout as in
   * the other trade bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id framelayout; any FrameLayout or subclass found there satisfies the field type.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout llBottomtab;

  @NonNull
  public final LinearLayout llQuanyi;

  @NonNull
  public final LinearLayout llRefreshparent;

  /**
   * Typed as the SmartRefreshLayout from the com.scwang refresh library, so the view with id
   * smartrefreshlayout must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Typed as AppCompatTextView, unlike most text fields here; a view under tv_canuse that is only
   * a plain TextView fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCanuse;

  @NonNull
  public final TextView tvCanuseTitle;

  @NonNull
  public final TextView tvKeyongUnit;

  @NonNull
  public final TextView tvOrdertypePoint;

  @NonNull
  public final TextView tvOrdertypeTrad;

  /**
   * Also typed as AppCompatTextView, so the same type rule as for tv_canuse applies to tv_quanyi.
   */
  @NonNull
  public final AppCompatTextView tvQuanyi;

  @NonNull
  public final TextView tvQuanyiText;

  @NonNull
  public final TextView tvQuanyiUnit;

  /**
   * Binding of the included line, not the raw view; bind builds it with LineHBinding.bind once the
   * view is found.
   */
  @NonNull
  public final LineHBinding unifiedLine1;

  /**
   * Kept as a plain View with no wrapping, so any view type with id view_gap satisfies it.
   */
  @NonNull
  public final View viewGap;

  private FragmentUnifiedAccountTradetabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout llBottomtab,
      @NonNull LinearLayout llQuanyi, @NonNull LinearLayout llRefreshparent,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull AppCompatTextView tvCanuse,
      @NonNull TextView tvCanuseTitle, @NonNull TextView tvKeyongUnit,
      @NonNull TextView tvOrdertypePoint, @NonNull TextView tvOrdertypeTrad,
      @NonNull AppCompatTextView tvQuanyi, @NonNull TextView tvQuanyiText,
      @NonNull TextView tvQuanyiUnit, @NonNull LineHBinding unifiedLine1, @NonNull View viewGap) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.llBottomtab = llBottomtab;
    this.llQuanyi = llQuanyi;
    this.llRefreshparent = llRefreshparent;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvCanuse = tvCanuse;
    this.tvCanuseTitle = tvCanuseTitle;
    this.tvKeyongUnit = tvKeyongUnit;
    this.tvOrdertypePoint = tvOrdertypePoint;
    this.tvOrdertypeTrad = tvOrdertypeTrad;
    this.tvQuanyi = tvQuanyi;
    this.tvQuanyiText = tvQuanyiText;
    this.tvQuanyiUnit = tvQuanyiUnit;
    this.unifiedLine1 = unifiedLine1;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedAccountTradetabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedAccountTradetabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_unified_account_tradetab, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedAccountTradetabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each of the fifteen searches, so a break from any of them leaves id
    // naming the view that was not found; e.g. if every view up to tv_keyong_unit exists but
    // tv_ordertype_point does not, the message names tv_ordertype_point and later ids are never
    // searched.
    missingId: {
      id = R.id.framelayout;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of another class under that id throws ClassCastException instead of
      // breaking out.
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.ll_bottomtab;
      LinearLayout llBottomtab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomtab == null) {
        break missingId;
      }

      id = R.id.ll_quanyi;
      LinearLayout llQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (llQuanyi == null) {
        break missingId;
      }

      id = R.id.ll_refreshparent;
      LinearLayout llRefreshparent = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshparent == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_canuse;
      // This assignment needs an AppCompatTextView; a plain TextView under tv_canuse throws
      // ClassCastException here instead of reaching the error path below.
      AppCompatTextView tvCanuse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuse == null) {
        break missingId;
      }

      id = R.id.tv_canuse_title;
      TextView tvCanuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuseTitle == null) {
        break missingId;
      }

      id = R.id.tv_keyong_unit;
      TextView tvKeyongUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyongUnit == null) {
        break missingId;
      }

      id = R.id.tv_ordertype_point;
      TextView tvOrdertypePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdertypePoint == null) {
        break missingId;
      }

      id = R.id.tv_ordertype_trad;
      TextView tvOrdertypeTrad = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdertypeTrad == null) {
        break missingId;
      }

      id = R.id.tv_quanyi;
      AppCompatTextView tvQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyi == null) {
        break missingId;
      }

      id = R.id.tv_quanyi_text;
      TextView tvQuanyiText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyiText == null) {
        break missingId;
      }

      id = R.id.tv_quanyi_unit;
      TextView tvQuanyiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyiUnit == null) {
        break missingId;
      }

      id = R.id.unified_line1;
      View unifiedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (unifiedLine1 == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LineHBinding.bind never gets null from this method.
      LineHBinding binding_unifiedLine1 = LineHBinding.bind(unifiedLine1);

      id = R.id.view_gap;
      // view_gap is searched last, so it is reported only when every earlier view exists.
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fifteen lookups succeed; a root of another
      // type then fails with ClassCastException.
      return new FragmentUnifiedAccountTradetabBinding((LinearLayout) rootView, framelayout,
          llBottomtab, llQuanyi, llRefreshparent, smartrefreshlayout, tvCanuse, tvCanuseTitle,
          tvKeyongUnit, tvOrdertypePoint, tvOrdertypeTrad, tvQuanyi, tvQuanyiText, tvQuanyiUnit,
          binding_unifiedLine1, viewGap);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
