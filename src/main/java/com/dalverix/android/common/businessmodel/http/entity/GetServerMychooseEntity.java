/*
 * Request body naming one member by loginId, set by the only setter and never read here.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Query of the watchlist kept on the server for one member.
 *
 * loginId : string
 */
public class GetServerMychooseEntity {
    private String loginId;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
