// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the argument of the recognized event: one phrase heard during continuous
// recognition.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs {

    private final SpeechRecognitionResult result;

    SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
