/*
 * Adapts a Kotlin function to a LiveData Observer so that equality and hashing follow the wrapped
 * function.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class GuadanObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function compare equal, as does any other Observer that is also
     * a FunctionAdapter with that delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
