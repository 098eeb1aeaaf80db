/*
 * Binds the item_adapter_rank_datascope layout, a FrameLayout root with a single TextView,
 * tvScope. inflate creates the layout and passes its root to bind. bind finds tv_scope and returns
 * the binding, or throws NullPointerException naming that ID if it is missing. bind can also be
 * used on a view inflated elsewhere.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemAdapterRankDatascopeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvScope;

    private ItemAdapterRankDatascopeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvScope) {
        this.rootView = rootView;
        this.tvScope = tvScope;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterRankDatascopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: the parent is null and nothing is attached, so the caller adds
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterRankDatascopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is the separate step below.
        View root = inflater.inflate(R.layout.item_adapter_rank_datascope, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterRankDatascopeBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_scope;
            TextView tvScope = ViewBindings.findChildViewById(rootView, id);
            if (tvScope == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a FrameLayout.
            return new ItemAdapterRankDatascopeBinding((FrameLayout) rootView, tvScope);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
