/*
 * Binds the activity_turbine2 layout to one object holding the root LinearLayout and thirty-four
 * required views. These are image views, linear layouts, a MarketListView, a SmartRefreshLayout,
 * text views, five line views and a background view. inflate builds the tree; bind looks each view
 * up by ID in a fixed order and builds the object only when all are present. Four of the five line
 * views are passed through LineHBinding.bind or LineVBinding.bind and stored as those bindings,
 * while the second line view and the background stay plain Views. The first ID that cannot be
 * found is turned into its resource name and thrown in a NullPointerException.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.MarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityTurbine2Binding implements ViewBinding {
    /**
     * Root of the inflated layout and the value returned by getRoot. Every other field holds a
     * view found beneath it, or a binding made from one.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivSearch;

    public final ImageView ivTurbinedate;

    public final ImageView ivTurbinepublisher;

    public final ImageView ivTurbinetype;

    public final LinearLayout llContent;

    public final LinearLayout llInfoMarket;

    public final LinearLayout llSelectparent;

    public final LinearLayout llTurbine2Title;

    public final LinearLayout llTurbinedate;

    public final LinearLayout llTurbinepubilsher;

    public final LinearLayout llTurbinetype;

    /**
     * Declared as MarketListView, so bind's cast throws ClassCastException if the view with ID
     * marketListView is of another class. That is a different failure from the missing-view
     * exception.
     */
    public final MarketListView marketListView;

    public final SmartRefreshLayout smartrefreshlayout;

    public final TextView tvKaipanTitle;

    /**
     * tvMaxprice, tvMinprice, tvNewprice, tvOldprice and tvOpenprice are the only text fields
     * declared as AppCompatTextView; every other text field is a TextView.
     */
    public final AppCompatTextView tvMaxprice;

    public final AppCompatTextView tvMinprice;

    public final AppCompatTextView tvNewprice;

    public final AppCompatTextView tvOldprice;

    public final AppCompatTextView tvOpenprice;

    public final TextView tvQianshouTitle;

    public final TextView tvTitle;

    public final TextView tvTurbinedate;

    public final TextView tvTurbinepublisher;

    public final TextView tvTurbinetype;

    public final TextView tvZuidiTitle;

    public final TextView tvZuigaoTitle;

    public final TextView tvZuixinTitle;

    public final LineHBinding vTurbine2Line1;

    /**
     * Stored exactly as the lookup returned it, with no cast and no binding step, so a view of any
     * class under ID v_turbine2_line2 is accepted. The same holds for viewBg.
     */
    public final View vTurbine2Line2;

    public final LineVBinding vTurbine2Line3;

    public final LineVBinding vTurbine2Line4;

    public final LineHBinding vTurbine2Line5;

    public final View viewBg;

    /**
     * Private, and called only from bind after all thirty-four lookups and the four line bindings
     * have succeeded, so no field is ever null.
     */
    private ActivityTurbine2Binding(LinearLayout rootView, ImageView ivBack, ImageView ivSearch, ImageView ivTurbinedate, ImageView ivTurbinepublisher, ImageView ivTurbinetype, LinearLayout llContent, LinearLayout llInfoMarket, LinearLayout llSelectparent, LinearLayout llTurbine2Title, LinearLayout llTurbinedate, LinearLayout llTurbinepubilsher, LinearLayout llTurbinetype, MarketListView marketListView, SmartRefreshLayout smartrefreshlayout, TextView tvKaipanTitle, AppCompatTextView tvMaxprice, AppCompatTextView tvMinprice, AppCompatTextView tvNewprice, AppCompatTextView tvOldprice, AppCompatTextView tvOpenprice, TextView tvQianshouTitle, TextView tvTitle, TextView tvTurbinedate, TextView tvTurbinepublisher, TextView tvTurbinetype, TextView tvZuidiTitle, TextView tvZuigaoTitle, TextView tvZuixinTitle, LineHBinding vTurbine2Line1, View vTurbine2Line2, LineVBinding vTurbine2Line3, LineVBinding vTurbine2Line4, LineHBinding vTurbine2Line5, View viewBg) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivTurbinedate = ivTurbinedate;
        this.ivTurbinepublisher = ivTurbinepublisher;
        this.ivTurbinetype = ivTurbinetype;
        this.llContent = llContent;
        this.llInfoMarket = llInfoMarket;
        this.llSelectparent = llSelectparent;
        this.llTurbine2Title = llTurbine2Title;
        this.llTurbinedate = llTurbinedate;
        this.llTurbinepubilsher = llTurbinepubilsher;
        this.llTurbinetype = llTurbinetype;
        this.marketListView = marketListView;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tvKaipanTitle = tvKaipanTitle;
        this.tvMaxprice = tvMaxprice;
        this.tvMinprice = tvMinprice;
        this.tvNewprice = tvNewprice;
        this.tvOldprice = tvOldprice;
        this.tvOpenprice = tvOpenprice;
        this.tvQianshouTitle = tvQianshouTitle;
        this.tvTitle = tvTitle;
        this.tvTurbinedate = tvTurbinedate;
        this.tvTurbinepublisher = tvTurbinepublisher;
        this.tvTurbinetype = tvTurbinetype;
        this.tvZuidiTitle = tvZuidiTitle;
        this.tvZuigaoTitle = tvZuigaoTitle;
        this.tvZuixinTitle = tvZuixinTitle;
        this.vTurbine2Line1 = vTurbine2Line1;
        this.vTurbine2Line2 = vTurbine2Line2;
        this.vTurbine2Line3 = vTurbine2Line3;
        this.vTurbine2Line4 = vTurbine2Line4;
        this.vTurbine2Line5 = vTurbine2Line5;
        this.viewBg = viewBg;
    }

    /**
     * Returns the constructor's LinearLayout, declared as LinearLayout rather than View so callers
     * need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent layout params.
     */
    public static ActivityTurbine2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTurbine2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind expects,
        // instead of the parent. The parent is still passed so that its layout params are applied.
        View root = inflater.inflate(R.layout.activity_turbine2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityTurbine2Binding bind(View rootView) {
        // Holds the ID of the first view that could not be found. The throw at the end reads it,
        // so every path that reaches the throw sets it first.
        int viewId;
        // Lookups run in a fixed order, each nested inside the previous success: image views
        // first, then linear layouts, the list, the refresh layout, the text views, and last the
        // line and background views. Only the first miss is reported. For example, if both
        // iv_search and ll_content are absent, the message names iv_search and ll_content is never
        // looked up.
        ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            ImageView ivSearch = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_search);
            if (ivSearch != null) {
                ImageView ivTurbinedate = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_turbinedate);
                if (ivTurbinedate != null) {
                    ImageView ivTurbinepublisher = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_turbinepublisher);
                    if (ivTurbinepublisher != null) {
                        ImageView ivTurbinetype = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_turbinetype);
                        if (ivTurbinetype != null) {
                            // Linear layouts are searched only after all five image views are
                            // found. Each cast requires the found view to be a LinearLayout or a
                            // subclass of it.
                            LinearLayout llContent = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_content);
                            if (llContent != null) {
                                LinearLayout llInfoMarket = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_info_market);
                                if (llInfoMarket != null) {
                                    LinearLayout llSelectparent = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_selectparent);
                                    if (llSelectparent != null) {
                                        LinearLayout llTurbine2Title = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_turbine2_title);
                                        if (llTurbine2Title != null) {
                                            LinearLayout llTurbinedate = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_turbinedate);
                                            if (llTurbinedate != null) {
                                                LinearLayout llTurbinepubilsher = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_turbinepubilsher);
                                                if (llTurbinepubilsher != null) {
                                                    LinearLayout llTurbinetype = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_turbinetype);
                                                    if (llTurbinetype != null) {
                                                        // The view under this ID must be a MarketListView or
                                                        // a subclass of it. Any other class found here
                                                        // throws ClassCastException instead of the
                                                        // missing-view exception.
                                                        MarketListView marketListView = (MarketListView)ViewBindings.findChildViewById(rootView, R.id.marketListView);
                                                        if (marketListView != null) {
                                                            // The local is spelled smartRefreshLayout, while the
                                                            // ID, the constructor parameter and the field are
                                                            // all smartrefreshlayout; the value lands in the
                                                            // smartrefreshlayout field.
                                                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.smartrefreshlayout);
                                                            if (smartRefreshLayout != null) {
                                                                // Text views come after the refresh layout, and
                                                                // tv_kaipan_title is the first of them. A layout
                                                                // missing only text views therefore reports this ID
                                                                // before any price view.
                                                                TextView tvKaipanTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_kaipan_title);
                                                                if (tvKaipanTitle != null) {
                                                                    // The five price lookups cast to AppCompatTextView,
                                                                    // so a view of another class under these IDs throws
                                                                    // ClassCastException even though it was found.
                                                                    AppCompatTextView tvMaxprice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_maxprice);
                                                                    if (tvMaxprice != null) {
                                                                        AppCompatTextView tvMinprice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_minprice);
                                                                        if (tvMinprice != null) {
                                                                            AppCompatTextView tvNewprice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_newprice);
                                                                            if (tvNewprice != null) {
                                                                                AppCompatTextView tvOldprice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_oldprice);
                                                                                if (tvOldprice != null) {
                                                                                    AppCompatTextView tvOpenprice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_openprice);
                                                                                    if (tvOpenprice != null) {
                                                                                        TextView tvQianshouTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_qianshou_title);
                                                                                        if (tvQianshouTitle != null) {
                                                                                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                            if (tvTitle != null) {
                                                                                                // tv_turbinedate, iv_turbinedate and ll_turbinedate
                                                                                                // are separate IDs, each resolved on its own beneath
                                                                                                // rootView. Finding one says nothing about the
                                                                                                // others.
                                                                                                TextView tvTurbinedate = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_turbinedate);
                                                                                                if (tvTurbinedate != null) {
                                                                                                    TextView tvTurbinepublisher = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_turbinepublisher);
                                                                                                    if (tvTurbinepublisher != null) {
                                                                                                        TextView tvTurbinetype = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_turbinetype);
                                                                                                        if (tvTurbinetype != null) {
                                                                                                            TextView tvZuidiTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_zuidi_title);
                                                                                                            if (tvZuidiTitle != null) {
                                                                                                                TextView tvZuigaoTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_zuigao_title);
                                                                                                                if (tvZuigaoTitle != null) {
                                                                                                                    // This is the last text lookup. From here on the
                                                                                                                    // chain sets viewId before each lookup instead of in
                                                                                                                    // an else branch.
                                                                                                                    TextView tvZuixinTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_zuixin_title);
                                                                                                                    if (tvZuixinTitle != null) {
                                                                                                                        // Setting viewId before the lookup lets the nested
                                                                                                                        // ifs below go without else branches. When any of
                                                                                                                        // them fails, control leaves every enclosing block
                                                                                                                        // and reaches the throw with viewId already naming
                                                                                                                        // the view that was not found.
                                                                                                                        viewId = R.id.v_turbine2_line1;
                                                                                                                        View line1View = ViewBindings.findChildViewById(rootView, R.id.v_turbine2_line1);
                                                                                                                        if (line1View != null) {
                                                                                                                            // Only the binding returned by LineHBinding.bind is
                                                                                                                            // kept, not line1View. Any exception that bind
                                                                                                                            // raises propagates out of this method unchanged.
                                                                                                                            LineHBinding line1Binding = LineHBinding.bind(line1View);
                                                                                                                            viewId = R.id.v_turbine2_line2;
                                                                                                                            View line2View = ViewBindings.findChildViewById(rootView, R.id.v_turbine2_line2);
                                                                                                                            // Trace for a missing v_turbine2_line2: viewId was
                                                                                                                            // just set to it, so this test fails. The blocks for
                                                                                                                            // line1 and tv_zuixin_title then end without an
                                                                                                                            // else, execution falls to the throw, and the
                                                                                                                            // message names v_turbine2_line2.
                                                                                                                            if (line2View != null) {
                                                                                                                                viewId = R.id.v_turbine2_line3;
                                                                                                                                View line3View = ViewBindings.findChildViewById(rootView, R.id.v_turbine2_line3);
                                                                                                                                if (line3View != null) {
                                                                                                                                    LineVBinding line3Binding = LineVBinding.bind(line3View);
                                                                                                                                    viewId = R.id.v_turbine2_line4;
                                                                                                                                    View line4View = ViewBindings.findChildViewById(rootView, R.id.v_turbine2_line4);
                                                                                                                                    if (line4View != null) {
                                                                                                                                        LineVBinding line4Binding = LineVBinding.bind(line4View);
                                                                                                                                        viewId = R.id.v_turbine2_line5;
                                                                                                                                        View line5View = ViewBindings.findChildViewById(rootView, R.id.v_turbine2_line5);
                                                                                                                                        if (line5View != null) {
                                                                                                                                            // This last binding is built before view_bg is
                                                                                                                                            // searched. If view_bg is missing, the binding is
                                                                                                                                            // discarded when the exception is thrown.
                                                                                                                                            LineHBinding line5Binding = LineHBinding.bind(line5View);
                                                                                                                                            viewId = R.id.view_bg;
                                                                                                                                            View viewBg = ViewBindings.findChildViewById(rootView, R.id.view_bg);
                                                                                                                                            // view_bg is the final required view; only when it
                                                                                                                                            // is found is the object built and returned. The
                                                                                                                                            // cast of rootView to LinearLayout throws
                                                                                                                                            // ClassCastException if the layout root is of
                                                                                                                                            // another type.
                                                                                                                                            if (viewBg != null)
                                                                                                                                                return new ActivityTurbine2Binding((LinearLayout)rootView, ivBack, ivSearch, ivTurbinedate, ivTurbinepublisher, ivTurbinetype, llContent, llInfoMarket, llSelectparent, llTurbine2Title, llTurbinedate, llTurbinepubilsher, llTurbinetype, marketListView, smartRefreshLayout, tvKaipanTitle, tvMaxprice, tvMinprice, tvNewprice, tvOldprice, tvOpenprice, tvQianshouTitle, tvTitle, tvTurbinedate, tvTurbinepublisher, tvTurbinetype, tvZuidiTitle, tvZuigaoTitle, tvZuixinTitle, line1Binding, line2View, line3Binding, line4Binding, line5Binding, viewBg);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Else branches like this one cover only the lookups
                                                                                                                        // before the line views. If tv_zuixin_title is
                                                                                                                        // missing, none of the line or background views is
                                                                                                                        // searched.
                                                                                                                        viewId = R.id.tv_zuixin_title;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    viewId = R.id.tv_zuigao_title;
                                                                                                                }
                                                                                                            } else {
                                                                                                                viewId = R.id.tv_zuidi_title;
                                                                                                            }
                                                                                                        } else {
                                                                                                            viewId = R.id.tv_turbinetype;
                                                                                                        }
                                                                                                    } else {
                                                                                                        viewId = R.id.tv_turbinepublisher;
                                                                                                    }
                                                                                                } else {
                                                                                                    viewId = R.id.tv_turbinedate;
                                                                                                }
                                                                                            } else {
                                                                                                viewId = R.id.tv_title;
                                                                                            }
                                                                                        } else {
                                                                                            viewId = R.id.tv_qianshou_title;
                                                                                        }
                                                                                    } else {
                                                                                        viewId = R.id.tv_openprice;
                                                                                    }
                                                                                } else {
                                                                                    viewId = R.id.tv_oldprice;
                                                                                }
                                                                            } else {
                                                                                viewId = R.id.tv_newprice;
                                                                            }
                                                                        } else {
                                                                            viewId = R.id.tv_minprice;
                                                                        }
                                                                    } else {
                                                                        viewId = R.id.tv_maxprice;
                                                                    }
                                                                } else {
                                                                    viewId = R.id.tv_kaipan_title;
                                                                }
                                                            } else {
                                                                viewId = R.id.smartrefreshlayout;
                                                            }
                                                        } else {
                                                            viewId = R.id.marketListView;
                                                        }
                                                    } else {
                                                        viewId = R.id.ll_turbinetype;
                                                    }
                                                } else {
                                                    viewId = R.id.ll_turbinepubilsher;
                                                }
                                            } else {
                                                viewId = R.id.ll_turbinedate;
                                            }
                                        } else {
                                            viewId = R.id.ll_turbine2_title;
                                        }
                                    } else {
                                        viewId = R.id.ll_selectparent;
                                    }
                                } else {
                                    viewId = R.id.ll_info_market;
                                }
                            } else {
                                viewId = R.id.ll_content;
                            }
                        } else {
                            viewId = R.id.iv_turbinetype;
                        }
                    } else {
                        viewId = R.id.iv_turbinepublisher;
                    }
                } else {
                    viewId = R.id.iv_turbinedate;
                }
            } else {
                viewId = R.id.iv_search;
            }
        } else {
            viewId = R.id.iv_back;
        }
        // getResourceName gives the package:type/name form of viewId, so the message identifies
        // the missing view; for example, it ends in id/v_turbine2_line3 when the third line view
        // is absent.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
