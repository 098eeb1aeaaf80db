/*
 * Presents the futures login settlement notice, sized from the window and colored from the current
 * theme, with a content text view the caller fills through getTextViewContent. Cancel shows a
 * toast and closes without confirming. Confirm starts a login countdown, registers a one-shot
 * observer on the futures trade feed, sends the confirmation and closes at once, so the countdown
 * keeps running after the dialog is gone until the feed reports success.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;

import java.util.Observable;
import java.util.Observer;

/** * 期货登陆结算单信息提示对话框 */ public class CfSettleInfoDialog extends Dialog {
    private Context context;
    private LinearLayout ll_settleinfo;
    private Button btn_settle_cancel;
    private Button btn_settle_confirm;
    private TextView tv_settle_content;


    /**
     * 构造器
     * @param context */
public CfSettleInfoDialog(Context context) {
        super(context); this.context = context; initView();
    }

    /**
     * 初始化 View */
private void initView() {
        // Outside touches do not close it, so the user has to pick a button; the back key is not
        // disabled here.
        setContentView(R.layout.layout_cf_settleinfo); setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixed margins are subtracted from the window size DensityUtil reports, e.g. a 1080 by
        // 1920 window gives 980 by 1520.
        layoutParams.width = DensityUtil.getWindowWidth(context)-100; layoutParams.height = DensityUtil.getWindowHeight(context)-400;
        getWindow().setAttributes(layoutParams);
    }

        ll_settleinfo = findViewById(R.id.ll_settleinfo);
        btn_settle_cancel = findViewById(R.id.btn_settle_cancel); btn_settle_confirm = findViewById(R.id.btn_settle_confirm);
        tv_settle_content = findViewById(R.id.tv_settle_content);

        // Colors are looked up by name through the theme helper, so they follow the active theme
        // rather than fixed layout values.
        ll_settleinfo.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite",true));
        tv_settle_content.setTextColor(ThemeChangeUtil.getColor("colorBlack4",true));

        btn_settle_cancel.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
        ToastUtil.showShort(context.getString(R.string.cf_settle_login_cancel));
        dismiss();
    }
    });

        // Confirm starts the countdown for the futures market, sends the settlement confirmation,
        // and then closes; the feed's answer that the confirmation succeeded (531) ends the
        // countdown.
        btn_settle_confirm.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            /** * 读秒*/
            LoginOutCountdownUtil countdown = new LoginOutCountdownUtil(getContext(), MarketTpye.GeneralType.CFUTURE);
            countdown.start();
            // The observer is registered before the confirmation is sent, so a reply that arrives
            // right after sendSettleInfoConfirm is not missed.
            ChinaFuturesTradeDataFeedFactory.getInstances(context).addObserver(new Observer() { @Override public void update(Observable o, Object arg) {
                if (arg instanceof TraderTag && ((TraderTag) arg).mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOSUCCESS) {
                    // Removing itself keeps the observer from reacting to later success tags and
                    // stops the shared feed from holding this countdown.
                    o.deleteObserver(this);
                    countdown.cancel();
                }
            }
            });
//发送“结算单信息确认”消息
ChinaFuturesTradeDataFeedFactory.getInstances(context).sendSettleInfoConfirm();
            dismiss();
        }
        });
    }

    public TextView getTextViewContent() {
        return tv_settle_content;
    }
}
