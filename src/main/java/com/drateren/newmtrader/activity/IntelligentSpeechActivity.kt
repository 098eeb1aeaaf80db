/*
 * Drives a chat-style voice assistant screen. User text comes from speech recognition, the
 * keyboard, help items or a question left by VoiceWakeManager; it becomes a "P" entry in
 * arrayList1 and in VoiceDataUtil's history, and sendMsg then appends a loading entry and sends
 * the question through VoiceHttpUtil. A successful answer goes to parseVoiceMarketQuery, which
 * builds contract quote text from Global.contractMarketMap, replaces the first loading entry with
 * the answer, stores it as the last server message and speaks it with VoiceTTSManager.
 * Recognition, wake-up and speech feed each other: recognizedEnd restarts VoiceWakeManager, a wake
 * result speaks a prompt, and that prompt's TTS completion starts recognition again. The wake
 * listener is set only between onResume and onPause.
 */
package com.drateren.newmtrader.activity

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.business.voice.VoiceDataUtil
import com.dalverix.android.common.business.voice.VoiceHttpUtil
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.beans.MarketContract
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.jumper.AccessJumper
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.PermissionUtils
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.my.FeedbackActivity
import com.drateren.newmtrader.activity.voice.MicrosoftSpeech
import com.drateren.newmtrader.activity.voice.SpeechCallback
import com.drateren.newmtrader.activity.voice.VoiceTTSInterface
import com.drateren.newmtrader.activity.voice.VoiceTTSManager
import com.drateren.newmtrader.activity.voice.VoiceWakeInterface
import com.drateren.newmtrader.activity.voice.VoiceWakeManager
import com.drateren.newmtrader.adapter.VoiceMessageAdapter
import com.drateren.newmtrader.databinding.ActivityIntelligentSpeechBinding

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each message list change is followed by notifyDataSetChanged and a scroll to the last adapter
 * position. The list always keeps the tip placeholder added in onCreate at position 0, and no
 * shown path removes it, so itemCount - 1 is never negative after onCreate.
 */
class IntelligentSpeechActivity : BaseActivity() {
    /**
     * Every view access goes through this nullable binding with safe calls, so a view step is
     * skipped rather than failing when the binding is null.
     */
    private var inflate: ActivityIntelligentSpeechBinding? = null // 语音助手
    /**
     * Assigned as the first step of onCreate, before any listener that uses it is registered.
     */
    lateinit var voiceListAdapter1: VoiceMessageAdapter // 语音消息
    /**
     * Backing list for voiceListAdapter1, in display order. Entries built from user input use type
     * "P", assistant prompts use "A", and loading placeholders only set isLoading. Placeholders
     * are never written to VoiceDataUtil, so they exist only in this screen's list.
     */
    val arrayList1 = ArrayList<VoiceCommInfoBean>() // 语音消息
    /**
     * Loaded from the "VOICE_SPEECH" preference in onCreate (default true) and flipped by the
     * action bar button. The speak calls in this class do not check it.
     */
    var isSpeak: Boolean = false // 是否开启语音播报
    val callback: SpeechCallback = object : SpeechCallback {
        // Blank results are ignored. Otherwise the text is recorded in the same way as typed or
        // help-item text: a "P" entry in the list and in the persisted history, then sendMsg.
        override fun recognized(text: String) {
            if (!TextUtils.isEmpty(text)) {
                val bean = VoiceCommInfoBean()
                bean.type = "P"
                bean.content = text
                arrayList1.add(bean)
                VoiceDataUtil.addVoiceCommInfoList(bean)

                sendMsg(text)
            }
        }

        // Reverses what startLat set up: hides and stops the listening animation and re-enables
        // the microphone button with its normal icon. It then hands the microphone back to
        // wake-word listening.
        override fun recognizedEnd() {
            inflate?.imageView?.visibility = View.GONE
            (inflate?.imageView?.drawable as AnimationDrawable).stop()
            inflate?.microphone?.setImageResource(R.mipmap.speech_voice)
            inflate?.microphone?.isEnabled = true

            // 语音已结束
            ToastUtil.showShort(getString(R.string.voice_end))

            VoiceWakeManager.start()
        }

        // Only hides and stops the animation; the microphone icon and enabled state are left as
        // startLat set them.
        override fun recognizedError(errorCode: Int, errorMsg: String?) {
            inflate?.imageView?.visibility = View.GONE
            (inflate?.imageView?.drawable as AnimationDrawable).stop()
        }
    }
    /**
     * Kotlin runs property initializers in declaration order, so callback must stay declared above
     * this line or a null callback would be passed in.
     */
    var microsoftSpeech: MicrosoftSpeech = MicrosoftSpeech(callback)


    /**
     * Plain accessor pair for the binding; setInflate replaces the reference that every view
     * access in this class reads.
     */
    fun getInflate(): ActivityIntelligentSpeechBinding? {
        return inflate
    }

