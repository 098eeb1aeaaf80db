/*
 * Models a load result as Success with data and message, Error with a throwable, or Loading with
 * nothing set.
 */
package com.drateren.livedata

sealed class DataState<out T>(val data:T?= null, val message: String?=null, val error: Throwable? = null) {
    class Success<T:Any>(data: T, message: String?) : DataState<T>(data, message)
    class Error<T:Any>(error: Throwable?) : DataState<T>(error = error)
    class Loading<T> : DataState<T>()
}
