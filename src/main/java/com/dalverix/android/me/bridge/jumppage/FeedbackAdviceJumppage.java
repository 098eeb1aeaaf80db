/*
 * Opens the feedback screen only when ActivityUtils reports write and read permission for the
 * context; otherwise it shows a short toast built from a string resource.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.R;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 问题反馈
 */
public class FeedbackAdviceJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        if (ActivityUtils.checkWriteReadPermission(getContext())) {
            ARouter.getInstance()
                    .build("/shell/FeedbackActivity")
                    .navigation();
        } else {
            // No permission request is made here; without permission the user only sees this
            // toast.
            ToastUtil.showShort(getContext().getString(R.string.mainsetactivity_nowrite_permission));
        }
    }
}
