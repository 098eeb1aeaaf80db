/*
 * Gives typed access to the float_music layout: a LinearLayout root holding a RelativeLayout, two
 * ImageViews, a SimpleDraweeView cover and two AppCompatTextViews. Both inflate overloads inflate
 * the layout detached and then call bind. bind resolves the six ids in order and either returns a
 * fully populated instance or throws for the first id it cannot find. After construction, the
 * fields are fixed references into that one tree.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FloatMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFloatMusicClose;

    @NonNull
    public final ImageView ivPlayState;

    @NonNull
    public final RelativeLayout rlFloatMusic;

    /**
     * SimpleDraweeView comes from the com.facebook.drawee library, so the view with id sdv_cover
     * in the layout must be that class.
     */
    @NonNull
    public final SimpleDraweeView sdvCover;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, after all six lookups have succeeded, so no argument is null.
     */
    private FloatMusicBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFloatMusicClose, @NonNull ImageView ivPlayState,
            @NonNull RelativeLayout rlFloatMusic, @NonNull SimpleDraweeView sdvCover,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivFloatMusicClose = ivFloatMusicClose;
        this.ivPlayState = ivPlayState;
        this.rlFloatMusic = rlFloatMusic;
        this.sdvCover = sdvCover;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToParent false. When the caller asks to attach, parent
        // must be non-null, and the root is appended as its last child by addView.
        View root = inflater.inflate(R.layout.float_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The close and play-state ImageViews are checked first. If both are missing, the
            // message names iv_float_music_close.
            id = R.id.iv_float_music_close;
            ImageView ivFloatMusicClose = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatMusicClose == null) {
                break missingId;
            }

            id = R.id.iv_play_state;
            ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState == null) {
                break missingId;
            }

            id = R.id.rl_float_music;
            RelativeLayout rlFloatMusic = ViewBindings.findChildViewById(rootView, id);
            if (rlFloatMusic == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            // The type comes from this assignment, so a view with id sdv_cover of another class
            // throws ClassCastException rather than the missing-view exception.
            SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new FloatMusicBinding((LinearLayout) rootView, ivFloatMusicClose, ivPlayState,
                    rlFloatMusic, sdvCover, tvContent, tvTitle);
        }
        // id holds the last id assigned before the break, which is the first missing one in
        // declaration order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
