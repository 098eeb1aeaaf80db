// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: how one synthesis request ended.
package com.microsoft.cognitiveservices.speech;

/**
 * No audio data is carried, unlike the SDK's result, which returns it from getAudioData.
 */
public final class SpeechSynthesisResult {

    private final ResultReason reason;

    SpeechSynthesisResult(ResultReason reason) {
        this.reason = reason;
    }

    public ResultReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "SpeechSynthesisResult{reason=" + reason + "}";
    }
}
