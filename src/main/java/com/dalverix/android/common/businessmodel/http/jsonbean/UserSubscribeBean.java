/*
 * Holds one String-to-String map of user subscription info. Both accessors pass the same map
 * reference through, so the map is shared, not copied.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.Map;

public class UserSubscribeBean {

    private Map<String, String> userSubscribeInfoMap;


    public Map<String, String> getUserSubscribeInfoMap() {
        return userSubscribeInfoMap;
    }

    public void setUserSubscribeInfoMap(Map<String, String> userSubscribeInfoMap) {
        this.userSubscribeInfoMap = userSubscribeInfoMap;
    }
}
