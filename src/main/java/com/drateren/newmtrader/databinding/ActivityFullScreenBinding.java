/*
 * Binds the activity_full_screen layout, whose root is a FrameLayout, to two typed children: an
 * ImageView and a SketchImageView. Both inflate methods delegate to bind, which finds
 * iv_actionbar_left and then iv_head. It throws a NullPointerException naming whichever child is
 * missing first.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

import me.panpf.sketch.SketchImageView;

/**
 * A view binding class for the layout <code>activity_full_screen.xml</code>.
 */
public final class ActivityFullScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivActionbarLeft;

    public final SketchImageView ivHead;

    private ActivityFullScreenBinding(FrameLayout rootView, ImageView ivActionbarLeft,
            SketchImageView ivHead) {
        this.rootView = rootView;
        this.ivActionbarLeft = ivActionbarLeft;
        this.ivHead = ivHead;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; a null parent
        // is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFullScreenBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.iv_actionbar_left;
            ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivActionbarLeft == null) {
                break missingId;
            }

            id = R.id.iv_head;
            SketchImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout; any other type fails
            // with a ClassCastException.
            return new ActivityFullScreenBinding((FrameLayout) rootView, ivActionbarLeft, ivHead);
        }
        // If both views are missing, only iv_actionbar_left is reported, because it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
