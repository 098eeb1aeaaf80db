/*
 * Lets any receiver, even null, launch an ARouter route. It reads two optional Boolean flags from
 * param, skips the launch if the path was just launched, picks a Context from the receiver and
 * navigates with a LoginNavigationCallback.
 */
@file:JvmName("RouterKt")

package com.drateren.arouter

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.dalverix.android.common.base.GlobalBaseApp
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

@JvmOverloads
fun Any?.launchActivity(path: String, param: Map<String, Any?>? = null,
                        postcardHolder: ((Postcard) -> Unit)? = null) {

    var notLogin: Boolean = false;
    var doubleClick: Boolean = false;

    try {

        // A missing key or a non-Boolean value leaves the flag false.
        param?.let {
            if (it.containsKey(Router.PARA_NO_LOGIN)) {
                notLogin = it[Router.PARA_NO_LOGIN] as? Boolean ?: false
            }

            if (it.containsKey(Router.PARA_NO_DOUBLE_CLICK)) {
                doubleClick = it[Router.PARA_NO_DOUBLE_CLICK] as? Boolean ?: false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        doubleClick = false
    }

    // Setting PARA_NO_DOUBLE_CLICK to true turns the throttle off; otherwise a repeat launch of
    // the same path within 1000 ms returns silently.
    if (!doubleClick && Router.isFastDoubleClick(path)) {
        return;
    }

    // A Fragment supplies its host activity, an Activity is used as is, and anything else falls
    // back to the application instance.
    val context: Context = if (this is Fragment) {
        this.activity as Context
    } else if (this is Activity) {
        this
    } else {
        GlobalBaseApp.getInstance()
    }

    val post = if (notLogin) {
        ARouter.getInstance().build(path)
            .greenChannel() //免拦截检查,所有跳转都通过
    } else {
        ARouter.getInstance().build(path)
    }

    post.greenChannel()
    val callback = LoginNavigationCallback(postcardHolder, false)
    // An Activity context gets the overload with request code -1; other contexts use the plain
    // overload.
    if (context is Activity) {
        post.navigation(context, -1, callback)
    } else {
        post.navigation(context, callback)
    }
}
