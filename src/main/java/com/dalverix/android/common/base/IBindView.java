/*
 * Lets an implementer set up its UI from the given root View.
 */
package com.dalverix.android.common.base;

import android.view.View;

public interface IBindView {

    void ensureUI(View rootView);

}
