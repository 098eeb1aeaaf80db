// Stand-in for Huawei HMS Core (com.huawei.hms.aaid), which no registry serves. Here: HMS Core is
// not available, so no push token can be had or deleted; both calls throw.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public final class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available: no token for " + appId);
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available: no token to delete for " + appId);
    }
}
