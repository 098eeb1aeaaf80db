/*
 * Shows one saved crash log. The "detail_title" extra becomes the action bar title and is also the
 * shared-preferences key whose stored text fills the content view. onCreate binds the views before
 * initView reads them.
 */
package com.dalverix.android.backdoor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;

public class CrashLogDetailActivity extends BaseActivity {

    private TextView tvActionbarTitle;
    private ImageView ivActionbarLeft;
    private TextView    tvContent;

    @Override
    protected int layoutId() {
        return R.layout.activity_crash_log_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView has to run first, because initView dereferences all three view fields and would
        // throw NullPointerException while they are still null.
        bindView();
        initView();
    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String detailTitle = intent.getStringExtra("detail_title");
            // With an empty title there is no key to look up, so the title and the content keep
            // their layout values.
            if (StringUtils.isNotEmpty(detailTitle)) {
                tvActionbarTitle.setText(detailTitle);
                String detail = SharePrefUtil.get(this, detailTitle);
                // A key with no stored text still sets the title but leaves the content view
                // unchanged.
                if (StringUtils.isNotEmpty(detail)) {
                    tvContent.setText(detail);
                }
            }
        }
    }

    private void bindView() {
        tvContent = findViewById(R.id.activity_crash_log_detail_content);

        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
    }
}
