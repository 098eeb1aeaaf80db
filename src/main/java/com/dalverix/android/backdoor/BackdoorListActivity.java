/*
 * A debug menu whose rows open the market log screen, the crash log list and a test screen, decode
 * an error code into a toast, and switch the network gateway on or off. onCreate binds the action
 * bar and content views first, because every init method after it sets listeners on those fields.
 * Changing the gateway switch only writes a preference after the user confirms a dialog, then
 * restarts the app after a short delay, so the change takes effect only on the next start.
 */
package com.dalverix.android.backdoor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.beans.ErrorCode;
import com.suke.widget.SwitchButton;

public class BackdoorListActivity extends BaseActivity {

    private LinearLayout errorcodeLayout;
    private EditText editText;
    private EditText subEditText;
    private Button button;
    private LinearLayout voice;

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    /**
     * 调试后门
     */
    private LinearLayout marketLogLayout;
    private LinearLayout crashLogLayout;


    /**
     * Network
     */
    private SwitchButton switchGate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 标题栏 view 绑定
         */
        bindView();
        //bindView
        viewBind();
        //标题
        initTitle();
        //网关开关
        initNetGate();
        //市场日志
        initMarketLog();
        //crash日志
        initCrashLog();
        //错误码解析工具
        initErrorCode();


        /**
         * 智能测试入口
         */
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the test screen through an ARouter path string rather than a class
                // reference, so the path must match the target's route.
                ARouter.getInstance().build("/backdoor/IntelligentTestActivity").navigation();
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_back_door_list;
    }

    private void viewBind() {
        switchGate = findViewById(R.id.activity_back_door_list_netgate_switch);


        marketLogLayout = findViewById(R.id.activity_back_door_list_log);
        crashLogLayout = findViewById(R.id.activity_back_door_list_crash);
        errorcodeLayout = findViewById(R.id.activity_back_door_list_error);
        editText = findViewById(R.id.activity_back_door_list_errorcode_edit);
        subEditText = findViewById(R.id.activity_back_door_list_errorcode_subedit);
        button = findViewById(R.id.activity_back_door_list_errorcode_btn);
        voice = findViewById(R.id.activity_voice);
    }


    private void initErrorCode() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-code is passed even when empty; only an empty main code skips the lookup
                // and shows no toast.
                String code = editText.getText().toString();
                String subce = subEditText.getText().toString();
                if (StringUtils.isNotEmpty(code)) {
                    ToastUtil.showShort(ErrorCode.getErrorMsgByCode(BackdoorListActivity.this, code, subce));
                }
            }
        });
    }

    private void initCrashLog() {
        crashLogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.navigateTo(CrashLogListActivity.class);
            }
        });
    }

    private void initTitle() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvActionbarTitle.setText("测试后门");
    }

    private void initMarketLog() {
        marketLogLayout.setOnClickListener(v -> {
            ActivityUtils.navigateTo(BackdoorActivity.class);
        });
    }

    private void initNetGate() {
        // The switch is checked when the gateway is not cancelled, so checked means the gateway is
        // in use.
        switchGate.setChecked(!AccessConfig.cancelGateway);
        switchGate.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each toggle asks for confirmation first, because the new setting only applies
                // after a restart.
                AccessDialog.getInstance().build(BackdoorListActivity.this).message("需要重启应用，设置才能生效").setCancelBtnListener(new AccessDialog.CancelBtnListener() {

                    @Override
                    public void onCancel() {
                        // Cancelling resets the switch from AccessConfig.cancelGateway, which this
                        // screen never changes, so the switch shows the running setting again.
                        switchGate.setChecked(!AccessConfig.cancelGateway);
                    }
                }).setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        // Stores the switch state under gate_preference; AccessConfig is not
                        // updated here, so the new value is only picked up after the restart.
                        SharePrefUtil.put(BackdoorListActivity.this, "gate_preference", isChecked);
                        // The job only defers to its parent's call; its purpose is the 500 ms
                        // delay before the callback restarts the app, after the preference write
                        // above.
                        AccessJobManager.executeDelayedJob(new AccessSingleJob() {
                                                               @Override
                                                               public Object call() throws Exception {
                                                                   return super.call();
                                                               }
                                                           },
                                o -> restartApp(BackdoorListActivity.this), 500L);
                    }
                }).show();

            }
        });
    }

    private void bindView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
    }
}
