// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: why a synthesis result is Canceled. Synthesis never fails or is cut
// short in the stand-in, so there is no cancellation to report: the reason and details are null
// and the code is NoError.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {

    private SpeechSynthesisCancellationDetails() {
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails();
    }

    public CancellationReason getReason() {
        return null;
    }

    public CancellationErrorCode getErrorCode() {
        return CancellationErrorCode.NoError;
    }

    public String getErrorDetails() {
        return null;
    }
}
