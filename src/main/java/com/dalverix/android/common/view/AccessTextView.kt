/*
 * An AppCompatTextView that can show its text fake-bold, fully underlined, or both. Each of these
 * is switched on by an XML attribute. All three constructors route into init, which applies both
 * settings once during inflation.
 */
package com.dalverix.android.common.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dalverix.android.common.R

class AccessTextView : AppCompatTextView {
    private var isBold = false
    private var hasUnderLine= false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Built from code with no attributes, the view keeps both flags false and behaves as a
        // plain text view.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AccessTextView)
            isBold = ta.getBoolean(R.styleable.AccessTextView_tv_is_bold, false)
            paint.isFakeBoldText = isBold
            hasUnderLine = ta.getBoolean(R.styleable.AccessTextView_tv_is_underline,false)
            // Only the text present at inflation is underlined; a later setText with a plain
            // string replaces the span and loses the underline.
            if (hasUnderLine){
                setAccessText(text.toString())
            }
            ta.recycle()
        }
    }
    private fun setAccessText(
        str: String
    ) {
        val spannableString = SpannableString(str)
        val length = str.length.toInt()
        //下划线
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            length, 0
        ) //设置下划线文字
        text = spannableString
    }
}
