/*
 * A TextView that turns appended strings into tappable spans and reports which one was tapped by
 * its index. setFormat() stores a leading text and the link strings, and the setters store the
 * color and the callback. build() or buildSingleAgreement() then assembles the spanned text and
 * installs the movement method that routes taps to each ClickableSpan. The spans read the color
 * and listener fields when they draw or are clicked, so later setter calls still take effect.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 文本内容中可以链接部分字符
 */

public class AccessLinkTextView extends TextView {

    String formatStr;

    String[] formatArgs;

    /**
     * This holds a color resource id, not a color value; the spans resolve it with
     * getResources().getColor() on every draw.
     */
    int linkTextColor = R.color.new_text_optional;

    OnLinkClickListener onLinkClickListener;

    public AccessLinkTextView(Context context) {
        this(context, null,0);
    }

    public AccessLinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AccessLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 0.设置文本内容
     */
    public AccessLinkTextView setFormat(String formatStr, String... formatArgs)
    {
        this.formatStr = formatStr;
        this.formatArgs = formatArgs;

        // With no leading text or no link strings there is nothing to span. The plain text is
        // shown right away, and build() later returns early on the same test.
        if (!StringUtils.isNotEmpty(formatStr) || formatArgs == null || formatArgs.length == 0) {
            setText(formatStr);
        }
        return this;
    }

    /**
     * 1.可点击链接颜色
     */
    public AccessLinkTextView setLinkClickTextColor(int textColor)
    {
        // Pass a color resource id, because the spans resolve this value as a resource.
        this.linkTextColor = textColor;
        return this;
    }

    /**
     * 2.链接点击事件
     */
    public AccessLinkTextView setOnLinkClickListener(OnLinkClickListener onLinkClickListener)
    {
        this.onLinkClickListener = onLinkClickListener;
        return this;
    }

    public void build()
    {
        if (!StringUtils.isNotEmpty(formatStr) || formatArgs == null || formatArgs.length == 0) {
            return ;
        }

        // formatStr is used as a literal prefix: the link strings are appended after it, not
        // substituted into it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formatStr);
        String oldTemp = formatStr;

        for (int i = 0; i < formatArgs.length; i++) {
            // oldTemp grows in step with the builder, so its length gives each span's offsets.
            // Example: prefix "Read " with args "A" and "B" yields "Read A，B", where span 0 covers
            // offsets 5 to 7 ("A，") and span 1 covers 7 to 8 ("B").
            int startIndex = oldTemp.length();

            oldTemp += formatArgs[i];
            spannableStringBuilder.append(formatArgs[i]);

            // A full-width comma is added only when the next arg is non-empty. It falls inside the
            // current arg's span, so tapping the comma reports the preceding index.
            if (i < formatArgs.length - 1 && StringUtils.isNotEmpty(formatArgs[i + 1])) {
                oldTemp += "，";
                spannableStringBuilder.append("，");
            }

            int endIndex = oldTemp.length();

            // Copies the loop index into a final local so the anonymous span can report it.
            final int pos = i;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                                               @Override
                                               public void onClick(View widget) {
                                                   if(onLinkClickListener != null)
                                                       onLinkClickListener.onLinkClick(AccessLinkTextView.this, pos);
                                               }

                                               @Override
                                               public void updateDrawState(TextPaint ds) {
                                                   super.updateDrawState(ds);
                                                   // The field is read on every draw, so a later color
                                                   // change shows after the next redraw. Underline and
                                                   // shadow are removed from the default link look.
                                                   ds.setColor(getResources().getColor(linkTextColor));
                                                   ds.setUnderlineText(false);//去掉下划线
                                                   ds.clearShadowLayer();//清除阴影

                                               }
                                           },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This replaces any text set by setFormat(). The movement method installed next is what
        // delivers taps to the ClickableSpans.
        setText(spannableStringBuilder);

        // 设置链接和点击事件
        setMovementMethod(AntiSelectionSpan.getInstance());
    }

    public void buildSingleAgreement(List<String> richTextList) {
        if (richTextList.isEmpty()) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(richTextList.get(0));
        List<String> argClickList = Arrays.asList(formatArgs);
        for (int i = 0; i < argClickList.size(); i++) {
            this.appendAgreement(spannableStringBuilder, argClickList.get(i), i);
        }
        if (richTextList.size() > 1) {
            spannableStringBuilder.append(richTextList.get(1));
        }
        setText(spannableStringBuilder);
        setMovementMethod(AntiSelectionSpan.getInstance());
    }

    /**
     * Spans exactly the range just appended to the end of the builder, so callers must append in
     * display order; index is captured for the click callback.
     */
    private void appendAgreement(SpannableStringBuilder spannableStringBuilder, String text ,int index) {
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        int end = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onLinkClickListener != null) {
                    onLinkClickListener.onLinkClick(AccessLinkTextView.this, index);
                }
            }
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(getResources().getColor(linkTextColor));
                paint.setUnderlineText(false);
                paint.clearShadowLayer();
            }
        },start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 链接点击事件
     */
    public interface OnLinkClickListener {
        /**
         * argIndex is the position of the tapped string within the formatArgs passed to
         * setFormat().
         */
        void onLinkClick(final AccessLinkTextView widget, final int argIndex);
    }

}
