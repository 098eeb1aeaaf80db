package com.dalverix.android.common.socketserver.trader.stock.interstock;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.sortutils.SortByOrderNoFillSecuritites;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.BorrowCancelInfo;
import com.drateren.beans.BorrowFillInfo;
import com.drateren.beans.BorrowHoldAggregationInfo;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.beans.BorrowHoldTotalResponseInfo;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.core.net.ConnectionStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Observable;

public class StockTraderDataFeed extends Observable implements Runnable, ConnectionStateListener {

    private HashMap<String, UnifiedResponseInfoHold> stockChiCangInfoMap;//现货全部持仓
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowGuadanMap;//港交所当前委托
    private HashMap<String, BorrowOrderStatusInfo> stockBorrowWeituoMap;//港交所当日委托
    private HashMap<String, BorrowFillInfo> stockBorrowFillTotalMap;//港交所成交合计
    private HashMap<String, BorrowFillInfo> stockBorrowFillMap;//港交所成交勾稽
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldMap;//港交所持仓勾稽
    private HashMap<String, BorrowHoldInfo> stockBorrowHoldTotalMap;//冲抵后持仓
    private AccountResponseInfo stockJiBiInfo;//港交所计币
    private HashMap<String, Double> shortSellingDepositMap = new HashMap<>();//保证金

    private double defaultShortSellingDeposit = 0;// 标准保证金

