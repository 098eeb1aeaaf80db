/*
 * Callback carrying a text result or an integer error code.
 */
package com.drateren.newmtrader.activity.voice

interface VoiceWakeInterface {

    fun result(d: String)

    fun error(d: Int)

}
