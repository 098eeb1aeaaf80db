/*
 * Lets an implementer initialize its view from the given root View.
 */
package com.dalverix.android.common.base;

import android.view.View;

public interface IProxyView {

    void initView(View rootView);

}