    fun setInflate(inflate: ActivityIntelligentSpeechBinding?) {
        this.inflate = inflate
    }

    /**
     * Creates the binding and returns its root view, which is the only place inflate is assigned
     * inside this class.
     */
    override fun layoutView(): View? {
        inflate = ActivityIntelligentSpeechBinding.inflate(
            layoutInflater
        )
        return inflate?.root
    }

    override fun layoutId(): Int = 0

    /**
     * Setup order matters: the adapter is created before listeners that use it, the tip
     * placeholder is added before history so it sits at position 0, and the adapter is attached to
     * bottomRe only after the list is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        voiceListAdapter1 = VoiceMessageAdapter(this, arrayList1)

        // 使用指南
        inflate?.ivActionbarRight2?.setOnClickListener {
            // 去播放大助手简介视频
            gotoDaHelperGuideVideo()
        }

        // 第一次跳转到语音助手页面时候，需要播放视频简介
        if (SharePrefUtil.getBoolean(this, "VOICE_SPEECH_IS_FIRST_RUN", true)) {
            // 去播放大助手简介视频
            gotoDaHelperGuideVideo()

            // Cleared right after the first launch, so the guide video opens on its own only once;
            // the help button can still open it any time.
            SharePrefUtil.put(this, "VOICE_SPEECH_IS_FIRST_RUN", false)
        }

        // Reads the saved spoken-answer switch and shows the matching action bar icon.
        isSpeak = SharePrefUtil.getBoolean(this, "VOICE_SPEECH", true)
        // 根据语音播报开关显示图标
        if (isSpeak) {
            inflate?.ivActionbarRight?.setImageResource(R.mipmap.voice_open)
        } else {
            inflate?.ivActionbarRight?.setImageResource(R.mipmap.voice_close)
        }

        // 切换语音播报开关
        inflate?.ivActionbarRight?.setOnClickListener {
            // Each toggle persists the new value under "VOICE_SPEECH", swaps the icon, and either
            // tears down the TTS manager or initializes it again with this activity.
            if (isSpeak) {
                isSpeak = false
                SharePrefUtil.put(this, "VOICE_SPEECH", false)
                inflate?.ivActionbarRight?.setImageResource(R.mipmap.voice_close)
                VoiceTTSManager.destory()
            } else {
                isSpeak = true
                SharePrefUtil.put(this, "VOICE_SPEECH", true)
                inflate?.ivActionbarRight?.setImageResource(R.mipmap.voice_open)
                VoiceTTSManager.init(this)
            }
        }

        // 助手回答内的帮助项点击
        voiceListAdapter1.voiceMessageAdapterClick =
            object : VoiceMessageAdapter.VoiceMessageAdapterClick {
                // Treats the tapped help item's text as if the user had asked it: a "P" entry in
                // the list and history, then sendMsg.
                override fun onHlepClick(text: String) {
                    val bean = VoiceCommInfoBean()
                    bean.type = ("P")
                    bean.content = (text)
                    arrayList1.add(bean)
                    VoiceDataUtil.addVoiceCommInfoList(bean)

                    sendMsg(text)
                }
            }

        // 文本框发送信息
        inflate?.send?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // 隐藏键盘
                CommonUtils.hideInputMethod(this, inflate?.send)

                val bean = VoiceCommInfoBean()
                bean.type = ("P")
                // Trimmed text; a value that is empty after trimming is not sent, but the keyboard
                // is still hidden and focus still cleared.
                bean.content = (inflate?.send?.text.toString().trim())

                if (!TextUtils.isEmpty(bean.content)) {
                    // 清空输入框
                    inflate?.send?.text?.clear()

                    // Added through the adapter's datas list, whereas the other input paths add to
                    // arrayList1 directly.
                    voiceListAdapter1.datas.add(bean)
                    VoiceDataUtil.addVoiceCommInfoList(bean)

                    sendMsg(bean.content)
                }

                // 让文本框失去焦点
                inflate?.send?.clearFocus()
            }
            // Returning false leaves the editor action unconsumed, so the default handling for the
            // action still runs.
            false
        }

        // On finger release the list scrolls smoothly to its last item after 200 ms; returning
        // false keeps the EditText's own touch handling, so it still gains focus.
        inflate?.send?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 启动带有延迟的滚动任务到 bottomRe 的 RecyclerView
                inflate?.bottomRe?.postDelayed({
                    val adapter = inflate?.bottomRe?.adapter
                    if (adapter != null) {
                        inflate?.bottomRe?.smoothScrollToPosition(adapter.itemCount - 1)
                    }
                }, 200)
            }
            // 返回false以允许其他事件继续处理
            false
        }


        // 返回
        inflate?.ivActionbarLeft?.setOnClickListener {
            finish()
        }

        // 使用帮助
        inflate?.help?.setOnClickListener {
            startActivity(Intent(this, IntelligentExplainActivity::class.java))
        }

        // 语音设置
        inflate?.setting?.setOnClickListener {
            startActivity(Intent(this, IntelligentSettingActivity::class.java))
        }

        // 展开或收起底部菜单
        inflate?.show?.setOnClickListener {
            // Toggles the bottom menu and the rotation of the show button between 0 and 45
            // degrees; when opening, the message list first jumps to its last item.
            if (inflate?.bottomMenu != null && inflate?.bottomMenu?.visibility == View.VISIBLE) {
                inflate?.bottomMenu?.visibility = View.GONE
                inflate?.show?.rotation = 0f
            } else {
                val adapter = inflate?.bottomRe?.adapter
                if (adapter != null) {
                    inflate?.bottomRe?.scrollToPosition(adapter.itemCount - 1)
                }

                inflate?.bottomMenu?.visibility = View.VISIBLE
                inflate?.show?.rotation = 45f
            }
        }

        // 第一次进来，添加一条提示数据
        val bean = VoiceCommInfoBean()
        bean.type = "A"
        bean.classification = "N"
        arrayList1.add(bean)

        // 获取词条数据
        VoiceHttpUtil.getVoiceTips(
            "0",
            object : VoiceHttpUtil.GetVoiceTipsResponse() {
                override fun getVoiceTipsSuccess(data: Any?) {
                    // Position 0 is the placeholder added just above, because arrayList1 is empty
                    // before it is added.
                    voiceListAdapter1.notifyItemChanged(0)
                }

                override fun getVoiceTipsFail(msg: String) {
                }
            })

        // 如果本地已经有数据就使用本地的
        if (VoiceDataUtil.getVoiceCommInfoList().isEmpty()) {
            //请求语音交谈历史记录
            VoiceHttpUtil.getVoiceHistory(object : VoiceHttpUtil.GetVoiceHistoryResponse() {
                override fun getVoiceHistorySuccess(data: Any?) {
                    // Runs after the adapter is attached, so the full list is refreshed rather
                    // than a single inserted range.
                    arrayList1.addAll(VoiceDataUtil.getVoiceCommInfoList())
                    voiceListAdapter1.notifyDataSetChanged()
                }

                override fun getVoiceHistoryFail(msg: String) {
                }
            })

        } else {
            // On this path the history is in the list before the adapter is attached, so the first
            // scroll below reaches the newest message.
            arrayList1.addAll(VoiceDataUtil.getVoiceCommInfoList())
        }

        // 消息列表（底部栏）
        inflate?.bottomRe?.adapter = voiceListAdapter1
        voiceListAdapter1.notifyDataSetChanged()

        // 第一次加载，滚动到最底部
        val adapter = inflate?.bottomRe?.adapter
        if (adapter != null) {
            inflate?.bottomRe?.scrollToPosition(adapter.itemCount - 1)
        }

        //联系客服
        inflate?.kefu?.setOnClickListener {
            // The customer service address comes from the system dictionary entry typed
            // "online_service_addr" and is passed unchanged to BaseUrl.kefu.
            val sysDict =AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("online_service_addr")
          BaseUrl.kefu(this,sysDict)
        }
        inflate?.feedback?.setOnClickListener {
            // The feedback screen opens only when ActivityUtils.checkWriteReadPermission returns
            // true; otherwise a toast about the missing write permission is shown.
            if (ActivityUtils.checkWriteReadPermission(this)) {
                startActivity(Intent(this, FeedbackActivity::class.java))
            } else {
                ToastUtil.showShort(getString(R.string.mainsetactivity_nowrite_permission))
            }
        }

        inflate?.microphone?.setOnClickListener {
            startLat()
        }

    }

    //开始识别
    fun startLat() {
        //当用户说话的时候，停止TTS
        VoiceTTSManager.stopSpeaking()
        // The microphone button is disabled and shows its busy icon until recognizedEnd restores
        // it, so a second tap cannot start recognition twice.
        inflate?.microphone?.setImageResource(R.mipmap.speech_voice_no)
        inflate?.microphone?.isEnabled = false
        inflate?.imageView?.visibility = View.VISIBLE
        (inflate?.imageView?.drawable as AnimationDrawable).start()
        // Results and the end of recognition come back through callback.
        microsoftSpeech.recognizeFromMicrophone(this)
    }

    //停止识别
    fun stopLat() {
        // Only stops microphone recognition; the button and the animation are reset by the
        // callback.
        microsoftSpeech.stopRecognizeFromMicrophone()
    }

    /**
     * Runs each time the screen returns to the foreground. It first sends any question
     * VoiceWakeManager captured, then handles a pending listen request, then registers the wake
     * listener that onPause removes.
     */
    override fun onResume() {
        super.onResume()

        // 如果唤醒后的问题字符串不为空，添加问题且发送网络请求
        if (!TextUtils.isEmpty(VoiceWakeManager.questionString)) {
            // The wake question is recorded like typed text and then cleared, so a later resume
            // does not send it again.
            val bean = VoiceCommInfoBean()
            bean.type = ("P")
            bean.content = (VoiceWakeManager.questionString)
            arrayList1.add(bean)

            VoiceDataUtil.addVoiceCommInfoList(bean)

            sendMsg(VoiceWakeManager.questionString)

            // 请问问题的字符串置为空
            VoiceWakeManager.questionString = ""
        }

        // The flag is cleared before use, so one request leads to a single prompt-and-listen
        // cycle.
        if (VoiceWakeManager.isLat) {
            VoiceWakeManager.isLat = false
            startspeechAndLat()
        }

        // 语音唤醒监听（TTS结束就开始录音）
        VoiceWakeManager.setVoiceWakeInterface(object : VoiceWakeInterface {
            // Every wake result runs the same prompt-then-listen sequence as the isLat flag above.
            override fun result(d: String) {
                startspeechAndLat()
            }

            override fun error(d: Int) {
            }
        })
    }

