/*
 * Turns a lambda into a LiveData Observer whose onChanged calls it, and exposes the lambda through
 * FunctionAdapter so that wrappers compare by it.
 */
package com.drateren.newmtrader.module.contractdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped function, so two wrappers of one lambda count as the same
 * observer.
 */
internal class ContractDetail3ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> by Observer(function),
        FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // A plain Observer that is not a FunctionAdapter never equals this one, even if it wraps
        // the same lambda.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

}
