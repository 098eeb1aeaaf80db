// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: how one keyword pass ended: RecognizedKeyword with the keyword as text,
// or NoMatch when it was stopped first.
package com.microsoft.cognitiveservices.speech;

public final class KeywordRecognitionResult {

    private final ResultReason reason;
    private final String text;

    private KeywordRecognitionResult(ResultReason reason, String text) {
        this.reason = reason;
        this.text = text;
    }

    static KeywordRecognitionResult recognized(String keyword) {
        return new KeywordRecognitionResult(ResultReason.RecognizedKeyword, keyword);
    }

    static KeywordRecognitionResult noMatch() {
        return new KeywordRecognitionResult(ResultReason.NoMatch, "");
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "KeywordRecognitionResult{reason=" + reason + ", text=" + text + "}";
    }
}
