package com.drateren.newmtrader.activity.voice

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MicrosoftSpeechTTs

object VoiceTTSManager : VoiceTTSInterfaceAgency {


    /**
     * Null means completion events are dropped.
     */
    private var voiceWakeInterface1: VoiceTTSInterface? = null

    override fun getVoiceWakeInterface1(): VoiceTTSInterface? {
        return voiceWakeInterface1
    }

    override fun setVoiceWakeInterface1(voiceWakeInterface: VoiceTTSInterface?) {
        voiceWakeInterface1 = voiceWakeInterface
    }

    var microsoftSpeechTTs = MicrosoftSpeechTTs()

    /**
     * The scope is on the main thread and never cancelled, so callbacks launched here outlive any
     * screen that set the listener.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Completion from the speech engine is re-posted to the main thread so listeners can touch
        // views; listener exceptions are swallowed.
        microsoftSpeechTTs.setVoiceWakeInterface1(object : VoiceTTSInterface {
            override fun onCompleted() {
                scope.launch {
                    try {
                        withContext(Dispatchers.Main) {
                            voiceWakeInterface1?.onCompleted()
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        })
    }

    override fun init(context: Context) {
        microsoftSpeechTTs.init(context)
    }

    override fun destory() {
        microsoftSpeechTTs.destory()
    }

    override fun speak(text: String) {
        microsoftSpeechTTs.speak(text)
    }

    override fun stopSpeaking() {
        microsoftSpeechTTs.stopSpeaking()
    }


}
