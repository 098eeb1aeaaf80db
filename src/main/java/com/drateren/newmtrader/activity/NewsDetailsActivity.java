/*
 * Fills the title, time and detail text from the NotificationBean in the launching intent. The
 * action bar is wired before the bean is read, so with no "msg" extra the screen still opens and
 * closes, but its three text views stay as laid out. An unread bean is saved through
 * NotificationDao with isShow set, and then an event is posted.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivityNewsDetailsBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情: one message of the message centre, passed as the serializable "msg" extra. Opening it
 * marks the message read.
 */
public class NewsDetailsActivity extends BaseActivity {

    private ActivityNewsDetailsBinding binding;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityNewsDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        TextView tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> finish());
        tvActionbarTitle.setText(R.string.news_details_title);

        NotificationBean bean = (NotificationBean) getIntent().getSerializableExtra("msg");
        if (bean == null) {
            return;
        }
        binding.tvTitle.setText(bean.getMsgTitle());
        binding.tvTime.setText(bean.getInsertTime());
        binding.tvContent.setText(bean.getMsgDetail());

        // Already-read messages cause no database write and no event, so reopening one changes
        // nothing.
        if (!bean.getIsShow()) {
            // The flag is set on the bean before update, so the saved record marks it read.
            bean.setIsShow(true);
            AccessDbManager.create(NotificationDao.class).update(bean);
            // Subscribers recount the unread messages on any NotificationBean event.
            EventBus.getDefault().post(new NotificationBean());
        }
    }
}