    /**
     * Appends a loading entry after the question that the caller has already added, then sends the
     * question. On success the answer is parsed; on failure the loading entry is dropped and the
     * server message is shown.
     */
    private fun sendMsg(text: String) {
        // 请求中
        val bean1 = VoiceCommInfoBean()
        // The loading entry has only isLoading set. parseVoiceMarketQuery later looks for the
        // first such entry and puts the answer in its place.
        bean1.isLoading = true
        arrayList1.add(bean1)
        voiceListAdapter1.notifyDataSetChanged()

        // 滚动到最底部
        val adapter = inflate?.bottomRe?.adapter
        if (adapter != null) {
            inflate?.bottomRe?.scrollToPosition(adapter.itemCount - 1)
        }

        // 联网询问
        VoiceHttpUtil.sendVoiceQuestion(
            text,
            object : VoiceHttpUtil.SendVoiceQuestionResponse() {
                override fun sendVoiceQuestionSuccess(bean: VoiceCommInfoBean) {
                    parseVoiceMarketQuery(bean)
                }

                override fun sendVoiceQuestionFail(msg: String) {
                    // 请求错误就不显示请求中了
                    var currPosition = -1
                    // The loop has no break, so it keeps the last matching index: with loading
                    // entries at positions 3 and 5, the one at 5 is removed.
                    for (i in 0..<arrayList1.size) {
                        if (arrayList1[i].isLoading) {
                            currPosition = i
                        }
                    }

                    if (currPosition != -1) {
                        arrayList1.removeAt(currPosition)
                        voiceListAdapter1.notifyDataSetChanged()
                    }

                    //请求发生错误
                    ToastUtil.showLong(msg)
                }
            })
    }

