/*
 * Gson factory that handles only String. create returns null for every other type, so Gson falls
 * back to its own adapters for them. For String it returns StringNullAdapter, which maps a JSON
 * null to "" when reading and a null value to "" when writing.
 */
package com.dalverix.android.common.utils.gsonutils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Makes Gson read JSON null into String fields as "" and write null Strings as "", so response
 * beans never hold null strings.
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Compares the exact raw type, so only fields and elements declared as String are
        // affected.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }

    static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must be consumed, or the reader stays on it and the next read
                // fails.
                reader.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.value("");
                return;
            }
            writer.value(value);
        }
    }
}
