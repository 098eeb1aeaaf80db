/*
 * Builds a text/plain ACTION_SEND intent addressed to the WhatsApp package and starts it from the
 * stored context. getInstance makes a new instance on every call. FLAG_ACTIVITY_NEW_TASK lets the
 * stored context be a non-activity context.
 */
package com.dalverix.android.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalverix.android.common.R;

/**
 * Shares a link as text through WhatsApp.
 */
public class WhatsAppShareUtils {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    private final Context context;

    private WhatsAppShareUtils(Context context) {
        this.context = context;
    }

    public static WhatsAppShareUtils getInstance(Context context) {
        return new WhatsAppShareUtils(context);
    }

    /**
     * Opens WhatsApp with "title\ncontent\nurl" (empty parts left out); tells the user when
     * WhatsApp is not installed.
     */
    public void shareWhatsApp(String title, String content, String url) {
        StringBuilder text = new StringBuilder();
        // Joins the non-empty parts with newlines; for example, title "A", empty content and url
        // "u" give "A\nu", and three empty parts give an empty text.
        for (String part : new String[]{title, content, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package restricts resolution to that one app, so if it is missing
        // startActivity throws ActivityNotFoundException and the catch shows a toast instead.
        intent.setPackage(WHATSAPP_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(R.string.share_whatsapp_not_installed);
        }
    }
}
