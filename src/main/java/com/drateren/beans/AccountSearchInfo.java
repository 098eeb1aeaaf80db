/*
 * Carries an account lookup and converts it to and from text joined by '@', in the field order
 * that MyPropToString names.
 */
package com.drateren.beans;

//帐号查询信息
public class AccountSearchInfo implements NetParent {
    public String userId = "";

    public String accountNo = "";

    // 交易资金密码
    public String tradePwd = "";

    @Override
    public String MyToString() {
        return userId + "@" + accountNo + "@" + tradePwd;
    }

    @Override
    public void MyReadString(String str) {
        // The -1 limit keeps trailing empty fields, so "u1@A1@" yields an empty tradePwd instead
        // of an index error.
        String[] tmp = str.split("@", -1);
        userId = tmp[0];
        accountNo = tmp[1];
        tradePwd = tmp[2];
    }

    @Override
    public String MyPropToString() {
        return "userId@accountNo@tradePwd";
    }
}
