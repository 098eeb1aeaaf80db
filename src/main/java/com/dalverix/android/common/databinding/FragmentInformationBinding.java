/*
 * Binds fragment_information, whose root is a LinearLayoutCompat with a single RecyclerView.
 * inflate creates the tree and calls bind. bind checks for rv_view and either returns the holder
 * or throws naming that id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class FragmentInformationBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, which differs from the plain LinearLayout roots elsewhere in
     * this package, so getRoot returns that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvView;

    private FragmentInformationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView rvView) {
        this.rootView = rootView;
        this.rvView = rvView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. Otherwise, addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_view;
            // This is the only required lookup, so any failure here means rv_view is missing.
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or the cast throws ClassCastException even
            // after rv_view was found.
            return new FragmentInformationBinding((LinearLayoutCompat) rootView, rvView);
        }
        // The only way to reach this line is the break above, so id is always R.id.rv_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
