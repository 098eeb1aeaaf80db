/*
 * Wraps an Activity's content in a LoadLayout. The first child of android.R.id.content is detached
 * and handed to a SuccessCallback that becomes the layout's success state. The LoadLayout is then
 * reinserted at index 0 with the old child's layout params.
 */
package com.dalverix.android.common.utils.loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.callback.SuccessCallback;
import com.dalverix.android.common.utils.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        // Matches any Activity instance rather than another target, so it works as a type test on
        // the object to wrap.
        return o instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object o, Callback.OnReloadListener listener) {
        Activity activity=(Activity)o;
        ViewGroup rootView= (ViewGroup) activity.findViewById(android.R.id.content);

        View oldContent=rootView.getChildAt(0);
        rootView.removeView(oldContent);

        ViewGroup.LayoutParams params= oldContent.getLayoutParams();
        LoadLayout loadLayout=new LoadLayout(activity,listener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent,activity,listener));

        rootView.addView(loadLayout,0,params);
        return loadLayout;
    }
}
