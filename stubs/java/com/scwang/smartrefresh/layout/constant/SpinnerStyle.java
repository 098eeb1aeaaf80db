// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// Here: how a header or footer moves; the stand-in layout always shows them above and below the
// content, which is the Translate style, the only one the app asks for.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
