/*
 * Wraps Retrofit's Callback so subclasses implement only onSuccess and onFail, with HTTP status
 * and a server body code deciding which one runs. A 200 body is passed on unless its code is 467,
 * which calls onLogin. A 401 calls onRefresh. Other statuses pass the error body text, and
 * transport failures pass a localised message. Both onLogin and onRefresh log out by default and
 * can be overridden.
 */
package com.dalverix.android.common.http;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.utils.ActivityUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装的callback  主要用于统一错误信息提示
 */
public abstract class BaseCallback<T> implements Callback<T> {

    public BaseCallback() {

    }

    public BaseCallback(boolean isNeedShowDialog) {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        if (code == 200) {
            try {
                // The body is re-parsed as BaseBean only when its toString output begins with a
                // JSON code field; any exception, including one thrown by onSuccess itself,
                // becomes onFail with the parse-error string.
                if (response.body().toString().startsWith("{\"code\"")) {
                    BaseBean baseBean = new Gson().fromJson(response.body().toString(), BaseBean.class);
                    if (baseBean.getCode() == 467) {
                        onLogin();
                    } else
                        onSuccess(response.body());
                } else {
                    onSuccess(response.body());
                }
            } catch (Exception e) {
                onFail(getString(R.string.error_wufajiexishuju));
            }
        } else if (code == 401) {
            onRefresh();

        } else {
            // If reading the error body throws IOException, the trace is printed and neither
            // onSuccess nor onFail runs.
            try {
                onFail(response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    private String getString(int resId) {
        return GlobalBaseApp.getInstance().getString(resId);

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String error = getString(R.string.error_wangluoyichang);
        // Timeouts and refused connections get the generic network message; any other throwable
        // gets its own message, and a null message becomes the text "null" through the
        // concatenation.
        onFail(t instanceof SocketTimeoutException || t instanceof ConnectException ? error : t.getMessage() + "");
    }

    public void onLogin() {
        ActivityUtils.LoginOut();
    }

    public void onRefresh() {
        ActivityUtils.LoginOut();
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String message);
}
