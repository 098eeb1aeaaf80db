/*
 * Contract for a voice wake controller: set up from a Context, start and stop listening, and
 * report results to an optional listener.
 */
package com.drateren.newmtrader.activity.voice

import android.content.Context

interface VoiceWakeInterfaceAgency {

    fun getVoiceWakeInterface(): VoiceWakeInterface?

    fun setVoiceWakeInterface(voiceWakeInterface: VoiceWakeInterface?)

    fun autoInit(context: Context)

    fun init(context: Context)

    fun start()

    fun stop()

    fun onDestroy()

    fun isListening(): Boolean

}
