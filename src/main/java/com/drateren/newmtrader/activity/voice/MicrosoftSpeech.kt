/*
 * Turns microphone or WAV file audio into text with the cognitive services speech SDK and reports
 * text, errors and completion through a SpeechCallback. Each run first closes any previous
 * SpeechRecognizer, then builds a new one from the lazily built shared SpeechConfig and a fixed
 * auto-detect language list. Microphone input uses single-shot recognition: its Future is awaited
 * on an IO thread, and the result and recognizedEnd are delivered on the main thread. File input
 * uses continuous recognition driven by event listeners and ends when the session stops. onDestroy
 * cancels the scope, closes the recognizer and drops the callback.
 */
package com.drateren.newmtrader.activity.voice

import android.content.Context
import android.os.Build
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.CancellationDetails
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.librarylog4a.Log4a

class MicrosoftSpeech(private var callback: SpeechCallback?) {

    //  azure speech key and region
    companion object {
        val speechKey: String = "YOUR_SPEECH_KEY"
        val serviceRegion: String = "southeastasia"
    }


    //  azure speech initialize
    private val speechConfig: SpeechConfig by lazy {
        // Values are millisecond strings: the service gives up if no speech starts within 3000 ms,
        // and it ends a phrase after 2000 ms of silence.
        SpeechConfig.fromSubscription(speechKey, serviceRegion).apply {
            setProperty(
                PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs,
                "3000"
            )
            setProperty(
                PropertyId.Speech_SegmentationSilenceTimeoutMs,
                "2000"
            )
        }
    }
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and onDestroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Holds the pending single-shot result so stopRecognizeFromMicrophone and
     * closeSpeechRecognizer can cancel it, and each microphone run replaces it.
     */
    var recognizeOnceAsync: Future<SpeechRecognitionResult>? = null


