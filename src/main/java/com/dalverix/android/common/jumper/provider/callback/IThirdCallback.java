/*
 * Callback through which a third-party login hands back the resulting ThirdUserBean to its caller.
 */
package com.dalverix.android.common.jumper.provider.callback;

import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;

/**
 * 类描述：第三方登录回调
 */
public interface IThirdCallback {

    void onGetThirdUserBean(ThirdUserBean thirdUserBean);

}
