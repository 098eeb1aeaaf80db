/*
 * Binds the news notification switch to Global.isShowNotification and its stored preference, and
 * opens RemindTypeSetActivity from the remind-type row. Each change writes Global first and then
 * stores the same value, so the running app and the next start agree.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivitySystemSetMessageBinding;

/**
 * 消息通知设置: the news notification switch and the entry to the order notice (sound and
 * vibration) settings.
 */
public class SystemSetMessageActivity extends BaseActivity {

    private ActivitySystemSetMessageBinding binding;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivitySystemSetMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        TextView tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> finish());
        tvActionbarTitle.setText(R.string.systemset_second_3);

        // The "sg" flavor has no news notifications.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            // Only the row is hidden; the switch is still restored and wired, so the stored value
            // stays as it was in that flavor.
            binding.activitySystemSetMessageLlNews.setVisibility(View.GONE);
        }
        // Set before the listener is attached, so restoring the state writes nothing.
        binding.activitySystemSetMessageSbNews.setChecked(Global.isShowNotification);
        binding.activitySystemSetMessageSbNews.setOnCheckedChangeListener((view, isChecked) -> {
            // Global is set first, so readers in the running app see the change before the
            // preference is written.
            Global.isShowNotification = isChecked;
            SharePrefUtil.put(getApplicationContext(), StoreConstants.SYSTEMSET_NOTIFICATION, Global.isShowNotification);
        });
        // Opens the sound and vibration settings screen with no extras.
        binding.activitySystemSetMessageLlRemindType.setOnClickListener(v ->
                startActivity(new Intent(this, RemindTypeSetActivity.class)));
    }
}
