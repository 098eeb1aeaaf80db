/*
 * Asks for confirmation before quitting; nothing happens unless the user confirms the dialog.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuitAppJumppage extends BaseUrlJumper {
    @Override
    public void executeAction(URLInfoModel model) {

        // On confirm, the service found at /backdoor/BackdoorImlService is closed first, then
        // AppManager's popAllActivity runs.
        AccessDialog.getInstance()
                .build(getContext())
                .message(getContext().getString(R.string.mainactivity_quitapp_confirm))
                .setConfirmBtnListener(() -> {
                    ((IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation()).close();
                    AppManager.getInstance().popAllActivity();
                })
                .show();
    }
}
