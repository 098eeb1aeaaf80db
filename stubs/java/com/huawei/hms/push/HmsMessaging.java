// Stand-in for Huawei HMS Core (com.huawei.hms.push), which no registry serves. Here: HMS Core is
// not available, so turning push on and subscribing to a topic both fail.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public final class HmsMessaging {

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new ApiException("HMS Core is not available: push not turned on"));
    }

    public Task<Void> subscribe(String topic) {
        return Task.failed(new ApiException("HMS Core is not available: topic " + topic + " not subscribed"));
    }
}
