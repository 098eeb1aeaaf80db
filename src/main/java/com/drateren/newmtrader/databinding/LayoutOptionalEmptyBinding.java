/*
 * Binds the layout_optional_empty layout to ten child views, including a RecyclerView and a
 * ViewStub. Its NestedScrollView root also appears as the nsvView field. Both inflate overloads
 * produce the root and pass it to bind. bind looks up each child by ID and throws an error naming
 * the first one missing; otherwise it calls the private constructor, which stores every reference.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class LayoutOptionalEmptyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayoutCompat llRecommend;

    @NonNull
    public final NestedScrollView nsvView;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvIn;

    @NonNull
    public final TextView tvNeverRecommend;

    @NonNull
    public final TextView tvOptionalOpen;

    /**
     * Holds the ViewStub object itself; because the field is final, it keeps pointing at the stub
     * even after the stub has been inflated, not at the view the stub produced.
     */
    @NonNull
    public final ViewStub vsEmpty;

    /**
     * Receives the root twice, as rootView and as nsvView, and bind passes the same object for
     * both.
     */
    private LayoutOptionalEmptyBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView imageView, @NonNull LinearLayoutCompat llRecommend,
            @NonNull NestedScrollView nsvView, @NonNull RecyclerView rvView, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView tvAdd, @NonNull TextView tvIn,
            @NonNull TextView tvNeverRecommend, @NonNull TextView tvOptionalOpen,
            @NonNull ViewStub vsEmpty) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.llRecommend = llRecommend;
        this.nsvView = nsvView;
        this.rvView = rvView;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvAdd = tvAdd;
        this.tvIn = tvIn;
        this.tvNeverRecommend = tvNeverRecommend;
        this.tvOptionalOpen = tvOptionalOpen;
        this.vsEmpty = vsEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionalEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_optional_empty, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionalEmptyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // imageView and ll_recommend are checked before the root is cast, so if one of them is
            // missing, the error names that ID even when the root also has the wrong type.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayoutCompat llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            // nsvView is the root, not a child; this cast throws ClassCastException for a root
            // that is not a NestedScrollView, before rv_view and the later IDs are checked.
            NestedScrollView nsvView = (NestedScrollView) rootView;

            id = R.id.rv_view;
            // Found as a RecyclerView only; no adapter or layout manager is set here.
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_in;
            TextView tvIn = ViewBindings.findChildViewById(rootView, id);
            if (tvIn == null) {
                break missingId;
            }

            id = R.id.tv_never_recommend;
            TextView tvNeverRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvNeverRecommend == null) {
                break missingId;
            }

            id = R.id.tv_optional_open;
            TextView tvOptionalOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionalOpen == null) {
                break missingId;
            }

            id = R.id.vs_empty;
            // The ViewStub is found by its own ID like any other child and is checked last, so
            // vs_empty is reported only when every earlier ID was found.
            ViewStub vsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vsEmpty == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside nsvView, so both constructor
            // arguments are the same NestedScrollView.
            return new LayoutOptionalEmptyBinding((NestedScrollView) rootView, imageView, llRecommend,
                    nsvView, rvView, textView, textView2, tvAdd, tvIn, tvNeverRecommend, tvOptionalOpen,
                    vsEmpty);
        }
        // id holds the ID from the lookup that broke out, for example the rv_view ID when the
        // RecyclerView is absent; getResourceName expands it to the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
