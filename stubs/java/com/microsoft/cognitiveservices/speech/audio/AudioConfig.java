// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: where a recognizer's audio comes from or a synthesizer's goes to. No
// device is opened and no file is read: a recognizer hears only what SpeechRecognizer.hearNext
// hands in, and a wav file is a source that ends once that speech has been heard.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {

    /** The wav file read from, or null for the microphone or speaker. */
    private final String wavFileName;

    private AudioConfig(String wavFileName) {
        this.wavFileName = wavFileName;
    }

    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig(null);
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(fileName);
    }

    /**
     * Nothing marks this as an output, so it equals fromDefaultMicrophoneInput here, while the SDK
     * routes it to the speaker.
     */
    public static AudioConfig fromDefaultSpeakerOutput() {
        return new AudioConfig(null);
    }

    /**
     * True for a wav file source, whose speech ends; the stand-in's recognizers read this to end
     * continuous recognition of a file.
     */
    public boolean isWavFileInput() {
        return wavFileName != null;
    }

    /** Nothing is held open, so there is nothing to release. */
    public void close() {
    }
}
