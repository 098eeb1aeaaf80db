// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the argument of the sessionStopped event; the app only learns from it
// that the session is over.
package com.microsoft.cognitiveservices.speech;

/**
 * There is no session id here, unlike the SDK's getSessionId.
 */
public class SessionEventArgs {

    SessionEventArgs() {
    }
}
