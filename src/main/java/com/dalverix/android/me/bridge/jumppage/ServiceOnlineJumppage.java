/*
 * Looks up the online service address under online_service_addr in the system dictionary and hands
 * it, with the context, to BaseUrl.kefu.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;

public class ServiceOnlineJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        String kfUrl = AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr");
        BaseUrl.kefu(getContext(), kfUrl);
    }
}
