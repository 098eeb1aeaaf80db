// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the argument of the canceled event of continuous recognition, with the
// Canceled result and why.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {

    SpeechRecognitionCanceledEventArgs(SpeechRecognitionResult result) {
        super(result);
    }

    public CancellationReason getReason() {
        return getResult().getCancellationReason();
    }

    public String getErrorDetails() {
        return getResult().getErrorDetails();
    }
}
