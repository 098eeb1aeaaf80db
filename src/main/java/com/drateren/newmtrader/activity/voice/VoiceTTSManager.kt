/*
 * Singleton front for text-to-speech: init, speak, stopSpeaking and destory pass straight through
 * to one MicrosoftSpeechTTs instance. That instance's completion callback is relayed on the main
 * thread to whichever listener is registered at that time.
 */
package com.drateren.newmtrader.activity.voice

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MicrosoftSpeechTTs

object VoiceTTSManager : VoiceTTSInterfaceAgency {


    /**
     * Receives onCompleted; while it is null, completion events are dropped.
     */
    private var voiceTTSInterface: VoiceTTSInterface? = null

    override fun getVoiceTTSInterface(): VoiceTTSInterface? {
        return voiceTTSInterface
    }

    override fun setVoiceTTSInterface(voiceTTSInterface: VoiceTTSInterface?) {
        this.voiceTTSInterface = voiceTTSInterface
    }

    var microsoftSpeechTTs = MicrosoftSpeechTTs()

    val scope = CoroutineScope(Dispatchers.Main)

    init {
        microsoftSpeechTTs.setVoiceTTSInterface(object : VoiceTTSInterface {
            override fun onCompleted() {
                // The listener is read when this coroutine runs, not when speech finishes, and any
                // exception it throws is caught and discarded.
                scope.launch {
                    try {
                        withContext(Dispatchers.Main) {
                            voiceTTSInterface?.onCompleted()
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
