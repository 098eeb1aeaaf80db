/*
 * Carries a borrow cancel request as four '@'-joined fields, in the order that MyPropToString
 * names.
 */
package com.drateren.beans;

/**
 * 功能描述：
 * 借券撤单信息
 */
public class BorrowCancelInfo implements NetParent {
    // 用户代码
    public String clientNo;

    // 合约号
    public String commodityNo;

    // 系统序号
    public String systemNo;

    // 用户请求的“撤单凭证”
    public String orderNo;




    @Override
    public String MyToString() {
        return clientNo + "@" + commodityNo + "@" + systemNo + "@" + orderNo;
    }

    @Override
    public void MyReadString(String str) {
        // Without a limit, split drops trailing empty fields, so "C1@X1@@" gives two parts and
        // systemNo and orderNo keep their previous values. clientNo and commodityNo are required.
        String[] tmp = str.split("@");
        clientNo = tmp[0];
        commodityNo = tmp[1];
        if (tmp.length > 2) {
            systemNo = tmp[2];
        }
        if (tmp.length > 3) {
            orderNo = tmp[3];
        }
    }

    @Override
    public String MyPropToString() {
        return "clientNo@commodityNo@systemNo@orderNo";
    }

}
