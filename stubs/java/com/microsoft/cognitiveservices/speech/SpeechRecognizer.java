// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: recognizes speech that a test or the start command hands in as text.
//
// Entry point: SpeechRecognizer.hearNext(String text) is what the microphone hears next. It
// completes the oldest waiting recognizeOnceAsync with ResultReason.RecognizedSpeech and that text,
// or, with none waiting, fires the recognized event of each running continuous recognition; with
// neither, it is kept for the next recognition started. Text containing a waiting keyword
// recognizer's keyword wakes that recognizer instead (see KeywordRecognizer). With nothing handed
// in, recognizeOnceAsync ends as ResultReason.NoMatch once the initial silence timeout
// (PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs, else 5000 ms) has passed.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechRecognizer {

    private static final long DEFAULT_INITIAL_SILENCE_MS = 5000;

    /** A phrase heard during continuous recognition. */
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    /** Continuous recognition ended early; for a wav file, with EndOfStream once it is heard. */
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled =
            new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final long initialSilenceMs;
    private final boolean wavFileInput;
    private volatile boolean closed;

    public SpeechRecognizer(SpeechConfig speechConfig,
            AutoDetectSourceLanguageConfig autoDetectSourceLanguageConfig, AudioConfig audioConfig) {
        // Only the initial silence timeout is read. The key, region, other properties and language
        // config are ignored, unlike the SDK, which uses them for the service.
        this.initialSilenceMs = silenceMs(
                speechConfig.property(PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs));
        this.wavFileInput = audioConfig.isWavFileInput();
    }

    private static long silenceMs(String value) {
        if (value != null) {
            try {
                long ms = Long.parseLong(value.trim());
                if (ms >= 0) {
                    return ms;
                }
            } catch (NumberFormatException ignored) {
                // falls back to the default
            }
        }
        return DEFAULT_INITIAL_SILENCE_MS;
    }

    /** The next speech heard, as text; see the top of this file. */
    public static void hearNext(String text) {
        HeardSpeech.hear(text == null ? "" : text);
    }

    /** One utterance; returns at once, and the Future completes as described above. */
    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        checkOpen();
        return HeardSpeech.listenOnce(this, initialSilenceMs);
    }

    /** The Future completes once recognition has started; results come through the events. */
    public Future<Void> startContinuousRecognitionAsync() {
        // Unlike the SDK, this class has no stopContinuousRecognitionAsync; only close ends
        // continuous recognition.
        checkOpen();
        HeardSpeech.startContinuous(this, wavFileInput);
        return CompletableFuture.completedFuture(null);
    }

    /** Stops listening: a waiting recognizeOnceAsync ends as NoMatch and no more events fire. */
    public void close() {
        closed = true;
        HeardSpeech.stopListening(this);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("SpeechRecognizer has been closed");
        }
    }

    void fireRecognized(String text) {
        if (!closed) {
            recognized.fire(this,
                    new SpeechRecognitionEventArgs(SpeechRecognitionResult.recognized(text)));
        }
    }

    void fireEndOfStream() {
        if (!closed) {
            canceled.fire(this, new SpeechRecognitionCanceledEventArgs(
                    SpeechRecognitionResult.canceled(CancellationReason.EndOfStream, "")));
            sessionStopped.fire(this, new SessionEventArgs());
        }
    }
}
