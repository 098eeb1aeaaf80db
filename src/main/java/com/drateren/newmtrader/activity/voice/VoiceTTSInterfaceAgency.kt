/*
 * Contract for a speaking engine wrapper: holds an optional VoiceTTSInterface, is initialized with
 * a Context, speaks or stops text, and is released through destory.
 */
package com.drateren.newmtrader.activity.voice

import android.content.Context

interface VoiceTTSInterfaceAgency {
    /**
     * Returns the callback given to setVoiceTTSInterface.
     */
    fun getVoiceTTSInterface(): VoiceTTSInterface?
    fun setVoiceTTSInterface(voiceTTSInterface: VoiceTTSInterface?)
    fun init(context: Context)
    fun speak(text: String)
    fun stopSpeaking()
    fun destory()
}
