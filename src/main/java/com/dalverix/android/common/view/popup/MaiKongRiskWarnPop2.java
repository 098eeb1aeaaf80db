/*
 * Builds a confirmation dialog around a notification record fetched with key "0". Callers use
 * needShow to decide whether to show it at all, set the side with isBuy, and can call
 * reSetCbChecked before reuse. Confirm hands the checkbox, record id and side to the
 * IMaiKongRiskWarnPop2 callback. Both confirm and cancel then clear Global.isOrderRiskWindowShow,
 * post OrderRiskWindowShow(false) and dismiss.
 */
package com.dalverix.android.common.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;

import org.greenrobot.eventbus.EventBus;

//买空复核弹窗
public class MaiKongRiskWarnPop2 extends Dialog {
    private Context context;

    private NotificationBean notificationBean;
    private TextView tvConfirm, tvCancel, tvContent,tvContent2;
    private CheckBox cbNoPrompt;
    private View line1, line2;

    /**
     * Passed through untouched to the confirm callback. It must be set before the user taps
     * confirm, otherwise false is sent.
     */
    private boolean isBuy = false;//是否是买入 true是买入 false是卖出
    /**
     * Stays null when no record was found.
     */
    private String msgId;

    private IMaiKongRiskWarnPop2 iMaiKongRiskWarnPop2;

    public MaiKongRiskWarnPop2(Context context, int themeResId, IMaiKongRiskWarnPop2 iMaiKongRiskWarnPop2) {
        super(context, themeResId);
        this.context = context;
        this.iMaiKongRiskWarnPop2 = iMaiKongRiskWarnPop2;
        initView();
    }

    public void isBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_maikong_riskwarn2, null);

        tvConfirm = view.findViewById(R.id.popup_btn_confirm);
        tvCancel = view.findViewById(R.id.popup_btn_cancel);
        cbNoPrompt = view.findViewById(R.id.cb_noprompt);
        tvContent = view.findViewById(R.id.tv_content);
        tvContent2 = view.findViewById(R.id.tv_content2);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);

        // Background drawables and theme colors are applied in code, so the dialog follows
        // ThemeChangeUtil's theme as it stands at construction.
        view.setBackground(context.getResources().getDrawable(R.drawable.bg_dialog_trade_check));
        tvCancel.setBackground(context.getResources().getDrawable(R.drawable.bg_button_dialog_trade));
        tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.bg_button_dialog_trade));

        tvContent.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        tvContent2.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
        cbNoPrompt.setTextColor(ThemeChangeUtil.getColor("colorBlack50_color",true));
        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        tvCancel.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        // With no record, tvContent keeps the text from the layout and msgId stays null; needShow
        // then returns false.
        notificationBean = AccessDbManager.create(NotificationDao.class).getPanQianRiskWarn("0");
        if (notificationBean != null) {
            tvContent.setText(notificationBean.getMsgDetail());
            msgId = notificationBean.getMsgID();
        }
        tvCancel.setOnClickListener(view1 -> {
            Global.isOrderRiskWindowShow = false;
            EventBus.getDefault().post(new EventBusUtil.OrderRiskWindowShow(false));
            dismiss();
        });
        tvConfirm.setOnClickListener(view1 -> {
            // The callback gets the CheckBox itself rather than its state, so it reads the check
            // at that moment. It runs before the flag reset and the dismiss.
            if (iMaiKongRiskWarnPop2 != null)
                iMaiKongRiskWarnPop2.OnConfirmClicked(cbNoPrompt, msgId, isBuy);
            Global.isOrderRiskWindowShow = false;
            EventBus.getDefault().post(new EventBusUtil.OrderRiskWindowShow(false));
            dismiss();
        });

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    //重置复选框
    public void reSetCbChecked() {
        // The dialog keeps its checkbox state between shows, so a reused instance keeps the last
        // tick until this is called.
        cbNoPrompt.setChecked(false);
    }

    //是否需要展示风险提示
    public boolean needShow() {
        // True only when a record exists and CommonUtils.isEmpty reports its detail as non-empty;
        // a record with an empty detail gives false.
        return notificationBean != null && !CommonUtils.isEmpty(notificationBean.getMsgDetail());
    }

    public interface IMaiKongRiskWarnPop2 {
        void OnConfirmClicked(CheckBox checkBox, String msgId, boolean isBuy);
    }
}
