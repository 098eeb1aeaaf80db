/*
 * Callback contract: reqSuccess receives the parsed result, reqFail receives an error message.
 */
package com.dalverix.android.common.business.requestbean;

public interface HttpReqResponse<T> {
    void reqSuccess(T t);
    void reqFail(String errMsg);
}
