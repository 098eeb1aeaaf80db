/*
 * Has the same shape as JoinLiveEntity but for news: either one newId or an array of newIds. Each
 * constructor sets exactly one of them and leaves the other null.
 */
package com.dalverix.android.common.businessmodel.http.entity;

public class NewsLiveEntity {

    /**
     * newId : string
     * newIds : ["string","string","string"]
     */

    private String newId;
    private String[] newIds;

    public NewsLiveEntity(String newId) {
        this.newId = newId;
    }

    /**
     * Keeps the given array reference as it is, without copying.
     */
    public NewsLiveEntity(String[] newIds) {
        this.newIds = newIds;
    }


    public String[] getNewIds() {
        return newIds;
    }

    public void setNewIds(String[] newIds) {
        this.newIds = newIds;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

}