    public ArrayList<BorrowFillInfo> getSecuritiesFillInfoList() {
        ArrayList<BorrowFillInfo> list = new ArrayList<>();
        try {
            synchronized (stockBorrowFillMap) {
                for (BorrowFillInfo info : stockBorrowFillMap.values()) {
                    // This sets the display name on the shared fill objects in place. The list
                    // holds the same instances as the map, not copies.
                    info.commodityName = getContract(info.exchangeNo, info.commodityNo);
                    list.add(info);
                }
                Collections.sort(list, new SortByOrderNoFillSecuritites());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<BorrowFillInfo> getSecuritiesFillTotalInfoList() {
        ArrayList<BorrowFillInfo> list = new ArrayList<>();
        try {
            synchronized (stockBorrowFillTotalMap) {
                for (BorrowFillInfo info : stockBorrowFillTotalMap.values()) {
                    info.commodityName = getContract(info.exchangeNo, info.commodityNo);
                    list.add(info);
                }
                Collections.sort(list, new SortByOrderNoFillSecuritites());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }


    private void updateBorrowFillTotalInfo() {
        // The totals are rebuilt from scratch on every call. Nothing is locked here, so a caller
        // that shares these maps with the synchronized getters must hold the lock itself.
        stockBorrowFillTotalMap.clear();
        for (BorrowFillInfo item : stockBorrowFillMap.values()) {
            BorrowFillInfo mBorrowFillInfo;
            BorrowFillInfo mLastBorrowFillInfo;
            // Fills are grouped by exchange, commodity, period and direction. The first fill of a
            // group is stored as-is; later ones are merged into a fresh copy, so the fill objects
            // in stockBorrowFillMap are never changed.
            if (stockBorrowFillTotalMap.containsKey(item.exchangeNo + item.commodityNo + item.period + item.direct)) {
                mLastBorrowFillInfo = stockBorrowFillTotalMap.get(item.exchangeNo + item.commodityNo + item.period + item.direct);
                mBorrowFillInfo = new BorrowFillInfo(mLastBorrowFillInfo);
                //与上一个成交时间比较，取较大成交时间为这个合计成交时间
                if (DateUtils.parseStringToLong(item.matchTime) > DateUtils.parseStringToLong(mBorrowFillInfo.matchTime)) {
                    mBorrowFillInfo.matchTime = item.matchTime;
                }
                int newMatchVol = item.matchVol;
                int oldMatchVol = mBorrowFillInfo.matchVol;

                double newInterestRate = item.interestRate;
                double oldInterestRate = mBorrowFillInfo.interestRate;

                // Volumes are summed and cast back to int, so any fractional part is dropped.
                mBorrowFillInfo.matchVol = (int) ArithDecimal.add(oldMatchVol, newMatchVol);
                // Volume-weighted average of the two rates: 100 shares at 0.05 merged with 300 at
                // 0.09 gives (5+27)/400 = 0.08. A pair with zero combined volume divides by zero
                // here.
                mBorrowFillInfo.interestRate = ArithDecimal.div(ArithDecimal.add(ArithDecimal.mul(oldInterestRate, oldMatchVol), ArithDecimal.mul(newInterestRate, newMatchVol)), ArithDecimal.add(oldMatchVol, newMatchVol));

                stockBorrowFillTotalMap.put(item.exchangeNo + item.commodityNo + item.period + item.direct, mBorrowFillInfo);
                LogUtils.e("合计---" + mBorrowFillInfo.exchangeNo + mBorrowFillInfo.commodityNo + mBorrowFillInfo.period + mBorrowFillInfo.direct + "-----" + mBorrowFillInfo.matchVol + "-----" + mBorrowFillInfo.interestRate + "-----" + item.matchTime);
            } else {
                stockBorrowFillTotalMap.put(item.exchangeNo + item.commodityNo + item.period + item.direct, item);
                LogUtils.e("合计" + item.exchangeNo + item.commodityNo + item.period + item.direct + "-----" + item.matchVol + "-----" + item.interestRate + "-----" + item.matchTime);
            }
        }
    }

    private BorrowHoldInfo getBorrowHoldFromResponse(BorrowHoldTotalResponseInfo info) {
        BorrowHoldInfo mBorrowHoldInfo = new BorrowHoldInfo();
        mBorrowHoldInfo.exchangeNo = info.exchangeNo;
        mBorrowHoldInfo.commodityNo = info.commodityNo;
        mBorrowHoldInfo.direct = info.direct;
        mBorrowHoldInfo.interestRate = info.interestRate;
        mBorrowHoldInfo.holdVol = info.holdVol;
        mBorrowHoldInfo.period = info.period;
        mBorrowHoldInfo.expiryDate = info.expiryDate;
        mBorrowHoldInfo.openDate = info.openDate;
        mBorrowHoldInfo.cashGuaranty = info.cashGuaranty;
        mBorrowHoldInfo.yHoldEarnings = info.yHoldEarnings;
        mBorrowHoldInfo.totalEarnings = info.totalEarnings;
        mBorrowHoldInfo.canTradeVol = info.canTradeVol;
        mBorrowHoldInfo.T0PendingVol = info.T0PendingVol;
        mBorrowHoldInfo.T1PendingVol = info.T1PendingVol;
        return mBorrowHoldInfo;
    }

    private BorrowHoldInfo getBorrowHoldFromHoldAggregation(BorrowHoldAggregationInfo info) {
        BorrowHoldInfo mBorrowHoldInfo = new BorrowHoldInfo();
        mBorrowHoldInfo.clientNo = info.clientNo;
        mBorrowHoldInfo.exchangeNo = info.exchangeNo;
        mBorrowHoldInfo.commodityNo = info.commodityNo;
        mBorrowHoldInfo.direct = info.direct;
        mBorrowHoldInfo.borrowHoldVol = info.borrowHoldVol;
        mBorrowHoldInfo.canRepayVol = info.canRepayVol;
        mBorrowHoldInfo.borrowFrozenVol = info.borrowFrozenVol;
        mBorrowHoldInfo.shortSellHoldVol = info.shortSellHoldVol;
        mBorrowHoldInfo.shortSellOrderVol = info.shortSellOrderVol;
        mBorrowHoldInfo.T0PendingVol = info.T0PendingVol;
        mBorrowHoldInfo.T1PendingVol = info.T1PendingVol;
        // A price of zero or less is not copied over, so the new object keeps its default
        // currPrice.
        if (info.currPrice > 0) {
            mBorrowHoldInfo.currPrice = info.currPrice;
        }
        return mBorrowHoldInfo;
    }

    private void updateBorrowGuadanWeituo(BorrowCancelInfo info) {
        if (stockBorrowWeituoMap.containsKey(info.systemNo)) {
            BorrowOrderStatusInfo mBorrowOrderStatusInfo = stockBorrowWeituoMap.get(info.systemNo);
            int matchVol = mBorrowOrderStatusInfo.matchVol;
            int orderVol = mBorrowOrderStatusInfo.orderVol;
            // Status "5" is used when nothing has filled or the fill covers the whole order.
            // Status "6" is used for a partly filled order that was then cancelled.
            if (matchVol == 0 || matchVol >= orderVol) {
                mBorrowOrderStatusInfo.status = "5";
            } else {
                mBorrowOrderStatusInfo.status = "6";
            }
        }
        // Once cancelled, the order is taken off the current-order map but stays in the day-order
        // map with its new status.
        if (stockBorrowGuadanMap.containsKey(info.systemNo)) {
            stockBorrowGuadanMap.remove(info.systemNo);
        }
    }

    private String getContract(String exchangeNo, String commodityNo) {
        String name;
        // Names are cached in Global.contractCHSNameMap. Empty results are not cached, so a
        // missing name is looked up in the database again on every call.
        if (!Global.contractCHSNameMap.containsKey(exchangeNo + commodityNo)) {
            if (TradeUtil.isStockOptionInfo(commodityNo)) {
                StockOptionContractDao dao = AccessDbManager.create(StockOptionContractDao.class);
                name = dao.getStockNameByContractNo(commodityNo);
            } else {
                StockDao stockDao = AccessDbManager.create(StockDao.class);
                name = stockDao.getStockNameByPrimaryKey(exchangeNo + commodityNo);
                // Stocks not found in the stock table fall back to the turbine table. Option
                // contracts are looked up by commodity number only.
                if (name == null) {
                    TurbineDao dao = AccessDbManager.create(TurbineDao.class);
                    name = dao.getStockNameByPrimaryKey(exchangeNo + commodityNo);
                }
            }
            if (!CommonUtils.isEmpty(name)) {
                Global.contractCHSNameMap.put(exchangeNo + commodityNo, name);
            }
        } else {
            name = Global.contractCHSNameMap.get(exchangeNo + commodityNo);
        }
        return name;
    }

    private void updateHoldAllCashGuaranty() {
        //初始化
        for (UnifiedResponseInfoHold item : stockChiCangInfoMap.values()) {
            if (!TradeUtil.isStockOptionInfo(item.contractNo)) {
                ((HoldResponseInfoStock) item).allCashGuaranty = 0;
            }
        }

        for (BorrowHoldInfo item : stockBorrowHoldMap.values()) {
            // Holds are matched by commodity number alone, and only "L" direction rows add their
            // cash guaranty.
            HoldResponseInfoStock mHoldResponseInfoStock = (HoldResponseInfoStock) stockChiCangInfoMap.get(item.commodityNo);
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("L")) {
                mHoldResponseInfoStock.allCashGuaranty += item.cashGuaranty;
            }
        }
    }

    private void updateBorrowInOutDate() {
        for (BorrowHoldInfo item : stockBorrowHoldMap.values()) {
            HoldResponseInfoStock mHoldResponseInfoStock = (HoldResponseInfoStock) stockChiCangInfoMap.get(item.commodityNo);
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("L")) {
                // Keeps the earliest open date for each direction. The dates are compared as
                // strings, which only orders them correctly when they share one fixed-width
                // format.
                if (CommonUtils.isEmpty(mHoldResponseInfoStock.borrowOutOpenDate)) {
                    mHoldResponseInfoStock.borrowOutOpenDate = item.openDate.trim();
                } else if (item.openDate.trim().compareTo(mHoldResponseInfoStock.borrowOutOpenDate) < 0) {
                    mHoldResponseInfoStock.borrowOutOpenDate = item.openDate.trim();
                }
            }
            if (mHoldResponseInfoStock != null && item != null && item.direct != null && item.direct.trim().equals("B")) {
                if (CommonUtils.isEmpty(mHoldResponseInfoStock.borrowInOpenDate)) {
                    mHoldResponseInfoStock.borrowInOpenDate = item.openDate.trim();
                } else if (item.openDate.trim().compareTo(mHoldResponseInfoStock.borrowInOpenDate) < 0) {
                    mHoldResponseInfoStock.borrowInOpenDate = item.openDate.trim();
                }
            }
        }
    }

    private String getRealOffset(String direct, String offset) {
        //偿还借入平多即为买券还券，平仓变为3
        if (!CommonUtils.isEmpty(direct) && !CommonUtils.isEmpty(offset) && "L".equals(direct.trim()) && "2".equals(offset.trim())) {
            return "3";
        }
        return offset;
    }

    public HashMap<String, BorrowOrderStatusInfo> getMarginGuaDanInfoMap() {
        return stockBorrowGuadanMap;
    }

    public HashMap<String, BorrowOrderStatusInfo> getMarginWeiTuoInfoMap() {
        return stockBorrowWeituoMap;
    }

    public HashMap<String, BorrowHoldInfo> getMarginHoldTotalInfoMap() {
        return stockBorrowHoldTotalMap;
    }

    /**
     * 根据交易所代码和合约代码获取卖空保证金
     */
    public double getShortSellingDeposit(String exchangeNo, String commodityNo) {
        // Lookup order is the default deposit, then the exchange-level rate, then the
        // exchange+commodity rate. The most specific key present wins.
        double deposit = defaultShortSellingDeposit;
        // 交易所保证金
        if (shortSellingDepositMap.containsKey(exchangeNo)) {
            deposit = shortSellingDepositMap.get(exchangeNo);
        }
        // 合约保证金
        if (shortSellingDepositMap.containsKey(exchangeNo + commodityNo)) {
            deposit = shortSellingDepositMap.get(exchangeNo + commodityNo);
        }
        return deposit;
    }

    /** 返回标准保证金 */
    public double getDefaultShortSellingDeposit() {
        return defaultShortSellingDeposit;
    }

    /**
     * 获取香港交易所级别的基准币种今日权益
     */
    public double getHKEXBaseTodayBalance() {
        double valHKDRate = Global.stockCurrencyRateMap.get("HKD");
        // Returns 0 when the HKD rate or the balance is not positive. Get throws if
        // stockCurrencyRateMap has no "HKD" entry, because unboxing a null fails.
        if (valHKDRate > 0 && stockJiBiInfo.todayBalance2 > 0) {
            // The HKD balance is divided by the HKD rate, so a balance of 780 at rate 7.8 gives
            // 100 in the base currency.
            return ArithDecimal.div(stockJiBiInfo.todayBalance2, valHKDRate);
        } else {
            return 0;
        }
    }

    /**
     * 获取可卖数量
     */
    public int getSellCanUseNum(String commodityNo) {
        int canUseNum = 0;
        // Total holds are keyed by commodity number plus direction, so "B" selects the borrow-in
        // row. If there is no row, this returns 0.
        BorrowHoldInfo info = stockBorrowHoldTotalMap.get(commodityNo + "B");
        if (info != null) {
            canUseNum = info.canRepayVol;
        }
        return canUseNum;
    }

    /**
     * 添加行情消息到队列
     */
    private void addMarketMessageToQueue(String msg) {
        // The backdoor service is looked up through ARouter on every message.
        IBackdoorService msgService = (IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation();
        msgService.addMsg("log_stock_trade", msg);
    }

    private void updateBorrowDetailCanRepayVol() {
        for (BorrowHoldInfo info : stockBorrowHoldMap.values()) {
            // Only non-"L" details get a repay volume. The value is canTradeVol capped by the
            // total row's canRepayVol: canTradeVol 500 with a total of 300 gives 300.
            if ("L".equals(info.direct.trim())) {
                continue;
            }
            info.detailCanRepayVol = info.canTradeVol;
            if (stockBorrowHoldTotalMap.containsKey(info.commodityNo + "B")) {
                int sellCanUseNum = getSellCanUseNum(info.commodityNo);
                if (sellCanUseNum < info.canTradeVol) {
                    info.detailCanRepayVol = sellCanUseNum;
                }
            }
        }
    }

    public void updateTotalHoldMap() {}

}
