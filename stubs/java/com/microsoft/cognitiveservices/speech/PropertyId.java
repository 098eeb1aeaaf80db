// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the recognition settings the app sets on a SpeechConfig. The initial
// silence timeout is how long a single-shot recognition waits for handed-in speech (see
// SpeechRecognizer.hearNext) before it ends with nothing heard.
package com.microsoft.cognitiveservices.speech;

/**
 * The SDK's enum has many more properties; only these two exist here.
 */
public enum PropertyId {
    /** Milliseconds a recognition waits for speech to start before it ends as NoMatch. */
    SpeechServiceConnection_InitialSilenceTimeoutMs,
    /** Milliseconds of silence that close a phrase; no audio is analysed here, so it is only kept. */
    Speech_SegmentationSilenceTimeoutMs
}
