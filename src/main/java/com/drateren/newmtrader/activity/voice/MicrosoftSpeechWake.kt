/*
 * Listens on the default microphone for a single keyword using the Speech SDK keyword recognizer
 * and reports each outcome to the attached VoiceWakeInterface. init loads the keyword model from
 * an app asset and arms the object. start then runs recognition on a new background thread, which
 * blocks on the recognizer's future and calls result with the recognized text, or error with a
 * code. A process-wide lifecycle observer registered at construction calls stop when the app goes
 * to background. When the app returns to foreground it restarts listening, but only if init has
 * run, RECORD_AUDIO is granted and the VOICE_DICTATE preference (default true) allows it.
 * onDestroy disarms the object and closes the model, recognizer and audio config.
 */
package com.drateren.newmtrader.activity.voice

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.utils.SharePrefUtil
import com.microsoft.cognitiveservices.speech.KeywordRecognitionModel
import com.microsoft.cognitiveservices.speech.KeywordRecognitionResult
import com.microsoft.cognitiveservices.speech.KeywordRecognizer
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.librarylog4a.Log4a

class MicrosoftSpeechWake(private var voiceWakeInterface: VoiceWakeInterface?) : VoiceWakeInterfaceAgency {
    val keyName = "final_midfa.table"
    /**
     * Set by init and cleared only by onDestroy; while it is false, start and the foreground
     * restart do nothing.
     */
    private var isSAveListeningActive: Boolean = false
    /**
     * True from start until the recognition thread's finally block runs or stop/onDestroy clears
     * it; isListening reports it, and it ends the repeat loop when keepListening is set.
     */
    private var isListeningActive: Boolean = false
    /**
     * When true, the thread repeats recognition until isListeningActive is cleared; otherwise each
     * start performs one recognition.
     */
    private var keepListening: Boolean = false
    private var recognitionThread: Thread? = null
    /**
     * The pending single-recognition future that the recognition thread blocks on.
     */
    private var keywordRecognizerResult: Future<KeywordRecognitionResult>? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object :
            DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // App moved to foreground
                Log4a.i(TAG(),"LifecycleOwner start:")
                val voicePermission =
                    SharePrefUtil.getBoolean(
                        GlobalBaseApp.getInstance(),
                        "VOICE_DICTATE",
                        true
                    )
                if(ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(),
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                    if (voicePermission  && isSAveListeningActive){
                        start()
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // App moved to background
                Log4a.i(TAG(),"LifecycleOwner onStop:")
                // stop leaves isSAveListeningActive set, so the next onStart can restart
                // listening.
                stop()
            }
        })
    }
    override fun getVoiceWakeInterface(): VoiceWakeInterface? {
        return voiceWakeInterface
    }

    override fun setVoiceWakeInterface(voiceWakeInterface: VoiceWakeInterface?) {
        this.voiceWakeInterface = voiceWakeInterface
    }

    override fun autoInit(context: Context) {
        init(context)
        start()
    }

    override fun init(context: Context) {
        isSAveListeningActive = true
        // The object is armed before the asset is read, so if loading throws, a later start still
        // runs and retries loading the model on its thread.
        GlobalBaseApp.getInstance().assets.open(keyName).use { input ->
            model = KeywordRecognitionModel.fromStream(input, "computer", false)
        }
    }

    override fun start() {
        if (!isSAveListeningActive) {
            return
        }
        // If a recognition thread is still alive, the current recognition is asked to stop and no
        // second thread is started.
        if (recognitionThread != null && recognitionThread!!.isAlive) {
            Log4a.i(TAG(), "start: 识别中")
            this.keywordRecognizer?.stopRecognitionAsync()
            return
        }
        isListeningActive = true
        recognitionThread = Thread {
            try {
                Log4a.i(TAG(), "start: 准备完成 isListeningActive")
                try {
                    audioConfig = AudioConfig.fromDefaultMicrophoneInput()
                    keywordRecognizer = KeywordRecognizer(audioConfig)
                    // The model is loaded here only if init has not already set it.
                    if (model == null) {
                        GlobalBaseApp.getInstance().assets.open(keyName).use { input ->
                            model =
                                KeywordRecognitionModel.fromStream(input, "computer", false)
                        }
                    }
                    Log4a.i(TAG(), "start: 准备完成")
                    if(keepListening){
                        while (isListeningActive){
                            keywordRecognizer()
                        }
                    }else{
                        keywordRecognizer()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log4a.i(TAG(), "意外错误: ${e.message}")
                    getVoiceWakeInterface()?.error(1)
                }
            } finally {
                isListeningActive = false
                Log4a.w(TAG(), "finally")
            }
        }
        recognitionThread?.start()
    }

    private fun keywordRecognizer(){
        // get() blocks the recognition thread until the future completes, so this method returns
        // only after one recognition outcome.
        keywordRecognizerResult = keywordRecognizer?.recognizeOnceAsync(model)
        keywordRecognizerResult?.get()?.let {
            Log4a.i(TAG(),"Result.getText(): $it")
            // A RecognizedKeyword reason passes the result text to result; any other reason is
            // reported as error code 10.
            when (it.reason) {
                ResultReason.RecognizedKeyword -> {
                    Log4a.i(TAG(), "关键词识别成功")
                    getVoiceWakeInterface()?.result(it.text)
                }
                else -> {
                    Log4a.w(TAG(), "关键词未识别或出现其他问题")
                    getVoiceWakeInterface()?.error(10)
                }
            }
        }
    }

    override fun stop() {
        Log4a.i(TAG(),"stop:")
        // Clearing the flag ends a keepListening loop after the current pass, and
        // stopRecognitionAsync asks the recognizer to end the pending recognition.
        this.isListeningActive = false
        //堵塞线程处理
        if (this.recognitionThread?.isInterrupted == true){
            this.recognitionThread?.interrupt()
        }
        this.keywordRecognizer?.stopRecognitionAsync()

    }

    override fun onDestroy() {
        Log4a.i(TAG(),"onDestroy:")
        this.isListeningActive = false
        this.isSAveListeningActive = false
        this.keywordRecognizer?.stopRecognitionAsync()
        //堵塞线程处理
        if (this.recognitionThread?.isInterrupted == true){
            this.recognitionThread?.interrupt()
        }
        closeResources()
    }

    override fun isListening(): Boolean {
        return isListeningActive
    }

    private fun closeResources() {
        // Closing runs on a new IO coroutine, so onDestroy returns before the resources are
        // actually closed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                model?.close()
                keywordRecognizer?.close()
                audioConfig?.close()
            } catch (e: Exception) {
                Log4a.i(TAG(),"关闭资源时出错: ${e.message}")
            } finally {
                // The fields are nulled on the main thread even if a close throws, so later checks
                // see null instead of closed objects.
                withContext(Dispatchers.Main) {
                    model = null
                    keywordRecognizer = null
                    audioConfig = null
                }
            }
        }
    }

    private fun TAG(): String {
        return "MicrosoftSpeechWake"
    }

    /**
     * Written by init, the recognition thread and the close coroutine; null until loaded and again
     * after closeResources finishes.
     */
    var model: KeywordRecognitionModel? = null
    var keywordRecognizer: KeywordRecognizer? = null
    var audioConfig: AudioConfig? = null
}
