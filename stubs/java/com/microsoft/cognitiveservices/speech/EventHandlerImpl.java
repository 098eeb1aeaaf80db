// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: one event of a recognizer (recognized, canceled, sessionStopped). The
// recognizer fires it on its worker thread, never on the caller's.
package com.microsoft.cognitiveservices.speech;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {

    private final List<EventHandler<T>> listeners = new CopyOnWriteArrayList<>();

    EventHandlerImpl() {
    }

    /**
     * Listeners cannot be taken off one by one here, unlike the SDK's class, which also has
     * removeEventListener.
     */
    public void addEventListener(EventHandler<T> listener) {
        listeners.add(listener);
    }

    /** Calls every listener in the order added. */
    void fire(Object sender, T e) {
        for (EventHandler<T> listener : listeners) {
            listener.onEvent(sender, e);
        }
    }

    void clear() {
        listeners.clear();
    }
}
