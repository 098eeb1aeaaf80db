/*
 * Shows the voice assistant chat as a RecyclerView list. getItemViewType picks each row's kind,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it, passing answers to bindAnswer and
 * the welcome card to bindWelcome, which both open pages through jump. datas is read directly on
 * every call, so whoever changes it must notify the adapter. tipsPosition is the only state kept
 * between binds.
 */
package com.drateren.newmtrader.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.business.voice.VoiceDataUtil
import com.dalverix.android.common.businessmodel.beans.VoiceTipsBean
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean
import com.dalverix.android.common.databinding.ItemVoiceMessage1Binding
import com.dalverix.android.common.databinding.ItemVoiceMessage2Binding
import com.dalverix.android.common.databinding.ItemVoiceMessageBinding
import com.dalverix.android.common.databinding.ItemVoiceMessageLoadingBinding
import com.dalverix.android.common.jumper.AccessJumper
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.OpenAccountActivity

/**
 * The conversation of the voice assistant. Rows by message: a question of the user ("P"), an
 * answer on its way (isLoading), the welcome card with the question tips (an answer with
 * classification "N" and no text), and an answer, whose highlighted part opens the page of its
 * jumpFunction. Tapping a tip asks it through voiceMessageAdapterClick.
 */
class VoiceMessageAdapter(private val context: Context, val datas: ArrayList<VoiceCommInfoBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the host to receive tapped tips; while it is null, tip taps do nothing.
     */
    var voiceMessageAdapterClick: VoiceMessageAdapterClick? = null

    // The tip group shown in the welcome card.
    private var tipsPosition = 0

    interface VoiceMessageAdapterClick {
        fun onHlepClick(text: String)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The order of the checks settles overlaps. A loading message shows as loading whatever its
     * type, and a question ("P") wins over the welcome test. A classification "N" message that has
     * text shows as an ordinary answer.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = datas[position]
        return when {
            bean.isLoading -> TYPE_LOADING
            "P" == bean.type -> TYPE_QUESTION
            "N" == bean.classification && TextUtils.isEmpty(bean.content) -> TYPE_WELCOME
            else -> TYPE_ANSWER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_QUESTION -> QuestionHolder(ItemVoiceMessage1Binding.inflate(inflater, parent, false))
            TYPE_LOADING -> LoadingHolder(ItemVoiceMessageLoadingBinding.inflate(inflater, parent, false))
            TYPE_WELCOME -> WelcomeHolder(ItemVoiceMessage2Binding.inflate(inflater, parent, false))
            else -> AnswerHolder(ItemVoiceMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = datas[position]
        when (holder) {
            is QuestionHolder -> holder.binding.text.text = bean.content
            is LoadingHolder -> {
                // The loading layout has a button this row never shows. The animation starts only
                // when the image drawable is an AnimationDrawable and is skipped otherwise.
                holder.binding.button.visibility = View.GONE
                (holder.binding.loadingImg.drawable as? AnimationDrawable)?.start()
            }
            is WelcomeHolder -> bindWelcome(holder.binding)
            is AnswerHolder -> bindAnswer(holder.binding, bean)
        }
    }

    /**
     * The answer text, coloured when it carries richContent. Its highlighted part, and the button,
     * open the jumpFunction page.
     */
    private fun bindAnswer(binding: ItemVoiceMessageBinding, bean: VoiceCommInfoBean) {
        // richContent wins over content when both are set, and a null content becomes an empty
        // string, so the span logic below always has text.
        val text: CharSequence = if (!TextUtils.isEmpty(bean.richContent)) {
            Html.fromHtml(bean.richContent)
        } else {
            bean.content ?: ""
        }
        val jumpFunction = bean.jumpFunction
        val highlight = bean.highlightContent
        // The highlight is matched against the displayed text, after HTML parsing, and only its
        // first occurrence is made clickable. For example, with "Open an account now" and the
        // highlight "Open an account", the span covers characters 0 to 15.
        if (!TextUtils.isEmpty(jumpFunction) && !TextUtils.isEmpty(highlight) && text.contains(highlight!!)) {
            val spannable = SpannableString(text)
            val start = text.indexOf(highlight)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    jump(jumpFunction)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.new_text_optional)
                    ds.isUnderlineText = false
                }
            }, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.text.text = spannable
        } else {
            binding.text.text = text
        }
        // The button depends only on jumpFunction and highlight being set, so it appears even when
        // the highlight does not occur in the text and no span was added.
        if (!TextUtils.isEmpty(jumpFunction) && !TextUtils.isEmpty(highlight)) {
            binding.button.visibility = View.VISIBLE
            binding.button.text = highlight
            binding.button.setOnClickListener { jump(jumpFunction) }
        } else {
            binding.button.visibility = View.GONE
        }
    }

    private fun jump(jumpFunction: String?) {
        if (!TextUtils.isEmpty(jumpFunction)) {
            // When the context is not an Activity, null is passed on.
            AccessJumper.innerJumpBySchema(context as? Activity, jumpFunction)
        }
    }

    /**
     * The welcome card: a greeting, the tip groups as buttons and the tips of the chosen group.
     * The tips come from the voice server; until they arrive only the greeting shows.
     */
    private fun bindWelcome(binding: ItemVoiceMessage2Binding) {
        // Everything below is set up again on each bind, including new adapters for both lists, so
        // nothing is carried over from a recycled holder.
        binding.textView2.setText(R.string.voice_tip3)
        binding.kaihu.setOnClickListener {
            context.startActivity(Intent(context, OpenAccountActivity::class.java))
        }
        // A null tip list is treated like an empty one, which hides the tip area and leaves only
        // the greeting and the kaihu button.
        val tips: List<VoiceTipsBean> = VoiceDataUtil.getVoiceTips() ?: emptyList()
        if (tips.isEmpty()) {
            binding.llTips.visibility = View.GONE
            return
        }
        binding.llTips.visibility = View.VISIBLE
        // tipsPosition can outlive a shorter tip list, and falling back to the first group keeps
        // the index below inside tips.
        if (tipsPosition >= tips.size) {
            tipsPosition = 0
        }
        val groupAdapter = VoiceButtonListAdapter(context, tips)
        groupAdapter.mPosition = tipsPosition
        binding.reBottom.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.reBottom.adapter = groupAdapter

        // This is a mutable copy, so the clear and addAll below never touch the bean's own list.
        // It is refilled in place, so the tip click handler always reads the group now shown.
        val tipList = ArrayList<String>(tips[tipsPosition].tipsList ?: emptyList())
        val tipAdapter = VoiceListAdapter(context, tipList)
        binding.topRe.layoutManager = LinearLayoutManager(context)
        binding.topRe.adapter = tipAdapter

        groupAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder?, position: Int) {
                // The choice is also stored in the adapter field, so a later rebind of the welcome
                // row opens on the same group.
                tipsPosition = position
                groupAdapter.mPosition = position
                groupAdapter.notifyDataSetChanged()
                tipList.clear()
                tipList.addAll(tips[position].tipsList ?: emptyList())
                tipAdapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        tipAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder?, position: Int) {
                // position indexes tipList, so the text passed on comes from the group that was
                // selected at the moment of the tap.
                voiceMessageAdapterClick?.onHlepClick(tipList[position])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    private class QuestionHolder(val binding: ItemVoiceMessage1Binding) : RecyclerView.ViewHolder(binding.root)

    private class LoadingHolder(val binding: ItemVoiceMessageLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    private class WelcomeHolder(val binding: ItemVoiceMessage2Binding) : RecyclerView.ViewHolder(binding.root)

    private class AnswerHolder(val binding: ItemVoiceMessageBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_QUESTION = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_WELCOME = 3
        private const val TYPE_ANSWER = 4
    }
}
