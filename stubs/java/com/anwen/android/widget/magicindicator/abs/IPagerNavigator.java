// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: the view a MagicIndicator shows and forwards the pager's events to.
package com.anwen.android.widget.magicindicator.abs;

import android.view.View;

public interface IPagerNavigator {
    /** The view to place inside the MagicIndicator. */
    View getNavigatorView();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
