/*
 * Serialises a request object to JSON with the shared Gson and wraps it in a request body. A
 * boolean chosen at construction selects the old gateway format, in which the JSON is sent as the
 * value of a jsonText form field. Otherwise the raw JSON is sent, labelled as form-encoded unless
 * the contentType passed at construction is "json".
 */
package com.dalverix.android.common.http.retrofit;

import com.dalverix.android.common.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 自定义转换器，请求参数转换器
 */
public class CustomRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    /**
     * Writes T as JSON and is supplied together with the Gson that configures the writer.
     */
    private final TypeAdapter<T> adapter;
    /**
     * 由于要支持新老网关数据请求方式，需要标识是否为老网关接口
     */
    private boolean isOldWay;

    private String contentType;
    /**
     * 自定义转换器构造方法
     * @param gson
     * @param adapter
     * @param isOldWay  是否是 旧版 网关请求方式
     */
    CustomRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isOldWay) {
        this.gson = gson;
        this.adapter = adapter;
        this.isOldWay = isOldWay;
        /** 默认 采用x-www-from 方式 */
        contentType = null;
    }

    CustomRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isOldWay, String contentType) {
        this.gson = gson;
        this.adapter = adapter;
        this.isOldWay = isOldWay;
        this.contentType = contentType;
    }

    @Override
    public RequestBody convert(T body) throws IOException {
        Buffer buffer = new Buffer();//用于存放json
        Writer writer =new OutputStreamWriter(buffer.outputStream(),UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter,body);
        // Closing the writer flushes buffered characters into the buffer; reading before this
        // could yield incomplete JSON.
        jsonWriter.close();
        if(isOldWay){
            // old  老网关需要以 jsonText= 参数传json
            String reqContent="jsonText="+buffer.readString(UTF_8);
            return RequestBody.create(MEDIA_TYPE,reqContent);
        }else{
            // new
            if (CommonUtils.isEmpty(contentType) || !contentType.equals("json")) {
                return RequestBody.create(MEDIA_TYPE,buffer.readByteString());
            } else {
                return RequestBody.create(MEDIA_TYPE_JSON,buffer.readByteString());
            }
        }

    }
}
