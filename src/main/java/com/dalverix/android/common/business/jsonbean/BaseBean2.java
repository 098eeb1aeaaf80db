/*
 * Generic reply envelope whose only exposed part is its data of type T, which getData returns
 * unchanged.
 */
package com.dalverix.android.common.business.jsonbean;

/**
 * Envelope of the replies read through RxJavaHttpApi: {"code":200,"msg":"...","data":...}. The
 * callers use only the data part.
 */
public class BaseBean2<T> {

    private T data;

    public T getData() {
        return data;
    }
}
