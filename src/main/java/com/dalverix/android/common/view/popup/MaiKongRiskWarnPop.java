/*
 * Shows a risk text in a Dialog. The text is loaded once, at construction, from NotificationDao
 * with the key "1", falling back to the string resource risk_warning_riskwarn when no record is
 * found. Its confirm button closes it, clears Global.isRiskWindowShow and posts a
 * RiskWindowShow(false) event so subscribers learn the window is gone.
 */
package com.dalverix.android.common.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;

import org.greenrobot.eventbus.EventBus;

//买空风险提示 弹窗
public class MaiKongRiskWarnPop extends Dialog {
    private Context context;

    private NotificationBean notificationBean;

    public MaiKongRiskWarnPop(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_maikong_riskwarn, null);
        setContentView(view);

        LinearLayout llRisk = view.findViewById(R.id.ll_risk);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvRisk = view.findViewById(R.id.tv_risk);
        TextView tvPanqianRisk = view.findViewById(R.id.tv_panqian_risk);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        // Read only here, so a record stored after construction is not shown by this instance.
        notificationBean = AccessDbManager.create(NotificationDao.class).getPanQianRiskWarn("1");
        if (notificationBean != null) {
            tvPanqianRisk.setText(notificationBean.getMsgDetail());
        }else{
            tvPanqianRisk.setText(context.getString(R.string.risk_warning_riskwarn));
        }
        tvConfirm.setOnClickListener(view1 -> {
            dismiss();
            Global.isRiskWindowShow = false;
            EventBus.getDefault().post(new EventBusUtil.RiskWindowShow(false));
        });
        // The back key can cancel the dialog, but that path does not reset the flag or post the
        // event; in this class only the confirm button does. Touches outside the dialog do
        // nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
