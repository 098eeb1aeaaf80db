// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the keyword a KeywordRecognizer listens for. The model data in the
// stream is not interpreted; the keyword given with it is what the stand-in matches.
package com.microsoft.cognitiveservices.speech;

import java.io.InputStream;

public final class KeywordRecognitionModel {

    private final String keyword;

    private KeywordRecognitionModel(String keyword) {
        this.keyword = keyword;
    }

    /**
     * isCompressed is ignored as well; the SDK uses it to read a compressed model.
     */
    public static KeywordRecognitionModel fromStream(InputStream inputStream, String keyword,
            boolean isCompressed) {
        return new KeywordRecognitionModel(keyword);
    }

    String getKeyword() {
        return keyword;
    }

    /** Nothing is held, so there is nothing to release. */
    public void close() {
    }
}
