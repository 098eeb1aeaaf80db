/*
 * Holds typed references to the views of the activity_zijin_visible layout: a LinearLayout root,
 * nine included horizontal line layouts wrapped in LineHBinding, eight SwitchButtons and eight
 * TextViews. A caller gets an instance from inflate, which builds the view tree and hands it to
 * bind, or from bind directly on a tree it already has. bind resolves every reference once, in a
 * fixed order. It either returns a fully populated instance or throws, naming the first ID it
 * could not find, so no public field is null after construction.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivityZijinVisibleBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and llZijin refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each lineN field is a nested binding over an included layout, built by LineHBinding.bind from
   * the view found under R.id.lineN, rather than the raw view itself.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineHBinding line3;

  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  @NonNull
  public final LineHBinding line6;

  @NonNull
  public final LineHBinding line7;

  @NonNull
  public final LineHBinding line8;

  @NonNull
  public final LineHBinding line9;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same LinearLayout
   * as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llZijin;

  /**
   * Switches sbZijin1 to sbZijin8 map to R.id.sb_zijin_1 to sb_zijin_8, and the numeric suffix in
   * each field name matches the suffix in its ID.
   */
  @NonNull
  public final SwitchButton sbZijin1;

  @NonNull
  public final SwitchButton sbZijin2;

  @NonNull
  public final SwitchButton sbZijin3;

  @NonNull
  public final SwitchButton sbZijin4;

  @NonNull
  public final SwitchButton sbZijin5;

  @NonNull
  public final SwitchButton sbZijin6;

  @NonNull
  public final SwitchButton sbZijin7;

  @NonNull
  public final SwitchButton sbZijin8;

  /**
   * Text views tvZijin1 to tvZijin8 likewise map to R.id.tv_zijin_1 to tv_zijin_8.
   */
  @NonNull
  public final TextView tvZijin1;

  @NonNull
  public final TextView tvZijin2;

  @NonNull
  public final TextView tvZijin3;

  @NonNull
  public final TextView tvZijin4;

  @NonNull
  public final TextView tvZijin5;

  @NonNull
  public final TextView tvZijin6;

  @NonNull
  public final TextView tvZijin7;

  @NonNull
  public final TextView tvZijin8;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityZijinVisibleBinding(@NonNull LinearLayout rootView, @NonNull LineHBinding line1,
      @NonNull LineHBinding line2, @NonNull LineHBinding line3, @NonNull LineHBinding line4,
      @NonNull LineHBinding line5, @NonNull LineHBinding line6, @NonNull LineHBinding line7,
      @NonNull LineHBinding line8, @NonNull LineHBinding line9, @NonNull LinearLayout llZijin,
      @NonNull SwitchButton sbZijin1, @NonNull SwitchButton sbZijin2, @NonNull SwitchButton sbZijin3,
      @NonNull SwitchButton sbZijin4, @NonNull SwitchButton sbZijin5, @NonNull SwitchButton sbZijin6,
      @NonNull SwitchButton sbZijin7, @NonNull SwitchButton sbZijin8, @NonNull TextView tvZijin1,
      @NonNull TextView tvZijin2, @NonNull TextView tvZijin3, @NonNull TextView tvZijin4,
      @NonNull TextView tvZijin5, @NonNull TextView tvZijin6, @NonNull TextView tvZijin7,
      @NonNull TextView tvZijin8) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.llZijin = llZijin;
    this.sbZijin1 = sbZijin1;
    this.sbZijin2 = sbZijin2;
    this.sbZijin3 = sbZijin3;
    this.sbZijin4 = sbZijin4;
    this.sbZijin5 = sbZijin5;
    this.sbZijin6 = sbZijin6;
    this.sbZijin7 = sbZijin7;
    this.sbZijin8 = sbZijin8;
    this.tvZijin1 = tvZijin1;
    this.tvZijin2 = tvZijin2;
    this.tvZijin3 = tvZijin3;
    this.tvZijin4 = tvZijin4;
    this.tvZijin5 = tvZijin5;
    this.tvZijin6 = tvZijin6;
    this.tvZijin7 = tvZijin7;
    this.tvZijin8 = tvZijin8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityZijinVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZijinVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching is requested. The parent is still
    // passed so that the root's layout params are generated from it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_zijin_visible, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree, and a layout that lacks any required ID fails here with a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityZijinVisibleBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched for, so when the block is left by break it
    // names the view that was not found.
    int id;
    // The labeled block is the single failure exit. Each lookup that returns null breaks out,
    // skipping the return, and control falls to the throw after the block.
    missingId: {
      id = R.id.line1;
      View line1;
      // findChildViewById searches below rootView for the ID and returns null when it is absent.
      // The nine line lookups come first, in order line1 to line9.
      line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the next lookup, so LineHBinding.bind runs
      // for line1 even if a later ID turns out to be missing.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2;
      line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.line3;
      View line3;
      line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineHBinding binding_line3 = LineHBinding.bind(line3);

      id = R.id.line4;
      View line4;
      line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      id = R.id.line5;
      View line5;
      line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      id = R.id.line6;
      View line6;
      line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LineHBinding binding_line6 = LineHBinding.bind(line6);

      id = R.id.line7;
      View line7;
      line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }
      LineHBinding binding_line7 = LineHBinding.bind(line7);

      id = R.id.line8;
      View line8;
      line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }
      LineHBinding binding_line8 = LineHBinding.bind(line8);

      id = R.id.line9;
      View line9;
      line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }
      LineHBinding binding_line9 = LineHBinding.bind(line9);

      // Casts the root itself. If the root is not a LinearLayout this throws ClassCastException
      // instead of the missing-ID NullPointerException, after the line lookups but before any
      // switch lookup.
      LinearLayout llZijin = (LinearLayout) rootView;

      id = R.id.sb_zijin_1;
      // The generic return type of findChildViewById is inferred from the declared variable type,
      // so a view with this ID that is not a SwitchButton fails with ClassCastException at this
      // assignment.
      SwitchButton sbZijin1 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin1 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_2;
      SwitchButton sbZijin2 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin2 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_3;
      SwitchButton sbZijin3 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin3 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_4;
      SwitchButton sbZijin4 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin4 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_5;
      SwitchButton sbZijin5 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin5 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_6;
      SwitchButton sbZijin6 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin6 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_7;
      SwitchButton sbZijin7 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin7 == null) {
        break missingId;
      }

      id = R.id.sb_zijin_8;
      SwitchButton sbZijin8 = ViewBindings.findChildViewById(rootView, id);
      if (sbZijin8 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_1;
      TextView tvZijin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin1 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_2;
      TextView tvZijin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin2 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_3;
      TextView tvZijin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin3 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_4;
      TextView tvZijin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin4 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_5;
      TextView tvZijin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin5 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_6;
      TextView tvZijin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin6 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_7;
      TextView tvZijin7 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin7 == null) {
        break missingId;
      }

      id = R.id.tv_zijin_8;
      TextView tvZijin8 = ViewBindings.findChildViewById(rootView, id);
      if (tvZijin8 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. Arguments must follow the constructor's
      // parameter order, because the nine LineHBinding, eight SwitchButton and eight TextView
      // parameters each share a type, so a swap would still compile.
      return new ActivityZijinVisibleBinding((LinearLayout) rootView, binding_line1, binding_line2,
          binding_line3, binding_line4, binding_line5, binding_line6, binding_line7, binding_line8,
          binding_line9, llZijin, sbZijin1, sbZijin2, sbZijin3, sbZijin4, sbZijin5, sbZijin6,
          sbZijin7, sbZijin8, tvZijin1, tvZijin2, tvZijin3, tvZijin4, tvZijin5, tvZijin6, tvZijin7,
          tvZijin8);
    }
    // Turns the numeric ID into its full package:type/entry resource name. For example, if
    // tv_zijin_3 were absent, the exception text would end in ":id/tv_zijin_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
