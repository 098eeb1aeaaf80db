// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the subscription and the properties set on it. No service is contacted,
// so the key and region are only kept.
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public final class SpeechConfig {

    private final String subscriptionKey;
    private final String region;
    private final Map<PropertyId, String> properties = new EnumMap<>(PropertyId.class);

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setProperty(PropertyId id, String value) {
        synchronized (properties) {
            properties.put(id, value);
        }
    }

    /** The value set for id, or null. */
    String property(PropertyId id) {
        synchronized (properties) {
            return properties.get(id);
        }
    }
}
