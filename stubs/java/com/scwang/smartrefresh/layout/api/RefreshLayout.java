// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// Here: the refresh and load-more state that SmartRefreshLayout keeps and hands to its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    /** Whether pulling down starts a refresh. autoRefresh works either way. */
    void setEnableRefresh(boolean enable);

    /** Whether pulling up at the end of the content starts a load-more. */
    void setEnableLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Sets the listener for both refresh and load-more. */
    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Starts a refresh now, shows the header and calls the refresh listener. */
    boolean autoRefresh();

    /** Ends a running refresh as succeeded. */
    void finishRefresh();

    void finishRefresh(boolean success);

    /** Ends the refresh running after delayed milliseconds, if one is still running then. */
    void finishRefresh(int delayed, boolean success);

    /** Ends a running load-more as succeeded. */
    void finishLoadmore();

    void finishLoadmore(boolean success);

    void finishLoadmore(int delayed);

    void finishLoadmore(int delayed, boolean success);

    boolean isRefreshing();

    boolean isLoading();

    /** Colour resources: the first for the header and footer background, the second for text. */
    void setPrimaryColorsId(int... primaryColorId);
}
