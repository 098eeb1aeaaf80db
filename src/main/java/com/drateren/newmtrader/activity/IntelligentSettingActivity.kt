/*
 * Screen that switches voice wake listening on or off, keeping the choice in the "VOICE_DICTATE"
 * preference and tying it to the microphone permission. onCreate shows the switch as on only when
 * recording is allowed and the stored flag (default true) is set. The switch listener then starts
 * or stops VoiceWakeManager and stores the new state. When the permission has to be asked for,
 * onRequestPermissionsResult starts listening on a grant. On a denial it resets the switch and may
 * offer a dialog that leads to the app's system settings page. isFlag marks that trip to settings
 * so onResume can turn the switch back on once the permission is given there.
 */
package com.drateren.newmtrader.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.utils.SharePrefUtil
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.voice.VoiceWakeManager
import com.drateren.newmtrader.databinding.ActivityIntelligentSettingBinding
import com.suke.widget.SwitchButton

class IntelligentSettingActivity : BaseActivity() {

    var inflate: ActivityIntelligentSettingBinding? = null
    var dialog: Dialog? = null
    /**
     * Set only by the dialog's confirm button. onResume reads it and then clears it, so the switch
     * is restored at most once per trip to settings.
     */
    var isFlag = false
    override fun layoutId(): Int {
        // No resource id is given here; the view comes from layoutView, which inflates the
        // binding.
        return 0
    }

    override fun layoutView(): View? {
        inflate = ActivityIntelligentSettingBinding.inflate(layoutInflater)
        return inflate?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the microphone permission the switch starts off even if true was stored, so
        // listening is never shown as active when it cannot run.
        if (ContextCompat.checkSelfPermission(
                this@IntelligentSettingActivity, Manifest.permission.RECORD_AUDIO
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val isEnabled = SharePrefUtil.getBoolean(this, "VOICE_DICTATE", true)

            inflate?.voice?.setChecked(isEnabled)

        } else {
            inflate?.voice?.setChecked(false)
        }


        inflate?.voice?.setOnCheckedChangeListener { view: SwitchButton?, isChecked: Boolean ->
            if (isChecked) {
                // With the permission already held, listening is started only when it is not
                // already running, which avoids a second init. Otherwise request code 123 asks for
                // it, and the answer arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(
                        this@IntelligentSettingActivity, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED) {
                    if (!VoiceWakeManager.isListening()) {
                        VoiceWakeManager.autoInit(this)
                    }
                } else {
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    ActivityCompat.requestPermissions(this@IntelligentSettingActivity, permissions, 123)
                }
            } else {
                VoiceWakeManager.onDestroy()
            }
            // The new state is saved at once, even while a permission request is still pending. A
            // later denial overwrites it with false.
            SharePrefUtil.put(this@IntelligentSettingActivity, "VOICE_DICTATE", isChecked)
        }

        inflate?.shuoMing?.setOnClickListener {
            startActivity(
                Intent(
                    this@IntelligentSettingActivity, IntelligentExplainActivity::class.java
                )
            )
        }

        inflate?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // isFlag is only true after a return from the settings page. If the permission was granted
        // there, the switch is set back on. The flag is cleared on every resume in either case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && isFlag) {
            inflate?.voice?.setChecked(true)
        }
        isFlag = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // 123 is the code used by the switch listener's request.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                VoiceWakeManager.autoInit(this)
                SharePrefUtil.put(this@IntelligentSettingActivity, "VOICE_DICTATE", true)
            } else {
                // After a denial the switch goes back off, so it never shows on without the
                // permission.
                inflate?.voice?.setChecked(false)
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    // 如果选择了"不再提示"，引导用户去系统设置开启
                    val view = LayoutInflater.from(this).inflate(R.layout.dialog_voice_hint, null)
                    val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)
                    // Any earlier dialog is dismissed and dropped before a new one is built, so
                    // repeated denials do not stack dialogs.
                    if (dialog != null) {
                        if (dialog != null && dialog!!.isShowing()) {
                            if (dialog != null) {
                                dialog!!.dismiss()
                            }
                        }
                        dialog = null
                    }
                    // The dialog wraps its content and can be closed by touching outside it.
                    dialog = Dialog(this, R.style.dialog_market)
                    dialog?.setCanceledOnTouchOutside(true)
                    dialog?.setContentView(
                        view, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    tv_cancel.setOnClickListener {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                    }
                    tv_confirm.setOnClickListener {
                        // 跳转到应用详情页
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.setData(uri)
                        startActivity(intent)
                        // This is set before the screen goes to the background, so the next
                        // onResume knows to check the permission again.
                        isFlag = true
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                    }
                    dialog?.show()
                }
                // Every denial stores false, whether or not the dialog was shown, matching the
                // switch.
                SharePrefUtil.put(this@IntelligentSettingActivity, "VOICE_DICTATE", false)
            }
        }
    }
}
