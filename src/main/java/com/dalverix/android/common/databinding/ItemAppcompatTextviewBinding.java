/*
 * Binds the item_appcompat_textview layout, whose root is a single AppCompatTextView with no child
 * views to look up. Both inflate overloads funnel into bind, which only checks for null and casts.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class ItemAppcompatTextviewBinding implements ViewBinding {
    /**
     * Only field; getRoot returns it with its AppCompatTextView type, so callers can use it as a
     * text view without casting.
     */
    @NonNull
    private final AppCompatTextView rootView;

    private ItemAppcompatTextviewBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppcompatTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppcompatTextviewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the text view itself is returned and passed to bind; attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_appcompat_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppcompatTextviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        return new ItemAppcompatTextviewBinding((AppCompatTextView) rootView);
    }
}
