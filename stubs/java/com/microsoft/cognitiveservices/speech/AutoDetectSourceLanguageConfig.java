// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the languages a recognizer or synthesizer may choose from. Handed-in
// speech comes as text, so no language is detected; the list is only kept.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AutoDetectSourceLanguageConfig {

    /** Empty for an open range (any language). */
    private final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) {
        this.languages = languages;
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig(
                Collections.unmodifiableList(new ArrayList<>(languages)));
    }

    public static AutoDetectSourceLanguageConfig fromOpenRange() {
        return new AutoDetectSourceLanguageConfig(Collections.<String>emptyList());
    }
}
