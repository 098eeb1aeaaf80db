// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech), whose native library
// cannot load on a JVM. Here: the one "microphone" every recognizer listens to. Speech reaches it only
// as text handed to SpeechRecognizer.hearNext; it goes to a waiting keyword recognizer whose
// keyword it contains, else to the oldest waiting single-shot recognition, else to every running
// continuous recognition, else it is kept for the next recognition to start.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * No SDK class matches this one. In the SDK each recognizer reads its own audio, whereas here
 * every recognizer and keyword recognizer shares these static queues. So one piece of handed-in
 * speech reaches a single waiting single-shot recognition, not all of them.
 */
final class HeardSpeech {

    private static final Object LOCK = new Object();

    /** Runs the silence timeouts and fires the recognizers' events, in the order posted. */
    private static final ScheduledExecutorService WORKER =
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "speech-stand-in");
                thread.setDaemon(true);
                return thread;
            });

    /** Speech handed in that no recognition has taken yet, oldest first. */
    private static final ArrayDeque<String> pending = new ArrayDeque<>();
    /** Waiting single-shot recognitions, oldest first. */
    private static final List<OncePass> oncePasses = new ArrayList<>();
    private static final List<KeywordPass> keywordPasses = new ArrayList<>();
    private static final List<SpeechRecognizer> continuous = new ArrayList<>();

    private HeardSpeech() {
    }

    private static final class OncePass {
        final SpeechRecognizer owner;
        final CompletableFuture<SpeechRecognitionResult> future = new CompletableFuture<>();

        OncePass(SpeechRecognizer owner) {
            this.owner = owner;
        }
    }

    private static final class KeywordPass {
        final KeywordRecognizer owner;
        final String keyword;
        final CompletableFuture<KeywordRecognitionResult> future = new CompletableFuture<>();

        KeywordPass(KeywordRecognizer owner, String keyword) {
            this.owner = owner;
            this.keyword = keyword;
        }
    }

    private static boolean contains(String text, String keyword) {
        return keyword != null && !keyword.isEmpty()
                && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** See SpeechRecognizer.hearNext. */
    static void hear(String text) {
        synchronized (LOCK) {
            // A keyword wakes its recognizer and is not passed on as speech.
            boolean woke = false;
            for (Iterator<KeywordPass> it = keywordPasses.iterator(); it.hasNext(); ) {
                KeywordPass pass = it.next();
                if (pass.future.isDone()) {
                    it.remove();
                } else if (contains(text, pass.keyword)) {
                    it.remove();
                    woke |= pass.future.complete(KeywordRecognitionResult.recognized(pass.keyword));
                }
            }
            if (woke) {
                return;
            }
            // A pass the caller has cancelled no longer takes speech.
            while (!oncePasses.isEmpty()) {
                OncePass pass = oncePasses.remove(0);
                if (pass.future.complete(SpeechRecognitionResult.recognized(text))) {
                    return;
                }
            }
            if (!continuous.isEmpty()) {
                for (SpeechRecognizer recognizer : continuous) {
                    WORKER.execute(() -> recognizer.fireRecognized(text));
                }
                return;
            }
            pending.add(text);
        }
    }

    /**
     * One recognition: takes the oldest pending speech at once, else waits for hear; after
     * silenceMs with nothing heard it ends as NoMatch.
     */
    static Future<SpeechRecognitionResult> listenOnce(SpeechRecognizer owner, long silenceMs) {
        OncePass pass = new OncePass(owner);
        synchronized (LOCK) {
            String text = pending.poll();
            if (text != null) {
                pass.future.complete(SpeechRecognitionResult.recognized(text));
                return pass.future;
            }
            oncePasses.add(pass);
        }
        // The silence timeout counts from this call, since there is no audio to measure, whereas
        // the SDK measures the silence in its input.
        WORKER.schedule(() -> {
            synchronized (LOCK) {
                oncePasses.remove(pass);
            }
            pass.future.complete(SpeechRecognitionResult.noMatch());
        }, silenceMs, TimeUnit.MILLISECONDS);
        return pass.future;
    }

    /**
     * Starts continuous recognition: the pending speech is recognized first, in order. A wav file
     * then ends (canceled with EndOfStream, then session stopped); the microphone keeps taking
     * speech from hear until the recognizer is closed.
     */
    static void startContinuous(SpeechRecognizer recognizer, boolean endsWithSource) {
        synchronized (LOCK) {
            while (!pending.isEmpty()) {
                String text = pending.poll();
                WORKER.execute(() -> recognizer.fireRecognized(text));
            }
            if (endsWithSource) {
                WORKER.execute(recognizer::fireEndOfStream);
            } else if (!continuous.contains(recognizer)) {
                continuous.add(recognizer);
            }
        }
    }

    /** The recognizer stops listening: its waiting single-shot passes end as NoMatch. */
    static void stopListening(SpeechRecognizer owner) {
        List<OncePass> ended = new ArrayList<>();
        synchronized (LOCK) {
            continuous.remove(owner);
            for (Iterator<OncePass> it = oncePasses.iterator(); it.hasNext(); ) {
                OncePass pass = it.next();
                if (pass.owner == owner) {
                    it.remove();
                    ended.add(pass);
                }
            }
        }
        for (OncePass pass : ended) {
            pass.future.complete(SpeechRecognitionResult.noMatch());
        }
    }

    /**
     * Waits for speech containing the keyword; pending speech that contains it is taken at once.
     * The pass ends only through hear or stopKeyword.
     */
    static Future<KeywordRecognitionResult> listenForKeyword(KeywordRecognizer owner,
            String keyword) {
        KeywordPass pass = new KeywordPass(owner, keyword);
        synchronized (LOCK) {
            for (Iterator<String> it = pending.iterator(); it.hasNext(); ) {
                if (contains(it.next(), keyword)) {
                    it.remove();
                    pass.future.complete(KeywordRecognitionResult.recognized(keyword));
                    return pass.future;
                }
            }
            keywordPasses.add(pass);
        }
        return pass.future;
    }

    /** Ends the keyword recognizer's waiting passes as NoMatch. */
    static void stopKeyword(KeywordRecognizer owner) {
        List<KeywordPass> ended = new ArrayList<>();
        synchronized (LOCK) {
            for (Iterator<KeywordPass> it = keywordPasses.iterator(); it.hasNext(); ) {
                KeywordPass pass = it.next();
                if (pass.owner == owner) {
                    it.remove();
                    ended.add(pass);
                }
            }
        }
        for (KeywordPass pass : ended) {
            pass.future.complete(KeywordRecognitionResult.noMatch());
        }
    }
}
