/*
 * Combines a slider and a numeric text field into one view that keeps both showing a number
 * between a start and an end value, with labels for both bounds and an optional unit. iniView
 * reads the bounds from XML attributes, inflates the child layout into this LinearLayout and wires
 * the listeners. The slider writes into the field, the field's text watcher moves the slider, and
 * losing focus rewrites empty or out-of-range text to a bound. Accepted values reach the caller
 * only through callback.
 */
package com.dalverix.android.common.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.dalverix.android.common.R

class ManagerSeekbar : LinearLayout {
    /**
     * These defaults apply only when the view is built without attributes; with attributes, any of
     * the three numbers missing from the XML is read as 0.
     */
    private var startNum: Int = 1//开始数值
    private var endNum: Int = 999//结束数值
    /**
     * Only iniView and setCurrNum1 assign this; drags and typing are reported through callback and
     * leave it unchanged.
     */
    var currNum: Int = 1//当前数值
    private var unit: String = ""//单位
    var seekEt: EditText? = null//数值框
    var seek: SeekBar? = null //滑动条
    var callback: ManagerSeekbarCallback? = null

    constructor(context: Context) : super(context) {
        iniView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        iniView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        iniView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        iniView(attrs)
    }

    /**
     * The setText call fires the text watcher, which clamps the value and calls callback, while
     * the progress set from code is ignored by the slider listener.
     */
    fun setCurrNum1(currNum: Int) {
        this.currNum = currNum
        seek?.progress = this.currNum
        seekEt?.setText(this.currNum.toString())
    }

    fun iniView(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ManagerSeekbar)
            startNum = typedArray.getInt(R.styleable.ManagerSeekbar_startNum, 0)
            endNum = typedArray.getInt(R.styleable.ManagerSeekbar_endNum, 0)
            currNum = typedArray.getInt(R.styleable.ManagerSeekbar_currNum, 0)
            typedArray.getString(R.styleable.ManagerSeekbar_unit)?.let {
                unit = it
            }
            typedArray.recycle()
        }

        // Inflating with this as parent attaches the layout's children to this view, so the
        // lookups below find them.
        val rootView = LayoutInflater.from(context).inflate(R.layout.seekbar_manager, this)

        seek = rootView.findViewById<SeekBar>(R.id.seek)
        seekEt = rootView.findViewById<EditText>(R.id.seekEt)
        val startNumTv = rootView.findViewById<TextView>(R.id.startNum)
        val endNumTv = rootView.findViewById<TextView>(R.id.endNum)
        val unitTv = rootView.findViewById<TextView>(R.id.unit)

        if (!TextUtils.isEmpty(unit)) {
            unitTv.visibility = View.VISIBLE
            unitTv.text = unit
        } else unitTv.visibility = View.GONE

        startNumTv.text = startNum.toString()
        endNumTv.text = endNum.toString()
        seek?.max = endNum
        // Before Android O the slider has no settable minimum and runs from 0 to endNum, so the
        // slider listener lifts low values to startNum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seek?.min = startNum
        }
        seek?.progress = currNum
        seekEt?.setText(currNum.toString())

        // On losing focus, empty text becomes startNum, text above endNum becomes endNum and text
        // below startNum becomes startNum; each rewrite fires the text watcher again, which
        // reports the bound.
        seekEt?.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // 失去焦点
                if (!hasFocus) {
                    seekEt?.run {
                        val numStr = text.toString().trim()
                        if (TextUtils.isEmpty(numStr)) {// 数值空，恢复默认
                            setText(startNum.toString())
                            setSelection(text.length)
                        } else {
                            var time = startNum
                            try {
                                time = numStr.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (time > endNum) {// 大于最大值，改成最大值
                                setText(endNum.toString())
                                setSelection(text.length)
                            } else if (time < startNum) {//数值小于默认的，改成默认的
                                setText(startNum.toString())
                                setSelection(text.length)
                            }
                        }
                    }
                }
            }
        })

        seekEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text is ignored until focus is lost. The text is not rewritten here: with
            // endNum 999, typing 1200 puts the slider at 999 and reports 999 while the field still
            // shows 1200.
            override fun afterTextChanged(s: Editable?) {
                val numStr = s?.trim().toString()
                seekEt?.run {
                    if (!TextUtils.isEmpty(numStr)) { // 数值不空
                        var time = startNum
                        try {
                            time = numStr.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (time in startNum..endNum) { // 数值在范围内
                            // Progress set from code arrives with fromUser false, so the slider
                            // listener does not write back and no loop forms.
                            seek?.progress = time
                            callback?.NumChangerListener(time)
                        } else if (time > endNum) {// 数值比最大值大，设置为最大值
                            seek?.progress = endNum
                            callback?.NumChangerListener(endNum)
                        } else {// 数值比最小值小，设置为最小值
                            seek?.progress = startNum
                            callback?.NumChangerListener(startNum)
                        }
                    }
                }
            }
        })

        seek?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The setText below also fires the text watcher, so callback runs twice for one
                // user drag step.
                if (fromUser) {
                    // With startNum 10, a drag to 4 shows 10 and reports 10, and the text watcher
                    // then moves the slider to 10.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        if (progress < startNum) {
                            seekEt?.setText(startNum.toString())
                            callback?.NumChangerListener(startNum)
                        } else {
                            seekEt?.setText(progress.toString())
                            callback?.NumChangerListener(progress)
                        }
                        return
                    }
                    seekEt?.setText(progress.toString())
                    callback?.NumChangerListener(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        //#region 键盘操作事件
        seekEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {//点击虚拟键盘下完成按钮
                // Clearing focus runs the focus rule, so the value is clamped before the keyboard
                // hides; true marks Done as handled.
                seekEt?.clearFocus() //清除焦点
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(seekEt?.windowToken, 0) // 收起键盘
                return@setOnEditorActionListener true
            }
            false
        }

    }

    /**
     * Gets values already clamped to startNum..endNum by the listeners.
     */
    interface ManagerSeekbarCallback {
        fun NumChangerListener(num: Int)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing focus runs the focus rule so empty or out-of-range text is rewritten on detach.
        if (seekEt?.isFocused == true) seekEt?.clearFocus()
    }
}
