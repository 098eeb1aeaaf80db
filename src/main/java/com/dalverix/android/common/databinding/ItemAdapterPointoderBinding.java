/*
 * Binds the item_adapter_pointoder layout: a ConstraintLayout root that holds four child layouts,
 * each wrapped in a LineVBinding, and nine TextViews. inflate builds the layout and passes its
 * root to bind. bind finds the four line views first, wrapping each as soon as it is found, then
 * finds the TextViews, and builds the binding only when all thirteen are present. Any absent child
 * makes bind throw NullPointerException naming the first absent ID, so callers never receive a
 * binding with a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemAdapterPointoderBinding implements ViewBinding {
    /**
     * Private root. getRoot returns it as a ConstraintLayout, the same type bind casts rootView
     * to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * line1 to line4 hold the LineVBinding objects that bind builds from the views with IDs line1
     * to line4, not those views themselves.
     */
    @NonNull
    public final LineVBinding line1;

    @NonNull
    public final LineVBinding line2;

    @NonNull
    public final LineVBinding line3;

    @NonNull
    public final LineVBinding line4;

    /**
     * Each TextView field below is set in bind from the child whose ID is the field name in snake
     * case, for example tvBuyGuadan from R.id.tv_buy_guadan.
     */
    @NonNull
    public final TextView tvBuyGuadan;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSaleGuadan;

    @NonNull
    public final TextView tvSaleNum;

    @NonNull
    public final TextView tvZhisunflagShijiaBuy;

    @NonNull
    public final TextView tvZhisunflagShijiaSale;

    @NonNull
    public final TextView tvZhisunflagXianjiaBuy;

    @NonNull
    public final TextView tvZhisunflagXianjiaSale;

    private ItemAdapterPointoderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineVBinding line1, @NonNull LineVBinding line2, @NonNull LineVBinding line3,
            @NonNull LineVBinding line4, @NonNull TextView tvBuyGuadan, @NonNull TextView tvBuyNum,
            @NonNull TextView tvPrice, @NonNull TextView tvSaleGuadan, @NonNull TextView tvSaleNum,
            @NonNull TextView tvZhisunflagShijiaBuy, @NonNull TextView tvZhisunflagShijiaSale,
            @NonNull TextView tvZhisunflagXianjiaBuy, @NonNull TextView tvZhisunflagXianjiaSale) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.tvBuyGuadan = tvBuyGuadan;
        this.tvBuyNum = tvBuyNum;
        this.tvPrice = tvPrice;
        this.tvSaleGuadan = tvSaleGuadan;
        this.tvSaleNum = tvSaleNum;
        this.tvZhisunflagShijiaBuy = tvZhisunflagShijiaBuy;
        this.tvZhisunflagShijiaSale = tvZhisunflagShijiaSale;
        this.tvZhisunflagXianjiaBuy = tvZhisunflagXianjiaBuy;
        this.tvZhisunflagXianjiaSale = tvZhisunflagXianjiaSale;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterPointoderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached, and the caller adds
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterPointoderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching happens in the
        // separate step below, so it is done at most once and only when asked.
        View root = inflater.inflate(R.layout.item_adapter_pointoder, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterPointoderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The four line lookups are nested ifs rather than early breaks. When one of them is null,
        // control falls out of the nested blocks to the end of the labelled block and on to the
        // throw, just as a break would. Example: line1 and line2 are found but line3 is missing,
        // so id is R.id.line3 and the message names line3. line4 and the TextViews are never
        // looked up.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 != null) {
                // Each line view goes to LineVBinding.bind right after it is found, so anything
                // that call throws stops bind before any later ID is looked up.
                LineVBinding binding_line1 = LineVBinding.bind(line1);
                id = R.id.line2;
                View line2 = ViewBindings.findChildViewById(rootView, id);
                if (line2 != null) {
                    LineVBinding binding_line2 = LineVBinding.bind(line2);
                    id = R.id.line3;
                    View line3 = ViewBindings.findChildViewById(rootView, id);
                    if (line3 != null) {
                        LineVBinding binding_line3 = LineVBinding.bind(line3);
                        id = R.id.line4;
                        View line4 = ViewBindings.findChildViewById(rootView, id);
                        if (line4 != null) {
                            LineVBinding binding_line4 = LineVBinding.bind(line4);
                            // From here on, each check breaks out of the labelled block directly.
                            // id holds the ID currently being looked up, so the message below
                            // names the first child not found.
                            id = R.id.tv_buy_guadan;
                            TextView tvBuyGuadan = ViewBindings.findChildViewById(rootView, id);
                            if (tvBuyGuadan == null) {
                                break missingId;
                            }

                            id = R.id.tv_buy_num;
                            TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
                            if (tvBuyNum == null) {
                                break missingId;
                            }

                            // tv_price is an ID name also used in the dialog new-stock layout.
                            // This lookup searches only under rootView.
                            id = R.id.tv_price;
                            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrice == null) {
                                break missingId;
                            }

                            id = R.id.tv_sale_guadan;
                            TextView tvSaleGuadan = ViewBindings.findChildViewById(rootView, id);
                            if (tvSaleGuadan == null) {
                                break missingId;
                            }

                            id = R.id.tv_sale_num;
                            TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
                            if (tvSaleNum == null) {
                                break missingId;
                            }

                            id = R.id.tv_zhisunflag_shijia_buy;
                            TextView tvZhisunflagShijiaBuy = ViewBindings.findChildViewById(rootView, id);
                            if (tvZhisunflagShijiaBuy == null) {
                                break missingId;
                            }

                            id = R.id.tv_zhisunflag_shijia_sale;
                            TextView tvZhisunflagShijiaSale = ViewBindings.findChildViewById(rootView, id);
                            if (tvZhisunflagShijiaSale == null) {
                                break missingId;
                            }

                            id = R.id.tv_zhisunflag_xianjia_buy;
                            TextView tvZhisunflagXianjiaBuy = ViewBindings.findChildViewById(rootView, id);
                            if (tvZhisunflagXianjiaBuy == null) {
                                break missingId;
                            }

                            id = R.id.tv_zhisunflag_xianjia_sale;
                            TextView tvZhisunflagXianjiaSale = ViewBindings.findChildViewById(rootView, id);
                            if (tvZhisunflagXianjiaSale == null) {
                                break missingId;
                            }

                            // The cast throws ClassCastException if rootView is not a
                            // ConstraintLayout, for example when bind is handed a view from a
                            // different layout.
                            return new ItemAdapterPointoderBinding((ConstraintLayout) rootView,
                                    binding_line1, binding_line2, binding_line3, binding_line4,
                                    tvBuyGuadan, tvBuyNum, tvPrice, tvSaleGuadan, tvSaleNum,
                                    tvZhisunflagShijiaBuy, tvZhisunflagShijiaSale,
                                    tvZhisunflagXianjiaBuy, tvZhisunflagXianjiaSale);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
