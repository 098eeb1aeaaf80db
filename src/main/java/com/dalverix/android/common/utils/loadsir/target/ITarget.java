/*
 * Contract for wrapping an object's view in a LoadLayout; equals is redeclared so that a target
 * can test whether it accepts a given object.
 */
package com.dalverix.android.common.utils.loadsir.target;

import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.core.LoadLayout;

public interface ITarget {

    @Override
    boolean equals(Object o);

    LoadLayout replaceView(Object object, Callback.OnReloadListener listener);
}
