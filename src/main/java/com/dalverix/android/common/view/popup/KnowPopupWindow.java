/*
 * Shows a notification's detail in a BasePopupWindow and lets the user either confirm it after
 * ticking an agree checkbox, or close it. onCreatePopupView inflates dialog_news into the view
 * field, and init wires the views only if that field is already set when init runs.
 * setNotificationBean and setCall must both be called before the user taps confirm or close,
 * because both handlers mutate the bean and call back through call. Confirm marks the bean
 * confirmed, sends it, saves it through NotificationDao and posts it on EventBus; close marks it
 * unconfirmed and sends it, but does not save or post it.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 公告
 */

public class KnowPopupWindow extends BasePopupWindow {

    private AppCompatCheckBox cbAgree;
    private TextView tvAgree;
    private ImageView ivClose;
    private TextView tvContent;
    private TextView tvTitle;
    private NotificationBean notificationBean;
    private View line;
    private Context mContext;
    private Call call;
    private View view;

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * Stores the bean and refreshes the content text right away; the confirm and close handlers
     * later modify this same object.
     */
    public void setNotificationBean(NotificationBean notificationBean) {
        this.notificationBean = notificationBean;
        setView();
    }

    public KnowPopupWindow(Context context) {
        super(context, -1, -1);
        this.mContext = context;
        init();
    }


    private void setView() {
        tvContent.setText(notificationBean.getMsgDetail());

    }

    /**
     * Unchecking fires the checkbox's change listener, which disables the confirm button again, so
     * a reused popup starts back in the unconfirmed state.
     */
    public void setChecked() {
        cbAgree.setChecked(false);
    }

    /**
     * Every lookup and listener below depends on view having been filled by onCreatePopupView; if
     * it is null, none of the fields are assigned.
     */
    private void init() {
        if (view != null) {
            LinearLayout llView = view.findViewById(R.id.ll_view);
            ViewGroup.LayoutParams layoutParams = llView.getLayoutParams();
            // The panel takes 80% of the window width and 65% of its height; a 1080x1920 window
            // gives 864x1248 px.
            layoutParams.width = (int) (DensityUtil.getWindowWidth(mContext) * 0.8);
            layoutParams.height = (int) (DensityUtil.getWindowHeight(mContext) * 0.65);
            llView.setLayoutParams(layoutParams);

            LinearLayout llCheck = view.findViewById(R.id.ll_check);
            cbAgree = view.findViewById(R.id.cb_agree);
            Button btnConfirm = view.findViewById(R.id.btn_confirm);
            tvContent = view.findViewById(R.id.tv_content);
            tvTitle = view.findViewById(R.id.tv_title);
            line = view.findViewById(R.id.line);
            tvAgree = view.findViewById(R.id.tv_agree);
            // Colors come from named theme keys through ThemeChangeUtil, so the panel follows the
            // current theme instead of fixed resource colors.
            llView.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite3", true));
            tvTitle.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
            line.setBackgroundColor(ThemeChangeUtil.getColor("base_item_selected_bg_color", true));
            tvContent.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
            tvAgree.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));

            // Tapping anywhere on the check row flips the checkbox, which then runs the change
            // listener below, just as a direct tap on the box does.
            llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cbAgree.isChecked()) {
                        cbAgree.setChecked(false);
                    } else {
                        cbAgree.setChecked(true);
                    }
                }
            });
            // The confirm button is enabled only while the box is ticked. The listener runs only
            // when the state changes, so until the first toggle the button's look and enabled
            // state come from the layout.
            cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        btnConfirm.setBackgroundResource(R.drawable.bg_konw_true);
                        btnConfirm.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        btnConfirm.setEnabled(true);

                    } else {
                        btnConfirm.setBackgroundResource(R.drawable.bg_konw_false);
                        btnConfirm.setTextColor(mContext.getResources().getColor(R.color.notification_config_text));
                        btnConfirm.setEnabled(false);
                    }
                }
            });

            // The popup is dismissed first. The bean is then marked confirmed ("1"), tied to
            // Global.notificationAccount, flagged as shown, sent through NewsDataFeedFactory,
            // saved, and posted so that subscribers receive the updated bean. The caller's Dismiss
            // callback runs last.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    notificationBean.setConfirmed("1");
                    String account = Global.notificationAccount;
                    notificationBean.setAccount(account);
                    notificationBean.setIsShow(true);
                    NewsDataFeedFactory.getInstances().sendConMesge(account, notificationBean.MyToString());
                    NotificationDao notifDao = AccessDbManager.create(NotificationDao.class);
                    notifDao.update(notificationBean);
                    EventBus.getDefault().post(notificationBean);
                    call.Dismiss();
                }
            });

            ivClose = (ImageView) findViewById(R.id.iv_close);
            // Closing sends the bean with confirmed "0" for the same account, but leaves the
            // stored record unchanged and posts no event.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    notificationBean.setConfirmed("0");
                    String account = Global.notificationAccount;
                    notificationBean.setAccount(account);
                    NewsDataFeedFactory.getInstances().sendConMesge(account, notificationBean.MyToString());
                    call.Dismiss();
                }
            });

        }
    }


    /**
     * Callback told when the user leaves the popup through confirm or close.
     */
    public interface Call {
        void Dismiss();
    }


    @Override
    public View onCreatePopupView() {
        view = createPopupById(R.layout.dialog_news);
        return view;
    }

    /**
     * The ll_content view inside the inflated layout is the one the base class treats as the
     * animated view.
     */
    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.ll_content);
    }

    public ImageView getCloseButton() {
        return ivClose;
    }


    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
