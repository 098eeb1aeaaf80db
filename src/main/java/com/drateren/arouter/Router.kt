/*
 * Keeps route and interceptor name constants, one ARouter instance and the last accepted launch
 * time for each path; isFastDoubleClick uses those times to throttle repeat launches, and
 * getFragment resolves a route to a Fragment.
 */
package com.drateren.arouter

import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    const val PARA_NO_LOGIN = "PARA_NO_LOGIN"
    const val PARA_NO_DOUBLE_CLICK = "PARA_NO_DOUBLE_CLICK"

    /**
     * 页面
     */
    object Pages {
        const val ACTIVITY_LOGIN = "/module_base/activity/LoginActivity";
    }

    /**
     * 拦截器
     */
    object Interceptor {
        const val LOGIN = "login"
    }

    private val router: ARouter
    private var arrayMap = ArrayMap<String, Long>()
    private const val MIN_CLICK_DELAY_TIME = 1000

    init {
        router = ARouter.getInstance()
    }


    /**
     * Returns true if the same path was last accepted less than 1000 ms ago; otherwise it records
     * now and returns false. E.g. accepted at 5000, a call at 5600 gives true and keeps 5000, and
     * a call at 6000 gives false. A gap of 0 ms also counts as accepted.
     */
    fun isFastDoubleClick(path: String): Boolean {

        val curTime = System.currentTimeMillis()

        val lastClickTime = arrayMap.get(path) ?: 0L
        val time = curTime - lastClickTime

        return if (0 < time && time < MIN_CLICK_DELAY_TIME) {
            true
        } else {
            Log.d("router", "isFastDoubleClick" + time + "lastClickTime" + lastClickTime + "time" + curTime)
            arrayMap.put(path, curTime)
            false
        }
    }

    /**
     * 动态获取Fragment
     */
    fun getFragment(path: String, args: Bundle? = null): Fragment? {
        // as? yields null when the route isn't a Fragment, so arguments are set only on a real
        // Fragment and only when non-null.
        val fragment = router.build(path).navigation() as? Fragment
        return fragment?.apply {
            args?.let {
                this.arguments = it
            }
        }
    }

}