    /**
     *
     * Microphone speech recognition
     *
     * */
    fun recognizeFromMicrophone(context: Context) {
        Log4a.i(TAG(), "start: recognizeFromMicrophone")

        val config = AudioConfig.fromDefaultMicrophoneInput()
        initializeSpeechRecognizer(config)
        // If creation failed, initializeSpeechRecognizer has already sent an error and
        // recognizedEnd, so returning here avoids reporting twice.
        speechRecognizer ?: return

        recognizeOnceAsync = speechRecognizer!!.recognizeOnceAsync()

        scope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // get blocks until the service answers or a silence timeout fires, so it runs
                    // on Dispatchers.IO. An ExecutionException becomes null, which handleResult
                    // logs in its else branch.
                    recognizeOnceAsync?.get()
                } catch (e: ExecutionException) {
                    Log4a.i(TAG(), "Error recognizing speech: ${e.message}")
                    null
                }
            }
            handleResult(result)
            // release
            closeSpeechRecognizer()
            withContext(Dispatchers.Main) {
                Log4a.i(TAG(), "Recognition recognizedEnd.")
                callback?.recognizedEnd()
            }
            Log4a.i(TAG(), "end: recognizeFromMicrophone")
        }

    }


    /**
     *
     * stop speech recognition
     *
     * */
    fun stopRecognizeFromMicrophone() {
        // Only an unfinished Future is cancelled, and cancel(true) also asks for the waiting
        // thread to be interrupted.
        if (recognizeOnceAsync != null && !recognizeOnceAsync!!.isDone) {
            recognizeOnceAsync?.cancel(true)
        }
    }

    /**
     *
     * file recognition
     * @param pathFile file path
     *
     * */
    private fun recognizeFromFile(pathFile: String) {
        Log4a.i(TAG(), "recognizeFromFile: $pathFile")
        // For a missing or unreadable path, error code 0 and then end are sent at once on the
        // caller's thread, and no recognizer is created.
        if (!isFilePathValid(pathFile)) {
            callback?.recognizedError(0, "pathFile is null")
            callback?.recognizedEnd()
            return
        }

        val audioConfig = AudioConfig.fromWavFileInput(pathFile)
        initializeSpeechRecognizer(audioConfig)
        speechRecognizer ?: return
        // 在这里添加event 的监听器
        setUpEventListeners()
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // get waits only for recognition to start. Results arrive later through the
                    // listeners, and recognizedEnd comes from sessionStopped.
                    speechRecognizer?.startContinuousRecognitionAsync()?.get()
                }
            } catch (e: Exception) {
                Log4a.i(TAG(), "Error starting continuous recognition: ${e.message}")
                scope.launch(Dispatchers.Main) {
                    callback?.recognizedError(0, "Error starting continuous recognition")
                    callback?.recognizedEnd()
                }
            }
        }
    }


    /**
     *
     * Initialize SpeechRecognizer
     *
     * */
    private fun initializeSpeechRecognizer(audioConfig: AudioConfig) {
        try {
            // Closing first means at most one recognizer exists, and it also cancels any pending
            // microphone Future.
            closeSpeechRecognizer()
            // 第一道言語
            val list = ArrayList<String>()
            list.add("en-US")
            list.add("zh-CN")
            // Auto-detection chooses only between the two listed locales, English (US) and Chinese
            // (mainland).
            val config = AutoDetectSourceLanguageConfig.fromLanguages(list)
            speechRecognizer = SpeechRecognizer(speechConfig, config, audioConfig)
        } catch (e: Exception) {
            Log4a.i(TAG(), "Error creating SpeechRecognizer: ${e.message}")
            callback?.recognizedError(0, "Error creating SpeechRecognizer")
            callback?.recognizedEnd()
        }
    }

    /**
     *
     * Validate file path
     *
     * */
    private fun isFilePathValid(path: String): Boolean {
        // java.nio.file needs API 26 (O), so older devices use java.io.File. Both branches return
        // true only when the path exists and is readable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val filePath = Paths.get(path)
            Files.exists(filePath) && Files.isReadable(filePath)
        } else {
            val file = File(path)
            file.exists() && file.canRead()
        }
    }


    /**
     *
     * Set up event listeners
     *
     * */
    private fun setUpEventListeners() {
        speechRecognizer ?: return
        speechRecognizer!!.recognized.addEventListener { _, args ->
            val result = args.result
            handleEventResult(result)
        }

        speechRecognizer!!.canceled.addEventListener { _, args ->
            handleCancelEvent(args)
        }
        speechRecognizer!!.sessionStopped.addEventListener { _, _ ->
            Log4a.i(TAG(), "Session stopped. Recognition ended.")
            // sessionStopped fires on an SDK thread, so the work moves to main. Here recognizedEnd
            // comes before the close, the reverse of the microphone path.
            scope.launch(Dispatchers.Main) {
                callback?.recognizedEnd()
                closeSpeechRecognizer()
            }
        }
    }


    /**
     *
     * Handle recognition result
     *
     * */
    private suspend fun handleResult(result: SpeechRecognitionResult?) {
        Log4a.i(TAG(), "handleResult: $result")
        // A null result, which comes from a failed get, also reaches the else branch.
        when (result?.reason) {
            ResultReason.RecognizedSpeech -> {
                Log4a.i(TAG(), "Recognized: ${result?.text}")
                withContext(Dispatchers.Main) {
                    callback?.recognized(result!!.text)
                }
            }

            ResultReason.Canceled -> {
                // Only a cancellation with reason Error reaches the callback. Other reasons, such
                // as end of stream, are only logged.
                val cancellation = CancellationDetails.fromResult(result)
                Log4a.i(TAG(), "Canceled: Reason=${cancellation.reason}")
                if (cancellation.reason == CancellationReason.Error) {
                    withContext(Dispatchers.Main) {
                        callback?.recognizedError(0, cancellation.errorDetails)
                        Log4a.i(TAG(), "ErrorDetails=${cancellation.errorDetails}")
                    }
                }
            }

            else -> Log4a.i(TAG(), "Recognition failed.${result?.reason}")
        }
    }


    /**
     *
     * Handle event results
     *
     * */
    private fun handleEventResult(result: SpeechRecognitionResult) {
        // Only RecognizedSpeech text is forwarded, and other reasons such as NoMatch are only
        // logged. Each recognized phrase of a file becomes its own recognized call.
        when (result.reason) {
            ResultReason.RecognizedSpeech -> {
                scope.launch(Dispatchers.Main) {
                    callback?.recognized(result.text)
                }
            }

            else -> Log4a.i(TAG(), "Event Recognition failed.")
        }
    }


    /**
     *
     * Handle cancel events
     *
     * */
    private fun handleCancelEvent(args: SpeechRecognitionCanceledEventArgs) {
        // As in handleResult, only Error cancellations reach the callback, posted to the main
        // thread.
        if (args.reason == CancellationReason.Error) {
            scope.launch(Dispatchers.Main) {
                callback?.recognizedError(0, args.errorDetails)
                Log4a.i(TAG(), "CANCELED: ErrorDetails=${args.errorDetails}")
            }
        }
    }


    /**
     *
     * Close SpeechRecognizer
     *
     * */
    private fun closeSpeechRecognizer() {
        // Exceptions from stopping or closing are printed and not passed on, so callers such as
        // initializeSpeechRecognizer continue.
        try {
            stopRecognizeFromMicrophone()
            speechRecognizer?.close()
            speechRecognizer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *
     * lifecycle
     *
     * */
    fun onDestroy() {
        // Cancelling the scope first stops pending coroutines from delivering callbacks. Nulling
        // the callback last means any later SDK event reaches nothing.
        scope.cancel()
        stopRecognizeFromMicrophone()
        closeSpeechRecognizer()
        callback = null
    }

    private fun TAG(): String {
        return MicrosoftSpeech::class.java.simpleName
    }
}
