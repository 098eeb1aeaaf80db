/*
 * Relays ARouter's navigation events. onFound passes the resolved postcard to an optional hook,
 * onLost and onArrival only log under tag "router", and onInterrupt can redirect to the login
 * route.
 */
package com.drateren.arouter

import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation callback of launchActivity. ARouter calls onFound once the path has resolved and
 * before the screen is started, so postcardHolder can still add extras to the postcard there.
 * When toLoginOnInterrupt is set, a navigation stopped by an interceptor opens the login page.
 */
class LoginNavigationCallback(
    private val postcardHolder: ((Postcard) -> Unit)?,
    private val toLoginOnInterrupt: Boolean,
) : NavigationCallback {

    override fun onFound(postcard: Postcard?) {
        // A null postcard or a null hook makes this a no-op.
        postcard?.let { postcardHolder?.invoke(it) }
    }

    override fun onLost(postcard: Postcard?) {
        Log.w("router", "no route for ${postcard?.path}")
    }

    override fun onArrival(postcard: Postcard?) {
        Log.d("router", "arrived ${postcard?.path}")
    }

    override fun onInterrupt(postcard: Postcard?) {
        Log.d("router", "interrupted ${postcard?.path}")
        if (toLoginOnInterrupt) {
            // greenChannel skips every interceptor, so the interceptors that stopped the original
            // navigation cannot hold back this redirect.
            ARouter.getInstance().build(Router.Pages.ACTIVITY_LOGIN).greenChannel().navigation()
        }
    }
}
