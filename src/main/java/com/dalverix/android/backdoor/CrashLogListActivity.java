/*
 * Lists saved crash log keys and opens one on tap. initView reads the comma-joined string stored
 * under "crash_log_time_keys", turns it into a list and hands it to CrashLogListAdapter. Each row
 * of that adapter starts CrashLogDetailActivity with its key. With nothing stored, only the empty
 * hint is shown.
 */
package com.dalverix.android.backdoor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrashLogListActivity extends BaseActivity {

    private TextView      emptyHint;
    private RecyclerView  recyclerView;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarLeft;

    private CrashLogListAdapter crashLogListAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_crash_log_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView runs first because it also configures the RecyclerView through ActivityUtils
        // before initView attaches an adapter.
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
        tvActionbarTitle.setText("崩溃日志");

        String logTimeKeys = SharePrefUtil.get(this, "crash_log_time_keys");
        // An empty stored value shows the hint and hides the list; any other value does the
        // reverse.
        if (StringUtils.isNotEmpty(logTimeKeys)) {
            emptyHint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<String> keys = new ArrayList<>();

            // For example, "k1,k2" splits to [k1, k2], and "k1" with no comma becomes the
            // single-entry list [k1]. String.split drops trailing empty pieces, so "k1,k2," also
            // gives two keys. An empty piece in the middle, as in "k1,,k2", stays as an empty row.
            if (logTimeKeys.contains(",")) {
                String[] split = logTimeKeys.split(",");
                keys.addAll(Arrays.asList(split));
            } else {
                keys.add(logTimeKeys);
            }

            crashLogListAdapter = new CrashLogListAdapter(this, keys);
            recyclerView.setAdapter(crashLogListAdapter);
            crashLogListAdapter.notifyDataSetChanged();
        } else {
            emptyHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    private void bindView() {
        emptyHint = findViewById(R.id.activity_crash_log_list_empty);

        recyclerView = findViewById(R.id.activity_crash_log_list_recycle);
        ActivityUtils.setRecyclerViewVertical2(this, recyclerView);

        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
    }
}
