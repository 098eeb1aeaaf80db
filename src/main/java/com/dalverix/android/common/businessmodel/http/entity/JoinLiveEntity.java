/*
 * Names the lives to join, either as one liveId or as an array of ids. Each constructor sets only
 * one of the two and leaves the other null.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 描述:信息中心参与直播
 */

public class JoinLiveEntity {

    /**
     * liveId : string
     * liveIds : ["string","string","string","string","string"]
     */

    private String liveId;
    private String[] liveIds;

    public JoinLiveEntity(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through this object.
     */
    public JoinLiveEntity(String[] liveIds) {
        this.liveIds = liveIds;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String[] getLiveIds() {
        return liveIds;
    }

    public void setLiveIds(String[] liveIds) {
        this.liveIds = liveIds;
    }
}
