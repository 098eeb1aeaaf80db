/*
 * Singleton that drives a MicrosoftSpeechWake instance, passing setup and start/stop calls through
 * and receiving its callbacks as the VoiceWakeInterface. On a result, listening restarts if the
 * video player is in front. Otherwise the result goes to the registered listener, or, with none,
 * the screen is woken and the speech page opened.
 */
package com.drateren.newmtrader.activity.voice

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.dalverix.android.common.base.AppManager
import com.dalverix.android.common.base.GlobalBaseApp
import com.drateren.newmtrader.activity.IntelligentSpeechActivity
import com.drateren.newmtrader.activity.VideoPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VoiceWakeManager : VoiceWakeInterface, VoiceWakeInterfaceAgency {

    private var voiceWakeInterface: VoiceWakeInterface? = null

    override fun getVoiceWakeInterface(): VoiceWakeInterface? {
        return voiceWakeInterface
    }

    override fun setVoiceWakeInterface(voiceWakeInterface: VoiceWakeInterface?) {
        this.voiceWakeInterface = voiceWakeInterface
    }

    /**
     * Built with this object as its callback, so wake events come back through result and error
     * below.
     */
    private val wake = MicrosoftSpeechWake(this)

    var questionString: String = ""

    val scope = CoroutineScope(Dispatchers.Main)

    override fun autoInit(context: Context) {
        wake.autoInit(context)
    }

    override fun init(context: Context) {
        wake.init(context)
    }

    override fun start() {
        wake.start()
    }

    override fun stop() {
        wake.stop()
    }

    override fun onDestroy() {
        wake.onDestroy()
    }

    override fun isListening(): Boolean = wake.isListening()

    var isLat: Boolean = false

    override fun result(d: String) {
        scope.launch {
            try {
                withContext(Dispatchers.Main) {
                    // While the video player is the current activity, the result is ignored and
                    // listening restarts; otherwise the listener gets an empty string in place of
                    // d.
                    if (AppManager.getInstance().currentActivity() is VideoPlayActivity) {
                        return@withContext start()
                    }

                    // Without a listener, wake the screen and open the speech page
                    voiceWakeInterface?.result("") ?: let {
                        // Reached only when no listener is set, because a called result returns
                        // Unit, which is non-null.
                        isLat = true

                        val pm = GlobalBaseApp.getInstance()
                            .getSystemService(Context.POWER_SERVICE) as PowerManager
                        // ACQUIRE_CAUSES_WAKEUP turns the screen on; the lock is released once the
                        // speech page has been started.
                        val wakeLock: PowerManager.WakeLock = pm.newWakeLock(
                            PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                            "VoiceWakeInstance:WakeupLock"
                        )
                        wakeLock.acquire()

                        val intent = Intent(GlobalBaseApp.getInstance(), IntelligentSpeechActivity::class.java)
                        // Needed because the activity is started from the application context
                        // rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        GlobalBaseApp.getInstance().startActivity(intent)
                        // Releasing a lock that is not held throws, so the release is guarded.
                        if (wakeLock.isHeld) {
                            wakeLock.release()
                        }
                    }


                }
            } catch (_: Exception) {

            }


        }
    }

    override fun error(d: Int) {
        scope.launch {
            try {
                withContext(Dispatchers.Main) {
                    voiceWakeInterface?.error(d)
                }
            } catch (_: Exception) {

            }
        }

        // This restart runs at once on the calling thread, so it can happen before the posted
        // listener call delivers the error.
        if (d == 10) {
            start()
        }

    }


}
