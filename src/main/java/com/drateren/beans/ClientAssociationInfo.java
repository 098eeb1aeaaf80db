/*
 * Holds the twelve text fields of a client association record, with codes, client numbers,
 * passwords, a name and contact details, and converts them to and from an "@"-separated record.
 * MyToString, MyReadString and MyPropToString use the same field order, so a field added or moved
 * must change in all three.
 */
package com.drateren.beans;

/**
 * 客户号关联
 */
public class ClientAssociationInfo implements NetParent {
    /**
     * 关联编码
     * MZH_CLIENT	 主客户号 子客户号关联
     * MZH_MEMBER	 主客户号 成员关联
     * MZH_REPLACE	 主客户号 替身账户关联
     */
    public String associationCode = "";
    /**
     * 客户号
     */
    public String clientNo = "";
    /**
     * 客户类型
     */
    public String clientType = "";
    /**
     * 客户密码
     */
    public String clientPwd = "";
    /**
     * 成员账户
     */
    public String memberAccount = "";
    /**
     * 成员密码
     */
    public String memberPwd = "";
    /**
     * 替身账户
     */
    public String replaceClientNo = "";
    /**
     * 替身账户类型
     */
    public String replaceClientType = "";
    /**
     * 替身账户密码
     */
    public String replaceClientPwd = "";
    /**
     * 管理员姓名
     */
    public String name = "";
    /**
     * 手机号码
     */
    public String mobilePhone = "";
    /**
     * 邮寄地址
     */
    public String postAddress = "";

    @Override
    public String MyToString() {
        // Every field starts as an empty string, so an unset field is written as an empty position
        // rather than the text null.
        return this.associationCode + "@"
                + this.clientNo + "@"
                + this.clientType + "@"
                + this.clientPwd + "@"
                + this.memberAccount + "@"
                + this.memberPwd + "@"
                + this.replaceClientNo + "@"
                + this.replaceClientType + "@"
                + this.replaceClientPwd + "@"
                + this.name + "@"
                + this.mobilePhone + "@"
                + this.postAddress;
    }

    @Override
    public void MyReadString(String data) {
        // The limit -1 keeps trailing empty fields, so eleven "@" with nothing between them still
        // give twelve empty entries; a record with fewer than twelve positions throws
        // ArrayIndexOutOfBoundsException on the first missing index.
        String temp[] = data.split("@",-1);
        this.associationCode = temp[0];
        this.clientNo = temp[1];
        this.clientType = temp[2];
        this.clientPwd = temp[3];
        this.memberAccount = temp[4];
        this.memberPwd = temp[5];
        this.replaceClientNo = temp[6];
        this.replaceClientType = temp[7];
        this.replaceClientPwd = temp[8];
        this.name = temp[9];
        this.mobilePhone = temp[10];
        this.postAddress = temp[11];
    }

    @Override
    public String MyPropToString() {
        return "associationCode@" +
                "clientNo@" +
                "clientType@" +
                "clientPwd@" +
                "memberAccount@" +
                "memberPwd@" +
                "replaceClientNo@" +
                "replaceClientType@" +
                "replaceClientPwd@" +
                "name@" +
                "mobilePhone@" +
                "postAddress";
    }
}
