/*
 * Callback for recognition: recognized text, an error code with optional message, and end.
 */
package com.drateren.newmtrader.activity.voice

interface SpeechCallback {
    fun recognized(text: String)
    fun recognizedError(errorCode: Int, errorMsg: String?)
    fun recognizedEnd()
}
