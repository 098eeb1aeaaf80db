/*
 * Shows a notification's message text in a modal dialog with accept and decline choices. Either
 * choice sets the confirmed flag on the NotificationBean ("1" or "0"), stamps it with
 * Global.notificationAccount and sends it through the news data feed. Accept also marks it shown,
 * updates it in the local database and posts an EventBus event before dismissing.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.ThemeChangeUtil;

import org.greenrobot.eventbus.EventBus;

/*
* 邮箱消息
* */
public class FilledMailDialog extends Dialog implements View.OnClickListener {
    private LinearLayout linearLayout;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAccept;
    private TextView tvNotAccept;
    private Context context;
    private View line1, line2, line3;
    private NotificationBean notificationBean;


    /**
     * notificationBean must be non-null, since initView reads its detail text straight away.
     */
    public FilledMailDialog(Context context, NotificationBean notificationBean) {
        super(context);
        this.notificationBean = notificationBean;
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_news_filledmail);
        linearLayout = (LinearLayout) findViewById(R.id.ll_news_filledmail);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvAccept = (TextView) findViewById(R.id.tv_accept);
        tvNotAccept = (TextView) findViewById(R.id.tv_not_accept);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_square_angle_white));

        // Text and divider colours are looked up by key from ThemeChangeUtil, so they follow the
        // current theme.
        tvTitle.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvContent.setTextColor(ThemeChangeUtil.getColor("base_newui_text_color_3", true));
        tvNotAccept.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));


        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        tvAccept.setOnClickListener(this);
        tvNotAccept.setOnClickListener(this);
        // Neither back nor an outside touch closes it, so the user must pick accept or decline.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvContent.setText(notificationBean.getMsgDetail());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_accept) {
            notificationBean.setConfirmed("1");
            String notificationAccount = Global.notificationAccount;
            notificationBean.setAccount(notificationAccount);
            notificationBean.setIsShow(true);
            // MyToString runs after the fields are set, so the sent text carries the new confirmed
            // flag and account.
            NewsDataFeedFactory.getInstances().sendConMesge(notificationAccount, notificationBean.MyToString());
            AccessDbManager.create(NotificationDao.class).update(notificationBean);
            // The posted bean is newly created and carries none of this notification's fields; it
            // only signals that something changed.
            EventBus.getDefault().post(new NotificationBean());
            dismiss();
        } else if (id == R.id.tv_not_accept) {
            // Decline sends the decision but neither sets isShow nor updates the database.
            notificationBean.setConfirmed("0");
            String notificationAccount2 = Global.notificationAccount;
            notificationBean.setAccount(notificationAccount2);
            NewsDataFeedFactory.getInstances().sendConMesge(notificationAccount2, notificationBean.MyToString());
            dismiss();
        }
    }
}
