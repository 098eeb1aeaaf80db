/*
 * Displays voice-help tips as two linked lists: a row of category buttons and a list of the
 * selected category's entries. Both lists start from the tips cached in VoiceDataUtil, showing the
 * first category, and a network request then refreshes them. Tapping a button records its position
 * in the button adapter and swaps the entry list to that category's classifyList.
 */
package com.drateren.newmtrader.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.business.voice.VoiceDataUtil
import com.dalverix.android.common.business.voice.VoiceHttpUtil
import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsBean
import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsClassifyBean
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.VoiceButtonList2Adapter
import com.drateren.newmtrader.adapter.VoiceVoiceListAdapter
import com.drateren.newmtrader.databinding.ActivityIntelligentExpinBinding

class IntelligentExplainActivity : BaseActivity() {
    var inflate: ActivityIntelligentExpinBinding? = null
    lateinit var voiceButtonListAdapter: VoiceButtonList2Adapter
    lateinit var voiceVoiceListAdapter: VoiceVoiceListAdapter
    /**
     * Holds the first category's entries at startup and stays empty if no tips are cached.
     */
    var classifyList: List<VoiceHelpTipsClassifyBean> = ArrayList()
    /**
     * Every cached tip category, backing the button row; it is cleared and refilled when the
     * request succeeds.
     */
    var classifyList2: MutableList<VoiceHelpTipsBean> = ArrayList()
    override fun layoutView(): View? {
        inflate = ActivityIntelligentExpinBinding.inflate(layoutInflater)
        return inflate?.root
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first category's entries are shown initially, but only when the cache holds at least
        // one category.
        if (VoiceDataUtil.getVoiceHelpTips() != null && VoiceDataUtil.getVoiceHelpTips().isNotEmpty()) {
            classifyList = VoiceDataUtil.getVoiceHelpTips()[0].classifyList
        }
        classifyList2.addAll(VoiceDataUtil.getVoiceHelpTips())
        voiceVoiceListAdapter = VoiceVoiceListAdapter(this@IntelligentExplainActivity, classifyList)
        voiceButtonListAdapter = VoiceButtonList2Adapter(this@IntelligentExplainActivity, classifyList2)
        inflate?.bottomList?.adapter = voiceVoiceListAdapter
        inflate?.reBottom?.adapter = voiceButtonListAdapter

        // On success the data argument is ignored and the cache is read again. Both adapters are
        // notified even when the cache is empty, and in that case the entry list keeps what it
        // showed before.
        VoiceHttpUtil.getVoiceTips("1", object : VoiceHttpUtil.GetVoiceTipsResponse() {
            override fun getVoiceTipsSuccess(data: Any?) {
                if (VoiceDataUtil.getVoiceHelpTips() != null && VoiceDataUtil.getVoiceHelpTips()
                        .isNotEmpty()
                ) {
                    voiceVoiceListAdapter.datas.clear()
                    voiceVoiceListAdapter.datas.addAll(
                        VoiceDataUtil.getVoiceHelpTips()[0].classifyList
                    )
                    classifyList2.clear()
                    classifyList2.addAll(VoiceDataUtil.getVoiceHelpTips())
                }
                voiceVoiceListAdapter.notifyDataSetChanged()
                voiceButtonListAdapter.notifyDataSetChanged()
            }

            // A failure is ignored, leaving the cached content on screen.
            override fun getVoiceTipsFail(msg: String?) {}
        })
        voiceButtonListAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {

            // Example: tapping position 2 sets mPosition to 2 and redraws the buttons, then the
            // entry list is cleared and refilled from datas[2].classifyList. If the button list is
            // empty, the entry list is left empty.
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                voiceButtonListAdapter.mPosition = position
                voiceButtonListAdapter.notifyDataSetChanged()
                voiceVoiceListAdapter.datas.clear()
                if (voiceButtonListAdapter.datas != null && voiceButtonListAdapter.datas.isNotEmpty()) {
                    voiceVoiceListAdapter.datas.addAll(
                        voiceButtonListAdapter.datas.get(position)!!.classifyList
                    )
                }
                voiceVoiceListAdapter.notifyDataSetChanged()
            }

            // Returning true consumes long presses without doing anything.
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return true
            }
        })
        // This view is looked up with findViewById rather than through the binding, and it opens
        // the second explanation screen.
        findViewById<ViewGroup>(R.id.linearLayout4).setOnClickListener {
            startActivity(
                Intent(
                    this@IntelligentExplainActivity,
                    IntelligentExplain2Activity::class.java
                )
            )
        }
        // The back arrow closes the screen.
        inflate?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
    }
}
