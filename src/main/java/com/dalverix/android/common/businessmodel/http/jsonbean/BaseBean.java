/*
 * Generic reply envelope with getters only and no setters, so parsing the JSON reply is what fills
 * its fields. toString turns it back into JSON with a new Gson on each call.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import com.google.gson.Gson;

/**
 * Envelope of the member, live, news, voice and IPO servers: {"code":0,"msg":"...","data":...}.
 * Which code means success depends on the server (0 for the member servers, 200 for the voice and
 * IPO servers); the callers compare it themselves.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The JSON form, code first: BaseCallback recognises an envelope by a body text that starts with
     * {"code" and then checks the code for an expired session (467).
     */
    @Override
    public String toString() {
        // The code-first text depends on code being declared before msg and data. A null data or
        // msg is left out, since Gson skips nulls by default.
        return new Gson().toJson(this);
    }
}
