// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: speaks nothing aloud. Each SpeakTextAsync completes at once with
// ResultReason.SynthesizingAudioCompleted, so nothing is ever playing for StopSpeakingAsync to stop.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechSynthesizer {

    private volatile boolean closed;

    /**
     * All three arguments are ignored, unlike the SDK, which synthesizes with them.
     */
    public SpeechSynthesizer(SpeechConfig speechConfig,
            AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig, AudioConfig audioConfig) {
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        if (closed) {
            throw new IllegalStateException("SpeechSynthesizer has been closed");
        }
        return CompletableFuture.completedFuture(
                new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted));
    }

    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
        closed = true;
    }
}
