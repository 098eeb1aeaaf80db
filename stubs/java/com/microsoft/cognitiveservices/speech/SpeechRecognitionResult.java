// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the outcome of one recognition: the reason it ended and the text heard
// (empty unless RecognizedSpeech).
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult {

    private final ResultReason reason;
    private final String text;
    /** Set only when reason is Canceled. */
    private final CancellationReason cancellationReason;
    private final String errorDetails;

    SpeechRecognitionResult(ResultReason reason, String text, CancellationReason cancellationReason,
            String errorDetails) {
        this.reason = reason;
        this.text = text == null ? "" : text;
        this.cancellationReason = cancellationReason;
        this.errorDetails = errorDetails;
    }

    static SpeechRecognitionResult recognized(String text) {
        return new SpeechRecognitionResult(ResultReason.RecognizedSpeech, text, null, null);
    }

    static SpeechRecognitionResult noMatch() {
        return new SpeechRecognitionResult(ResultReason.NoMatch, "", null, null);
    }

    static SpeechRecognitionResult canceled(CancellationReason why, String errorDetails) {
        return new SpeechRecognitionResult(ResultReason.Canceled, "", why, errorDetails);
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    CancellationReason getCancellationReason() {
        return cancellationReason;
    }

    String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        return "SpeechRecognitionResult{reason=" + reason + ", text=" + text + "}";
    }
}
