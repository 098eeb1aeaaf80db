// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: waits for the model's keyword in the speech handed to
// SpeechRecognizer.hearNext (text containing the keyword, any case). A pass's Future completes
// with RecognizedKeyword when such text is handed in (or was handed in and not yet taken), and
// with NoMatch when stopRecognitionAsync or close ends it; nothing else ends it.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class KeywordRecognizer {

    private volatile boolean closed;

    /**
     * audioConfig is ignored, unlike the SDK, which listens on it; every keyword recognizer hears
     * the same handed-in speech.
     */
    public KeywordRecognizer(AudioConfig audioConfig) {
    }

    public Future<KeywordRecognitionResult> recognizeOnceAsync(KeywordRecognitionModel model) {
        if (closed) {
            throw new IllegalStateException("KeywordRecognizer has been closed");
        }
        return HeardSpeech.listenForKeyword(this, model.getKeyword());
    }

    /** Ends the waiting pass, if any, as NoMatch. */
    public Future<Void> stopRecognitionAsync() {
        HeardSpeech.stopKeyword(this);
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
        closed = true;
        HeardSpeech.stopKeyword(this);
    }
}
