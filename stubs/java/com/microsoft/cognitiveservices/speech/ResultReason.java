// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: how a recognition, keyword or synthesis request ended.
package com.microsoft.cognitiveservices.speech;

/**
 * The SDK's enum has many more reasons; only these five exist here.
 */
public enum ResultReason {
    /** Nothing was heard before the request ended. */
    NoMatch,
    /** The request ended without a result; see CancellationDetails. */
    Canceled,
    /** Speech was heard; the result's text holds it. */
    RecognizedSpeech,
    /** The keyword recognizer heard its keyword; the result's text holds it. */
    RecognizedKeyword,
    /** The text has been spoken. */
    SynthesizingAudioCompleted
}
