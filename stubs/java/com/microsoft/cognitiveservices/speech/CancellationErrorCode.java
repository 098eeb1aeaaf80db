// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the error code of a canceled synthesis. Synthesis never fails in the
// stand-in, so no other code arises.
package com.microsoft.cognitiveservices.speech;

/**
 * The SDK's enum has many more error codes than this single one.
 */
public enum CancellationErrorCode {
    NoError
}
