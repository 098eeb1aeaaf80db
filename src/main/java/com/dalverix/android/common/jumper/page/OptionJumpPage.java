/*
 * Opens the option screen, first loading option commodity data when this page's OptionShowUtils
 * has no trueBean yet. A loading dialog stays up during the load. On success the dialog is
 * dismissed and the screen opens; on failure the dialog is only dismissed.
 */
package com.dalverix.android.common.jumper.page;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.option.OptionShowUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class OptionJumpPage extends BaseUrlJumper {

    private LoadingDialogUtils optionDialog;
    private OptionShowUtils optionShowUtils;

    @Override
    public void executeAction(URLInfoModel model) {

        // The dialog and OptionShowUtils are created together on the first call and reused by
        // later calls on the same instance, so checking one of them for null covers both.
        if (optionDialog == null) {
            optionDialog = new LoadingDialogUtils(getContext());
            optionShowUtils = new OptionShowUtils();
        }

        if (optionShowUtils.trueBean == null) {
            optionDialog.showLoadingDialog(getContext().getResources().getString(R.string.option_alert1),
                    getContext().getResources().getString(R.string.option_alert2));
            OptionUtils.updateOptionCommodity(new OptionUtils.OptionCommodityCall() {
                @Override
                public void onSuccess() {
                    optionDialog.disMissDialog();
                    ARouter.getInstance()
                            .build("/shell/OptionActivity2")
                            .navigation();
                }

                @Override
                public void onFail() {
                    // On failure the user stays on the current screen, and no message is shown
                    // here.
                    optionDialog.disMissDialog();
                }
            });
        } else {
            ARouter.getInstance()
                    .build("/shell/OptionActivity2")
                    .navigation();
        }

    }
}
