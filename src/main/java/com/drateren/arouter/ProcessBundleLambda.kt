/*
 * Postcard callback that attaches the given Bundle and marks the route to bypass all interceptors.
 */
package com.drateren.arouter

import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard

internal class ProcessBundleLambda(private val bundle: Bundle?) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.with(bundle)
        it.greenChannel()//免拦截检查,所有跳转都通过
    }

}
