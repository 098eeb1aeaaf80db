// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: why a recognition result is Canceled. For a result that was not
// canceled the reason and details are null.
package com.microsoft.cognitiveservices.speech;

public final class CancellationDetails {

    private final CancellationReason reason;
    private final String errorDetails;

    private CancellationDetails(CancellationReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public static CancellationDetails fromResult(SpeechRecognitionResult result) {
        return new CancellationDetails(result.getCancellationReason(), result.getErrorDetails());
    }

    public CancellationReason getReason() {
        return reason;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        return "CancellationDetails{reason=" + reason + ", errorDetails=" + errorDetails + "}";
    }
}
