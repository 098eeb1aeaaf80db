/*
 * Opens the contract detail screen for the contract named by the exchangeNo and code query values.
 * It looks the contract up through five DAOs in turn and stops at the first hit. It then sets the
 * shared chart-cycle fields in Global from charttype and chartcycle, replaces Global's contract
 * list with this one contract, and launches the detail activity with PARA_NO_LOGIN set. If a
 * parameter is missing or no DAO finds the contract, the call ends with no navigation and no
 * change to Global.
 */
package com.dalverix.android.common.jumper.page;

import android.util.ArrayMap;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketConst;

import java.util.HashMap;

public class ContractDetail3Jumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        HashMap<String, String> params = model.params;
        String exchangeNo = params.get("exchangeNo");
        String code = params.get("code");
        String chartType = params.get("charttype");
        String chartCycle = params.get("chartcycle");
        // Both exchangeNo and code must be non-empty. If either one is missing, nothing happens.
        if (!StringUtils.isNotEmpty(exchangeNo) || !StringUtils.isNotEmpty(code)) {
            return;
        }

        // The first four lookups use exchangeNo and code joined with no separator, so exchangeNo
        // "AB" and code "123" give the key "AB123". Each later DAO is tried only while the result
        // is still null, so this order decides which source wins.
        ContractInfo contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(exchangeNo + code);
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(exchangeNo + code);
        }
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(exchangeNo + code);
        }
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(exchangeNo + code);
        }
        if (contractInfo == null) {
            // The stock option lookup is the only one that takes exchange and code as separate
            // arguments.
            contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(exchangeNo,code);
        }
        // No DAO found the contract, so the method returns before any global state is touched.
        if (contractInfo == null) {
            return;
        }


        // 分时
        if ("T".equals(chartType)) {
            // 当日
            if ("A".equals(chartCycle)) {
                // chartType "T" with cycle "A" or "B" sets both time fields. Any other cycle
                // leaves them as they were.
                Global.gTimeCycle = MarketConst.TIME;
                Global.gTimeKlineCycle = MarketConst.TIME;
            } else if ("B".equals(chartCycle)) {
                Global.gTimeCycle = MarketConst.DAYS_TIME;
                Global.gTimeKlineCycle = MarketConst.DAYS_TIME;
            }
            // K线
        } else if ("K".equals(chartType)) {
            // 1分钟
            if ("A".equals(chartCycle)) {
                // For "K", the letters "A" through "M" map in order to MIN01 through MONTH, and
                // each letter writes the same value to all three kline fields; for example, "E"
                // sets MIN15 in all three. An unknown letter, or a chartType other than "T" or
                // "K", leaves every cycle field unchanged.
                Global.gKlineCycle = MarketConst.MIN01;
                Global.gTimeKlineCycle = MarketConst.MIN01;
                Global.gMoreKlineCycle = MarketConst.MIN01;
            } else if ("B".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN03;
                Global.gTimeKlineCycle = MarketConst.MIN03;
                Global.gMoreKlineCycle = MarketConst.MIN03;
            } else if ("C".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN05;
                Global.gTimeKlineCycle = MarketConst.MIN05;
                Global.gMoreKlineCycle = MarketConst.MIN05;
            } else if ("D".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN10;
                Global.gTimeKlineCycle = MarketConst.MIN10;
                Global.gMoreKlineCycle = MarketConst.MIN10;
            } else if ("E".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN15;
                Global.gTimeKlineCycle = MarketConst.MIN15;
                Global.gMoreKlineCycle = MarketConst.MIN15;
            } else if ("F".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN30;
                Global.gTimeKlineCycle = MarketConst.MIN30;
                Global.gMoreKlineCycle = MarketConst.MIN30;
            } else if ("G".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN60;
                Global.gTimeKlineCycle = MarketConst.MIN60;
                Global.gMoreKlineCycle = MarketConst.MIN60;
            } else if ("H".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN120;
                Global.gTimeKlineCycle = MarketConst.MIN120;
                Global.gMoreKlineCycle = MarketConst.MIN120;
            } else if ("I".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN180;
                Global.gTimeKlineCycle = MarketConst.MIN180;
                Global.gMoreKlineCycle = MarketConst.MIN180;
            } else if ("J".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MIN240;
                Global.gTimeKlineCycle = MarketConst.MIN240;
                Global.gMoreKlineCycle = MarketConst.MIN240;
            } else if ("K".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.DAY;
                Global.gTimeKlineCycle = MarketConst.DAY;
                Global.gMoreKlineCycle = MarketConst.DAY;
            } else if ("L".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.WEEK;
                Global.gTimeKlineCycle = MarketConst.WEEK;
                Global.gMoreKlineCycle = MarketConst.WEEK;
            } else if ("M".equals(chartCycle)) {
                Global.gKlineCycle = MarketConst.MONTH;
                Global.gTimeKlineCycle = MarketConst.MONTH;
                Global.gMoreKlineCycle = MarketConst.MONTH;

            }
        }
        // Clearing before adding makes this contract the only entry, so index 0 points at it.
        // Without the clear, older entries would stay in the shared list ahead of it.
        Global.gContractInfoList.clear();
        Global.gContractInfoList.add(contractInfo);
        Global.gContractInfoIndex = 0;
        // PARA_NO_LOGIN goes into the launch extras as true. The postcard callback adds nothing
        // and returns null.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("PARA_NO_LOGIN",true);
        RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", map, postcard -> null);
    }
}
