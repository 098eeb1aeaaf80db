/*
 * Wraps an arbitrary View in a LoadLayout that takes the view's old slot and layout params in its
 * parent. The original view becomes the layout's success content through a SuccessCallback.
 */
package com.dalverix.android.common.utils.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.callback.SuccessCallback;
import com.dalverix.android.common.utils.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        return o instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object o, Callback.OnReloadListener listener) {
        View oldContent = (View) o;
        ViewGroup parentView = (ViewGroup) oldContent.getParent();
        // A view with no parent gives zero children, so index stays 0 and no removal or insertion
        // happens; the LoadLayout is returned without being attached.
        int childCount = parentView == null ? 0 : parentView.getChildCount();
        int index = 0;
        // The position is found before removal because removing the view shifts its later siblings
        // down by one.
        for (int i = 0; i < childCount; i++) {
            if (parentView.getChildAt(i) == oldContent) {
                index = i;
                break;
            }
        }
        if (parentView != null) {
            parentView.removeView(oldContent);
        }

        ViewGroup.LayoutParams params = oldContent.getLayoutParams();
        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), listener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, oldContent.getContext(), listener));
        if (parentView != null) {
            parentView.addView(loadLayout, index, params);
        }
        return loadLayout;
    }
}
