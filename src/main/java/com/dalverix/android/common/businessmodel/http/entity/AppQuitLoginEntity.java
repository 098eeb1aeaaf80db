/*
 * Request body with a single field, the member's mobile, which the only setter fills and nothing
 * here reads back.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Logout of the old member login (operate/scuser/logout_ckt).
 *
 * mobile : string
 */
public class AppQuitLoginEntity {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
