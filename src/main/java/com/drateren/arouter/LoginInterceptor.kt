/*
 * ARouter interceptor registered as "login" with priority 0; it logs each route's path and always
 * lets the navigation continue unchanged, while init only logs when ARouter sets up its
 * interceptors.
 */
package com.drateren.arouter

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(priority = 0, name = "login")
class LoginInterceptor : IInterceptor {

    override fun process(
        postcard: Postcard,
        callback: InterceptorCallback,
    ) {
        Log.d("anwen", "path---> ${postcard.path}")
        callback.onContinue(postcard);
    }

    /**
     * 该方法在init()调用方法时,会做一次全局初始化
     */
    override fun init(context: Context?) {
        Log.d("anwen", "LoginInterceptor init")
    }

}
