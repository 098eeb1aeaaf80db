/*
 * Supplies Retrofit with the request and response converters for methods marked FuckServer or
 * ContentType, and with the response converter for methods returning String. Every converter
 * shares the one Gson instance given to create. A null from either factory method tells Retrofit
 * to try the next factory, so this factory must be added before the plain Gson factory.
 */
package com.dalverix.android.common.http.retrofit;

import com.dalverix.android.common.http.ContentType;
import com.dalverix.android.common.http.FuckServer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters for the calls that need more than plain Gson; every other call falls through to the
 * Gson converter added after this one.
 *
 * A method marked {@link FuckServer} talks to the old gateway: its body goes out as the form field
 * jsonText=&lt;json&gt;, and its reply {"result":true,"&lt;key&gt;":...} is unwrapped to the value
 * under the annotation's key (the whole object for an empty key, the raw text for string = true),
 * result false becoming a failure. A method marked {@link ContentType} only chooses how its body
 * goes out ("json": application/json). A method returning String gets the reply text as it is.
 */
public class CustomConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory builds, so Gson type adapters and settings are the
     * same for requests and replies.
     */
    private final Gson gson;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomConverterFactory create(Gson gson) {
        // Fails when the Retrofit instance is built rather than on the first call that needs a
        // converter.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new CustomConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The FuckServer check comes before the String check. A FuckServer method returning String
        // is still unwrapped by key and uses the annotation's own string flag.
        FuckServer fuckServer = find(annotations, FuckServer.class);
        if (fuckServer != null) {
            // The adapter is for the declared return type, e.g. a list of beans, and is applied to
            // the value found under the annotation's key.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new CustomResponseConverter<>(gson, adapter, fuckServer.value(), fuckServer.string());
        }
        if (type == String.class) {
            // The empty key and true flag make the converter hand back the reply text without
            // looking inside it.
            return new CustomResponseConverter<>(gson, gson.getAdapter(String.class), "", true);
        }
        // Any other method is left to the factories added after this one.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        FuckServer fuckServer = find(methodAnnotations, FuckServer.class);
        ContentType contentType = find(methodAnnotations, ContentType.class);
        // With neither annotation, the body is encoded by the next factory, normally plain Gson.
        if (fuckServer == null && contentType == null) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The boolean tells the converter to use the jsonText form field. The content type string
        // is null when only FuckServer is present.
        return new CustomRequestBodyConverter<>(gson, adapter, fuckServer != null,
                contentType == null ? null : contentType.type());
    }

    /**
     * Returns the first annotation of the wanted type. It returns null when none matches or the
     * array itself is null.
     */
    private static <A extends Annotation> A find(Annotation[] annotations, Class<A> annotationType) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotationType.isInstance(annotation)) {
                return annotationType.cast(annotation);
            }
        }
        return null;
    }
}
