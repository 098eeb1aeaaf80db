// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: a listener added to one of a recognizer's events.
package com.microsoft.cognitiveservices.speech;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
