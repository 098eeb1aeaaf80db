/*
 * Single-method callback that a VoiceTTSInterfaceAgency holds to signal completion.
 */
package com.drateren.newmtrader.activity.voice

interface VoiceTTSInterface {
    fun onCompleted()
}
