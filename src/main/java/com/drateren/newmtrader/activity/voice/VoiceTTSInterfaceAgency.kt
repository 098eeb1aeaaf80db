package com.drateren.newmtrader.activity.voice

import android.content.Context

interface VoiceTTSInterfaceAgency {
    /**
     * Returns the callback given to setVoiceWakeInterface1.
     */
    fun getVoiceWakeInterface1(): VoiceTTSInterface?
    fun setVoiceWakeInterface1(voiceWakeInterface: VoiceTTSInterface?)
    /**
     * Expected before speak is called.
     */
    fun init(context: Context)
    fun speak(text: String)
    fun stopSpeaking()
    fun destory()
}
