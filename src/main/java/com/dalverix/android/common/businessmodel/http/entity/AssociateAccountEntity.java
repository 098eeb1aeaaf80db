/*
 * Carries the result of an associated-account query: an association type flag and futures,
 * synthesize and stock user account strings. Each field has a getter and setter pair with no logic
 * of its own.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 关联账户（获取我的财富/获取关联账户）查询的账户信息实体类
 */
public class AssociateAccountEntity {

    /**
     * associateType : 1反之，0-未关联账户
     */

    private String associateType;
    /**
     * The three account strings are independent of each other and of associateType. Any of them
     * stays null unless set.
     */
    private String futuresUserAccount;
    private String synthesizeUserAccount;
    private String stockUserAccount;

    public String getAssociateType() {
        return associateType;
    }

    public void setAssociateType(String associateType) {
        this.associateType = associateType;
    }

    public String getSynthesizeUserAccount() {
        return synthesizeUserAccount;
    }

    public void setSynthesizeUserAccount(String synthesizeUserAccount) {
        this.synthesizeUserAccount = synthesizeUserAccount;
    }

    public String getFuturesUserAccount() {
        return futuresUserAccount;
    }

    public void setFuturesUserAccount(String futuresUserAccount) {
        this.futuresUserAccount = futuresUserAccount;
    }

    public String getStockUserAccount() {
        return stockUserAccount;
    }

    public void setStockUserAccount(String stockUserAccount) {
        this.stockUserAccount = stockUserAccount;
    }

}
