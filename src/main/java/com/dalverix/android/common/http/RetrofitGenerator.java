/*
 * Builds one shared Retrofit client on first use and hands out service implementations from it.
 * The private constructor picks the base URL from build flags and global settings. It then builds
 * the OkHttp client before Retrofit, because buildRetrofit reads the static okHttpClient field.
 * generator creates the singleton lazily and asks the shared Retrofit to implement the requested
 * interface, so the base URL is fixed by whatever the globals held at the first call. setMediaType
 * is a separate helper that wraps a file or a string as a request body.
 */
package com.dalverix.android.common.http;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.http.retrofit.CustomConverterFactory;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.gsonutils.NullStringToEmptyAdapterFactory;
import com.dalverix.android.common.utils.https.HttpsUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitGenerator {
    private static final boolean DEBUG = true;

    private static volatile RetrofitGenerator instance;

    private static String mUrl;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    private RetrofitGenerator() {
        // The release branch is taken only when Constant.BUILDCONFIG_TYPE_RELEASE holds the text
        // "release". Otherwise the UAT flag, then the release-debug flag, then a local development
        // host decide the base URL, in that order of priority.
        if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {

            // The server address held in Global is used only when it starts with "http", so an
            // empty or unset value falls back to the fixed release host.
            if (Global.gBestIpMobileBackgroundServer.startsWith("http")) {
                mUrl = Global.gBestIpMobileBackgroundServer;
            } else {
                mUrl = "https://mobile-sg-1.broker.example:45002/zdtd/";
            }
        } else {
            if (AccessConfig.isUAT) {
                mUrl = "https://sg-mobile-service.broker.example:9018/zdtd/";
            } else if (AccessConfig.isReleaseDebug) {
                mUrl = "https://mobile-sg-1.broker.example:45002/zdtd/";
            } else {
                mUrl = "http://192.168.20.142:5001/zdtd/";
            }
        }

        // Order matters here: buildRetrofit passes the static okHttpClient to its builder, so the
        // client must exist before Retrofit is built.
        okHttpClient = buildOkHttpClient();
        retrofit = buildRetrofit(mUrl);
    }


    private OkHttpClient buildOkHttpClient() {

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.v("HTTP:", message);
                    }
                });
        // BODY level logs the headers and full bodies of every request and response through
        // LogUtils under the tag "HTTP:".
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);

        return new OkHttpClient.Builder()
                        .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                        .addNetworkInterceptor(loggingInterceptor)
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .build();
    }

    /**
     * 创建Retrofit对象需要提供okhttp client 和API的baseUrl
     *
     * @param baseUrl
     * @return
     */
    private Retrofit buildRetrofit(String baseUrl) {

        // The same Gson instance is given to both converter factories, so both apply the
        // null-string adapter factory.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(CustomConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                // Callbacks on the main thread, as Retrofit does by itself only where it detects
                // the Dalvik VM.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    /**
     * 根据传入的接口Class获取对应的Retrofit接口实现
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T generator(Class<T> clazz) {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // second check inside the lock stops two threads that both saw null from building two
        // clients.
        if (instance == null) {
            synchronized (RetrofitGenerator.class) {
                if (instance == null) {
                    instance = new RetrofitGenerator();
                }
            }
        }
        return retrofit.create(clazz);
    }


    public static <T> RequestBody setMediaType(T data) {

        // Any argument that is neither a File nor a String, including null, leaves this null, and
        // null is returned.
        RequestBody body = null;

        if (data instanceof File) {
            File file = (File) data;
            //传入文件类型type
            body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        } else if (data instanceof String) {
            String strData = (String) data;
            //传入文件类型type
            body = RequestBody.create(MediaType.parse("multipart/form-data"), strData);
        }

        return body;
    }
}
