/*
 * Wraps the inflated activity_system_set_message layout and exposes its root LinearLayout, two
 * LinearLayout rows and one SwitchButton as final fields. inflate builds the view tree and hands
 * it to bind, and bind can also be called on a tree that is already inflated. bind looks up each
 * required child in a fixed order and throws NullPointerException naming the first one it cannot
 * find, so a binding it returns never holds a null field.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivitySystemSetMessageBinding implements ViewBinding {
    public final LinearLayout activitySystemSetMessageLlNews;
    public final LinearLayout activitySystemSetMessageLlRemindType;
    public final SwitchButton activitySystemSetMessageSbNews;
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
     * fails with ClassCastException.
     */
    private final LinearLayout rootView;

    private ActivitySystemSetMessageBinding(LinearLayout rootView, LinearLayout activitySystemSetMessageLlNews, LinearLayout activitySystemSetMessageLlRemindType, SwitchButton activitySystemSetMessageSbNews) {
        this.rootView = rootView;
        this.activitySystemSetMessageLlNews = activitySystemSetMessageLlNews;
        this.activitySystemSetMessageLlRemindType = activitySystemSetMessageLlRemindType;
        this.activitySystemSetMessageSbNews = activitySystemSetMessageSbNews;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySystemSetMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySystemSetMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so viewGroup only supplies layout parameters; when z is true
        // the next line attaches the view, and a null viewGroup then throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_system_set_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySystemSetMessageBinding bind(View view) {
        // i is always set to the ID about to be looked up, so the final throw names the first
        // missing view; if ll_news is found but ll_remind_type is not, i already holds
        // ll_remind_type.
        int i = R.id.activity_system_set_message_ll_news;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_message_ll_news);
        if (linearLayout != null) {
            i = R.id.activity_system_set_message_ll_remind_type;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_system_set_message_ll_remind_type);
            if (linearLayout2 != null) {
                i = R.id.activity_system_set_message_sb_news;
                SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, R.id.activity_system_set_message_sb_news);
                if (switchButton != null) {
                    return new ActivitySystemSetMessageBinding((LinearLayout) view, linearLayout, linearLayout2, switchButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