    //识别结束，开始说话
    private fun startspeechAndLat() {
        // 识别结束
        stopLat()

        // 开始说话
        VoiceTTSManager.stopSpeaking()
        // One-shot listener: when the prompt finishes, recognition starts and the listener removes
        // itself, so later speech completions do not reopen the microphone.
        VoiceTTSManager.setVoiceTTSInterface(object : VoiceTTSInterface {
            override fun onCompleted() {
                // 语音合成结束开始录音
                startLat()

                VoiceTTSManager.setVoiceTTSInterface(null)
            }
        })
        VoiceTTSManager.speak(getString(R.string.voice_tip3))

        // 列表添加提示文字
        val bean2 = VoiceCommInfoBean()
        bean2.type = "A"
        bean2.content = getString(R.string.voice_tip3)
        arrayList1.add(bean2)
        VoiceDataUtil.addVoiceCommInfoList(bean2)
        voiceListAdapter1.notifyDataSetChanged()

        // 滚动到最底部
        val adapter = inflate?.bottomRe?.adapter
        if (adapter != null) {
            inflate?.bottomRe?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Removes the wake listener so wake results are not handled while the screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        VoiceWakeManager.setVoiceWakeInterface(null)
    }

    // 用户登录监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEventThread(loginEvent: EventBusUtil.OutLoginEvent?) {
        // When the event's isType is true, the last stored server answer is parsed again. This is
        // how a quote blocked by the login dialog is retried after login, because that path still
        // stored the original bean as the last server message.
        if (loginEvent != null && loginEvent.isType) {
            // 重新解析上一条服务器返回的语音消息
            val info = VoiceDataUtil.getLastVoiceCommInfoFromServer()

            parseVoiceMarketQuery(info)
        }
    }

