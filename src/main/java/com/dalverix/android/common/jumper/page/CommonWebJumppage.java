/*
 * Opens the web view screen through ARouter. It passes the url query value when one is present,
 * and a display title taken from customTitle or, failing that, from title.
 */
package com.dalverix.android.common.jumper.page;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class CommonWebJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        HashMap<String, String> params = model.params;
        Postcard postcard = ARouter.getInstance().build("/common/WebViewActivity");
        if (StringUtils.isNotEmpty(params.get("url"))) {
            postcard.withString("url", params.get("url"));
        }
        // customTitle takes priority over title. When both are empty, no title extra is set and
        // the screen gets only the url.
        if (StringUtils.isNotEmpty(params.get("customTitle"))) {// 查询参数中自带标题
            postcard.withString("WebActivityTitle", params.get("customTitle"));
        } else if (StringUtils.isNotEmpty(params.get("title"))) {// 界面的标题(用于展示)
            postcard.withString("WebActivityTitle", params.get("title"));
        }
        postcard.navigation();
    }
}
