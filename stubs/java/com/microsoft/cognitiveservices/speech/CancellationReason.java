// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: why a recognition or synthesis was canceled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    /** A failure; the error details say which. */
    Error,
    /** The audio source (a wav file) has no more speech. */
    EndOfStream
}