    // 订阅语音查询合约的行情
    private fun reqVoiceMarket(exchangeNo: String, subcribeContractNo: String) {
        // 以0000结尾的合约不订阅
        if (subcribeContractNo.endsWith("0000")) {
            return
        }
        // Stored as exchange and contract joined by a comma, e.g. "EX" and "AB01" give "EX,AB01".
        // Both branches below send a market request with Global.MARKETTIMEINTERVAL.
        Global.reqVoiceMarketContract = exchangeNo + "," + subcribeContractNo
        // Global.userNewMarket selects doreqMarketOneType with "+T" instead of doreqMarket.
        if (Global.userNewMarket) {
            MarketDataFeedFactory.getInstances()
                .doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T")
        } else {
            MarketDataFeedFactory.getInstances()
                .doreqMarket(Global.MARKETTIMEINTERVAL)
        }
    }

    /**
     * 解析行情询价
     *
     * @param bean 服务器返回的语音消息
     */
    private fun parseVoiceMarketQuery(bean: VoiceCommInfoBean) {
        // 需要代替 bean 记录到列表的消息
        var bean1: VoiceCommInfoBean? = null

        // 分类 M:合约 N:未识别
        val classification = bean.classification
        // 询问的具体内容 A:现价及涨跌 C:现价 H:最高价 L:最低价 O:开盘价 Z:涨跌幅 P 和 M 另行处理
        var marketTypeSub: String?
        // 询问类型 M:报价 T:分时 K:K线
        var marketType: String?
        var content = getString(R.string.voice_speech_text)
        // parseVoiceMarketQuery turns a server answer into the text that is spoken and shown. For
        // class "M" it finds the contract and, when a main contract is returned, quotes that one.
        // Quote questions read Global.contractMarketMap; chart questions open a chart and return.
        // For class "N" the content becomes voice_tip1, and any other class keeps the server's
        // content.
        val content1 = getString(R.string.voice_speech_text1)
        val highlightContent = getString(R.string.voice_speech_text2)
        val content2 = getString(R.string.voice_speech_text3)
        val text4 = getString(R.string.voice_speech_text4)
        val text5 = getString(R.string.voice_speech_text5)
        val text6 = getString(R.string.voice_speech_text6)
        val text7 = getString(R.string.voice_speech_text7)
        val text8 = getString(R.string.voice_speech_text8)
        val text9 = getString(R.string.voice_speech_text9)
        val text10 = getString(R.string.voice_speech_text10)
        val text11 = getString(R.string.voice_speech_text11)
        val text12 = getString(R.string.voice_speech_text12)
        val text13 = getString(R.string.voice_speech_text13)
        val text14 = getString(R.string.voice_speech_text14)
        val text15 = getString(R.string.voice_speech_text15)
        val text16 = getString(R.string.voice_speech_text16)
        val text17 = getString(R.string.voice_speech_text17)
        // 若分类为合约
        if ("M" == classification) {
            // exchangeNo + contractNo is the key used both for the database lookup and for
            // Global.contractMarketMap.
            var exchangeNo = bean.exchangeNo
            var contractNo = bean.code
            marketType = bean.marketType
            marketTypeSub = bean.marketTypeSub

            var contractInfo: ContractInfo? = AccessDbManager.create(FuturesDao::class.java).getContractInfoByPrimaryKey(exchangeNo + contractNo)
            if (contractInfo == null) {
                // 未找到时再查询一次
                contractInfo = (AccessDbManager.create(FuturesDao::class.java).getContractInfoByPrimaryKey(exchangeNo + contractNo))
            }
            if (contractInfo != null) {
                // When a main contract is found, its number replaces contractNo, so the quote
                // lookup, the subscription and the spoken text use the main contract; contractInfo
                // still describes the contract the user named.
                var commodityInfo: ContractInfo? = MarketUtils.getVoiceMainContractInfo(contractInfo)
                if (commodityInfo != null) {
                    contractNo = commodityInfo.contractNo
                }

                // 不包含该合约的报价信息，去订阅
                if (!Global.contractMarketMap.containsKey(exchangeNo + contractNo)) {
                    // A subscription is sent for every parse that finds no cached quote, including
                    // each delayed retry below.
                    reqVoiceMarket(exchangeNo, contractNo)
                }

                // 若是询问报价
                if ("M" == marketType) {
                    // 如果用户有查看该合约信息的权限
                    if (PermissionUtils.havePermission(contractInfo)) {
                        // 找到该合约的报价信息
                        if (Global.contractMarketMap.containsKey(exchangeNo + contractNo)) {
                            // The database contract's FDotNum and FLowerTick are copied onto the
                            // cached quote before its prices and getFallrise/getRose are read.
                            val contractMarket = Global.contractMarketMap[exchangeNo + contractNo] as MarketContract?
                            if (contractMarket != null) {
                                contractMarket.FDotNum = contractInfo.fDotNum
                            }
                            if (contractMarket != null) {
                                contractMarket.FLowerTick = contractInfo.fLowerTick
                            }
                            // 当前价格
                            val currPrice = if (contractMarket != null) contractMarket.currPrice else null
                            // 涨跌
                            val fallrise = if (contractMarket != null) contractMarket.getFallrise() else null
                            // 涨跌幅
                            val rose = if (contractMarket != null) contractMarket.getRose() else null
                            // 最高价
                            val high = if (contractMarket != null) contractMarket.high else null
                            // 最低价
                            val low = if (contractMarket != null) contractMarket.low else null
                            // 开盘价
                            val open = if (contractMarket != null) contractMarket.open else null

                            // Its sign chooses the wording and font tag: above 0 uses
                            // text10/text12 and riseColor, below 0 uses text11/text13 and
                            // fallColor. At exactly 0, richContent stays empty, so only plain
                            // content is set.
                            val fallRiseValue = CommonUtils.getFloat(fallrise)

                            // 涨跌的文字颜色
                            var riseColor = "<font color=\"#00AA3B\">"
                            // The two font tags swap when the "rise_fall_color_ch" preference is
                            // false; the default true keeps the assignment above.
                            var fallColor = "<font color=\"#FF424A\">"
                            if (!SharePrefUtil.getBoolean(BaseActivity.getBaseActivity(), "rise_fall_color_ch", true)) {
                                fallColor = "<font color=\"#00AA3B\">"
                                riseColor = "<font color=\"#FF424A\">"
                            }

                            // 带颜色的文字
                            var richContent = ""

                            // 若是询问现价及涨跌
                            if ("A" == marketTypeSub) {
                                // 现价有值时
                                if (!CommonUtils.isCurrPriceEmpty(currPrice)) {
                                    // Example with contractNo "AB", price "100", change "2" and
                                    // change rate "2%": content is "AB" + text5 + "100" + "；" +
                                    // text10 + "2；" + text12 + "2%", and richContent wraps each
                                    // number in riseColor.
                                    content = (contractNo + text5 + currPrice)
                                    // 涨跌有值
                                    if (!CommonUtils.isCurrPriceEmpty(fallrise)) {
                                        if (fallRiseValue > 0f) {
                                            richContent = contractNo + text5 + riseColor + currPrice + "</font>；" +
                                                    text10 + riseColor + fallrise + "</font>；" +
                                                    text12 + riseColor + rose + "</font>"
                                            content += "；"
                                            content += text10 + fallrise + "；"
                                            content += text12 + rose
                                        } else if (fallRiseValue < 0f) {
                                            richContent = contractNo + text5 + fallColor + currPrice + "</font>；" +
                                                    text11 + fallColor + fallrise + "</font>；" +
                                                    text13 + fallColor + rose + "</font>"
                                            content += "；"
                                            content += text11 + fallrise + "；"
                                            content += text13 + rose
                                        } else {
                                            content += "；"
                                            content += text10 + fallrise + "；"
                                            content += text12 + rose
                                        }
                                    }
                                }
                            } else if ("C" == marketTypeSub) { // 若是询问现价
                                // 现价有值时
                                if (!CommonUtils.isCurrPriceEmpty(currPrice)) {
                                    // For the single-price questions (C, H, L, O, Z) content holds
                                    // one labelled value, and the overall change still decides the
                                    // font tag.
                                    content = (contractNo + text5 + currPrice)
                                    if (fallRiseValue > 0f) {
                                        richContent = contractNo + text5 + riseColor + currPrice + "</font>"
                                    } else if (fallRiseValue < 0f) {
                                        richContent = contractNo + text5 + fallColor + currPrice + "</font>"
                                    }
                                }
                            } else if ("H" == marketTypeSub) { // 若是询问最高价
                                // 最高价有值
                                if (!CommonUtils.isCurrPriceEmpty(high)) {
                                    content = (contractNo + text6 + high)
                                    if (fallRiseValue > 0f) {
                                        richContent = contractNo + text6 + riseColor + high + "</font>"
                                    } else if (fallRiseValue < 0f) {
                                        richContent = contractNo + text6 + fallColor + high + "</font>"
                                    }
                                }
                            } else if ("L" == marketTypeSub) { // 若是询问最低价
                                // 最低价有值
                                if (!CommonUtils.isCurrPriceEmpty(low)) {
                                    content = (contractNo + text7 + low)
                                    if (fallRiseValue > 0f) {
                                        richContent = contractNo + text7 + riseColor + low + "</font>"
                                    } else if (fallRiseValue < 0f) {
                                        richContent = contractNo + text7 + fallColor + low + "</font>"
                                    }
                                }
                            } else if ("O" == marketTypeSub) { // 若是询问开盘价
                                // 开盘价有值
                                if (!CommonUtils.isCurrPriceEmpty(open)) {
                                    content = (contractNo + text8 + open)
                                    if (fallRiseValue > 0f) {
                                        richContent = contractNo + text8 + riseColor + open + "</font>"
                                    } else if (fallRiseValue < 0f) {
                                        richContent = contractNo + text8 + fallColor + open + "</font>"
                                    }
                                }
                            } else if ("Z" == marketTypeSub) { // 若是询问涨跌幅
                                // 涨跌幅有值
                                if (!CommonUtils.isCurrPriceEmpty(rose?.replace("%", ""))) {
                                    content = (contractNo + text9 + rose)
                                    if (fallRiseValue > 0f) {
                                        richContent = contractNo + text9 + riseColor + rose + "</font>"
                                    } else if (fallRiseValue < 0f) {
                                        richContent = contractNo + text9 + fallColor + rose + "</font>"
                                    }
                                }
                            } else if ("P" == marketTypeSub) {
                                content = text15
                            } else if ("M" == marketTypeSub) { // 若是询问主力合约，要提供主力合约代码
                                if (commodityInfo != null) {
                                    // Names the commodity and its main contract, then appends the
                                    // price and change text as in the "A" case when they have
                                    // values. Without a main contract the answer is text17.
                                    content = (commodityInfo.commodityNo + text16 + contractNo)

                                    // 现价有值时
                                    if (!CommonUtils.isCurrPriceEmpty(currPrice)) {
                                        content += "，"
                                        content += (contractNo + text5 + currPrice)

                                        // 涨跌有值
                                        if (!CommonUtils.isCurrPriceEmpty(fallrise)) {
                                            if (fallRiseValue > 0f) {
                                                richContent = contractNo + text5 + riseColor + currPrice + "</font>；" +
                                                        text10 + riseColor + fallrise + "</font>；" +
                                                        text12 + riseColor + rose + "</font>"
                                                content += "；"
                                                content += (text10 + fallrise + "；")
                                                content += (text12 + rose)
                                            } else if (fallRiseValue < 0f) {
                                                richContent = contractNo + text5 + fallColor + currPrice + "</font>；" +
                                                        text11 + fallColor + fallrise + "</font>；" +
                                                        text13 + fallColor + rose + "</font>"
                                                content += "；"
                                                content += (text11 + fallrise + "；")
                                                content += (text13 + rose)
                                            } else {
                                                content += "；"
                                                content += (text10 + fallrise + "；")
                                                content += (text12 + rose)
                                            }
                                        }
                                    }
                                } else {
                                    content = text17
                                }

                                // Resets contractNo to the asked contract, so the chart link below
                                // opens that contract, not the main contract.
                                contractNo = contractInfo.contractNo
                            } else {
                                // An unknown marketTypeSub leaves the content empty; the later
                                // steps then neither speak it nor put it in the list.
                                content = ""
                            }

                            // Only a found quote fills richContent, highlightContent and the chart
                            // link and is uploaded to the server; the other branches only set
                            // content.
                            bean.content = content
                            if (!CommonUtils.isEmpty(richContent)) {
                                bean.richContent = richContent
                            }
                            bean.highlightContent = text14
                            bean.jumpFunction = ("zdgj://contractDetail3?exchangeNo=" + exchangeNo + "&code=" + contractNo + "&charttype=T&chartcycle=A")
                            VoiceHttpUtil.uploadVoiceAnswerToServer(bean)
                        } else {
                            // 暂无该合约报价，稍后重新解析
                            if (bean.checkMarketInfoCount < 3) {
                                // Without a cached quote, the bean is parsed again every 2000 ms
                                // while checkMarketInfoCount is below 3. The count goes 0→1→2→3
                                // over three retries; the fourth parse resets it to 0 and answers
                                // with the default voice_speech_text.
                                Handler().postDelayed({
                                    parseVoiceMarketQuery(
                                        bean
                                    )
                                }, 2000)
                                // The count rises right after scheduling and long before the
                                // delayed parse runs; the return skips storing, speaking and list
                                // changes until a later parse.
                                bean.checkMarketInfoCount++
                                return
                            } else {
                                bean.checkMarketInfoCount = 0
                                bean.content = (content)
                            }
                        }
                    } else if (Global.isLogin || Global.isStockLogin || Global.isUnifiedLogin) { // 若无权限
                        // 跳转品种订阅
                        bean.content = (content2)
                        // Logged in through any of the three login flags but without permission:
                        // the answer points to the option subscription page.
                        bean.highlightContent = (highlightContent)
                        bean.jumpFunction = ("zdgj://optionSubscribe")
                    } else { // 若未登录，弹出登录框
                        // Not logged in: the login dialog opens and a separate "A" entry carries
                        // the reply. That entry goes to the history and the list, while the
                        // original bean is stored as the last server message for the login-event
                        // reparse.
                        val mainTradeLoginDialog = MainTradeLoginDialog(this)
                        mainTradeLoginDialog.init().show()
                        bean.content = (content1)
                        bean1 = VoiceCommInfoBean()
                        bean1.type = "A"
                        bean1.content = (content1)
                    }
                } else if ("T" == marketType || "K" == marketType) { // 若询问分时或者K线
                    // Time-sharing and K-line questions only open the chart, with the chart type
                    // taken from marketType and the cycle from marketTypeSub. Nothing is spoken or
                    // recorded, and the first loading placeholder is removed from the list.
                    val jumpfunction = ("zdgj://contractDetail3?exchangeNo=" + exchangeNo + "&code=" + contractInfo.contractNo + "&charttype=" + marketType + "&chartcycle=" + marketTypeSub)
                    AccessJumper.innerJumpBySchema(this, jumpfunction)
                    val loadingPosition = arrayList1.indexOfFirst { it.isLoading }
                    if (loadingPosition != -1) {
                        arrayList1.removeAt(loadingPosition)
                        voiceListAdapter1.notifyDataSetChanged()
                    }
                    return
                }
            } else {
                // 若没有搜索到该合约信息
                bean.content = (text4)
            }
        } else if ("N" == classification) {
            // 若分类未识别
            bean.content = (getString(R.string.voice_tip1))
        }

        // Every path that reaches here stores the bean, including those answered with fixed text;
        // only the chart path and pending retries return earlier.
        VoiceDataUtil.setLastVoiceCommInfoFromServer(bean)

        // 记录到列表
        if (bean1 != null) {
            // The history gets the separate login reply when one exists, otherwise the parsed
            // bean.
            VoiceDataUtil.addVoiceCommInfoList(bean1)
        } else {
            VoiceDataUtil.addVoiceCommInfoList(bean)
        }

        // 处理完后的文字
        var dealVoiceMarketQuery: String? = ""
        if (bean1 != null) {
            dealVoiceMarketQuery = bean1.content
        } else {
            dealVoiceMarketQuery = bean.content
        }

        // 语音播放
        if (!TextUtils.isEmpty(dealVoiceMarketQuery)) {
            // Speech and the list change both depend only on the text being non-empty, so an empty
            // answer changes nothing on screen.
            VoiceTTSManager.speak(dealVoiceMarketQuery!!)
        }

        // 内容不为空时，列表添加数据
        if (!TextUtils.isEmpty(dealVoiceMarketQuery)) {
            // 用结果替换第一条请求中的数据
            var currPosition = -1
            // Unlike the failure path, this loop breaks at the first loading entry, so the answers
            // replace the placeholders in the order they were added.
            for (i in 0..<arrayList1.size) {
                if (arrayList1[i].isLoading) {
                    currPosition = i
                    break
                }
            }

            // The answer takes the placeholder's position, keeping it right after its question;
            // without a placeholder, as in a reparse after login, it is appended.
            if (currPosition != -1) {
                arrayList1.removeAt(currPosition)
                if (bean1 != null) {
                    arrayList1.add(currPosition, bean1)
                } else {
                    arrayList1.add(currPosition, bean)
                }
                voiceListAdapter1.notifyDataSetChanged()
            } else {
                if (bean1 != null) {
                    arrayList1.add(bean1)
                } else {
                    arrayList1.add(bean)
                }
                voiceListAdapter1.notifyDataSetChanged()
            }

            // 滚动到最底部
            val adapter = inflate?.bottomRe?.adapter
            if (adapter != null) {
                inflate?.bottomRe?.scrollToPosition(adapter.itemCount - 1)
            }
        }

    }

    /**
     * 去播放大助手简介视频
     */
    private fun gotoDaHelperGuideVideo() {
        // The video address comes from the system dictionary. When it is empty, a built-in address
        // is chosen: one for an app language equal to Locale.US and another for every other
        // language.
        var url = AccessDbManager.create(SysDictDao::class.java).getDaHelperGuideVideo()

        if (CommonUtils.isEmpty(url)) {
            val locale = LanguagesManager.getAppLanguage(this)
            url = if (LanguagesManager.equalsLanguage(locale, Locale.US)) {
                "https://video.example/guide/en/720p/mp4/file.mp4"
            } else {
                "https://video.example/guide/default/720p/mp4/file.mp4"
            }
        }

        // Opens the router path "/shell/VideoPlayActivity" with the chosen address under the
        // "videouri" key.
        ARouter.getInstance().build("/shell/VideoPlayActivity").withString("videouri", url)
            .navigation()
    }

    /**
     * Stops any speech, restarts wake listening only when it is not already running, and releases
     * the recognizer.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoiceTTSManager.stopSpeaking()

        if (!VoiceWakeManager.isListening()) {
            VoiceWakeManager.start()
        }

        microsoftSpeech.onDestroy()
    }
}
