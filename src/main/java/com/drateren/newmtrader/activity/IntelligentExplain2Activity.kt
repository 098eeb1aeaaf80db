/*
 * Shows a static explanation screen, opened from IntelligentExplainActivity, whose only behaviour
 * is the action-bar back arrow that closes it.
 */
package com.drateren.newmtrader.activity

import android.os.Bundle
import android.view.View
import com.dalverix.android.common.base.BaseActivity
import com.drateren.newmtrader.databinding.ActivityIntelligentExpin2Binding

class IntelligentExplain2Activity : BaseActivity() {
    var inflate: ActivityIntelligentExpin2Binding? = null
    override fun layoutView(): View? {
        inflate = ActivityIntelligentExpin2Binding.inflate(layoutInflater)
        return inflate?.root
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate is assigned only in layoutView, so the arrow is wired only if that has already
        // run.
        inflate?.ivActionbarLeft?.setOnClickListener {
            finish()
        }

    }
}
