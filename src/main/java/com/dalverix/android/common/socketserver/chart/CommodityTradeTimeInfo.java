/*
 * Serializable record of one commodity's trading-session fields, which GlobalPicFunction fills
 * from comma-separated text. All fields are public and mutable. deepCopy produces an independent
 * clone by serializing the object and reading it back.
 */
package com.dalverix.android.common.socketserver.chart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

/**
 * 交易时段信息，K线图会用到
 */
public class CommodityTradeTimeInfo implements Serializable {

    public String commodityNo;
    public Calendar expireDate;
    public int crossday;
    public String stage;
    public int summerType;
    public String open;
    public String close;
    public String closeUncalc;
    public String isNextDay;
    public String timeType;

    public CommodityTradeTimeInfo() {
        super();
    }

    /**
     * The object round-trips through Java serialization, so every field, including the expireDate
     * Calendar, is copied rather than shared. Any stream error is thrown to the caller, which must
     * cast the returned Object back.
     */
    public Object deepCopy()throws Exception   {
        ByteArrayOutputStream bo=new ByteArrayOutputStream();
        ObjectOutputStream oo=new ObjectOutputStream(bo);
        oo.writeObject(this);
        ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi=new ObjectInputStream(bi);
        return oi.readObject();
    }
}
