/*
 * Speaks text aloud through the Azure Speech SDK on the default speaker, behind the
 * VoiceTTSInterfaceAgency contract. speak builds the synthesizer and audio config on first use,
 * asks any running playback to stop, then queues the new synthesis on a single worker thread. The
 * listener's onCompleted is called once per speak call, even for empty text or failures.
 * isSpeaking is shared between the calling thread and the worker, and destory releases the
 * synthesizer and audio config while keeping the executor and speech config.
 */
package unnamed

import android.content.Context

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.drateren.newmtrader.activity.voice.MicrosoftSpeech
import com.drateren.newmtrader.activity.voice.VoiceTTSInterface
import com.drateren.newmtrader.activity.voice.VoiceTTSInterfaceAgency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import me.pqpo.librarylog4a.Log4a

class MicrosoftSpeechTTs : VoiceTTSInterfaceAgency {

    private var voiceTTSInterface: VoiceTTSInterface? = null

    override fun getVoiceTTSInterface(): VoiceTTSInterface? {
        return voiceTTSInterface
    }

    override fun setVoiceTTSInterface(voiceTTSInterface: VoiceTTSInterface?) {
        this.voiceTTSInterface = voiceTTSInterface
    }

    /**
     * Built once, when the object is created, from MicrosoftSpeech's key and region; destory does
     * not release it.
     */
    private val speechConfig = SpeechConfig.fromSubscription(
        MicrosoftSpeech.speechKey, MicrosoftSpeech.serviceRegion)
    private var speechSynthesizer: SpeechSynthesizer? = null
    private var audioConfig: AudioConfig? = null
    /**
     * One worker thread runs the blocking synthesis calls, so queued texts play strictly in order
     * and the caller never waits.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun init(context: Context) {
    }

    override fun speak(text: String) {
        // Empty text still reports completion, so a caller waiting on onCompleted can continue.
        if (text.isEmpty()) {
            voiceTTSInterface?.onCompleted()
            return
        }
        Log4a.i(TAG(), "语音合成 speak: $text")
        if (speechSynthesizer == null) {
            val audioConfig = AudioConfig.fromDefaultSpeakerOutput()
            this.audioConfig = audioConfig
            // With an open range, the service picks the spoken language from the text itself.
            val autoSource = AutoDetectSourceLanguageConfig.fromOpenRange()
            speechSynthesizer = SpeechSynthesizer(speechConfig, autoSource, audioConfig)
        }
        // Interrupt any ongoing playback before queuing the new text
        if (isSpeaking) {
            try {
                speechSynthesizer?.StopSpeakingAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        executor.execute {
            try {
                // The flag is set on the worker, so it is true only while a request is actually
                // synthesizing, not while it waits in the queue.
                isSpeaking = true
                // get() blocks the worker until playback ends or is stopped; if the synthesizer is
                // null, the result is null and the else branch logs it.
                val result = speechSynthesizer?.SpeakTextAsync(text)?.get()

                when (result?.reason) {
                    ResultReason.SynthesizingAudioCompleted -> {
                        Log4a.i(TAG(), "语音合成成功: $text")
                    }
                    ResultReason.Canceled -> {
                        val cancellation = SpeechSynthesisCancellationDetails.fromResult(result)
                        Log4a.e(TAG(), "合成取消: ${cancellation.reason}")
                        // Error code and details are logged only for the Error reason; other
                        // cancellations log just the reason.
                        if (cancellation.reason == CancellationReason.Error) {
                            Log4a.e(TAG(), "错误代码: ${cancellation.errorCode}")
                            Log4a.e(TAG(), "错误详情: ${cancellation.errorDetails}")
                        }
                    }
                    else -> {
                        Log4a.w(TAG(), "未知结果: ${result?.reason}")
                    }
                }
            } catch (e: Exception) {
                Log4a.e(TAG(), "语音合成出错: ${e.message}", e)
            } finally {
                // Runs whatever the outcome, so each queued text produces exactly one completion
                // callback.
                voiceTTSInterface?.onCompleted()
                isSpeaking = false
            }
        }
    }

    var isSpeaking: Boolean = false

    override fun stopSpeaking() {
        if (isSpeaking) {
            try {
                speechSynthesizer?.StopSpeakingAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun destory() {
        // Turning announcements on again reuses this object: speak builds a new synthesizer, and
        // the executor and speech config are kept for it.
        stopSpeaking()
        // stopSpeaking runs first, so running playback is asked to end before its synthesizer is
        // closed.
        speechSynthesizer?.let { closeSafely(it) }
        speechSynthesizer = null
        audioConfig?.let { closeSafely(it) }
        audioConfig = null
    }


    /**
     * Close failures are logged rather than thrown, so destory always goes on to clear both
     * fields.
     */
    private fun closeSafely(synthesizer: SpeechSynthesizer) {
        try {
            synthesizer.close()
        } catch (e: Exception) {
            Log4a.e(TAG(), "关闭语音合成器时出错", e)
        }
    }

    private fun closeSafely(config: AudioConfig) {
        try {
            config.close()
        } catch (e: Exception) {
            Log4a.e(TAG(), "关闭音频配置时出错", e)
        }
    }

    private fun TAG() = "MicrosoftSpeechTTs"
}
