// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// Here: the view a SmartRefreshLayout shows below its content while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view that the layout places below its content. */
    View getView();

    /** colors[0] is the background, colors[1] the text colour; either may be missing. */
    void setPrimaryColors(int... colors);

    /** Called with true when a load-more starts and false when it ends. */
    void onStateChanged(boolean loading);
}
