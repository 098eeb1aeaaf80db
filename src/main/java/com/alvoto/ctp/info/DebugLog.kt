/*
 * Writes messages to Android's error log only while the private enableLog flag is true.
 */
package com.alvoto.ctp.info

import android.util.Log

class DebugLog {

    companion object {

        private var enableLog: Boolean = false;

        fun logError(tag: String, text: String) {
            if (enableLog) {
                Log.e(tag, text)
            }
        }
    }
}
