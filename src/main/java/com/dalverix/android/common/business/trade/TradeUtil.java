/*
 * Static helpers used by the order screens before an order is placed. They classify exchanges,
 * currencies and contracts, and resolve main contracts to real ones. They block orders that lack
 * quote or pink-sheet permission and ask once for the auto-swap settings. They also hand out
 * per-day local order numbers and move prices by one tick, with getUpperTick finding the tick for
 * a price band and getRealPrice stepping on that grid. State lives in Global fields, shared
 * preferences and a process-wide set of confirmed stock option codes.
 */
package com.dalverix.android.common.business.trade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.databinding.LayoutSwapDialogBinding;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Trading rules shared by the order screens: exchange checks, price ticks, local order numbers.
 */
public class TradeUtil {

    /**
     * 国内交易所（交易账户中的上期能源、大商所、郑商所），分今昨仓、只支持限价当日单
     */
    private static final String[] CHINA_EXCHANGES = {Constant.CF_NY_INE, Constant.CF_DLDCE, Constant.CF_ZZCZCE,
            Constant.CF_INE, Constant.CF_DCE, Constant.CF_CZCE};

    /**
     * 国内交易所资金币种的前缀，如 NY-RMB、NY-USD
     */
    private static final String CHINA_CURRENCY_START = "NY-";

    /**
     * 已确认的股票期权合约代码
     */
    private static final Set<String> stockOptionCodes = ConcurrentHashMap.newKeySet();

    /**
     * 是否国内交易所
     */
    public static boolean isChinaExchangeNo(String exchangeNo) {
        // Null or empty input is never a China exchange. Other values are trimmed, then compared
        // exactly and case-sensitively with the six codes.
        if (CommonUtils.isEmpty(exchangeNo)) {
            return false;
        }
        for (String exchange : CHINA_EXCHANGES) {
            if (exchange.equals(exchangeNo.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否国内交易所的资金币种
     */
    public static boolean isChinaExchangeCurrency(String currencyNo) {
        // Example: " NY-RMB" is trimmed and matches the prefix, while "RMB" does not.
        return !CommonUtils.isEmpty(currencyNo) && currencyNo.trim().startsWith(CHINA_CURRENCY_START);
    }

    /**
     * 合约是否属于国内交易所（分今昨仓，由 EnergyExchangeTraderOrder 下单）
     */
    public static boolean isEnergyInfo(ContractInfo info) {
        return info != null && isChinaExchangeNo(info.getExchangeNo());
    }

    public static boolean isEnergyInfo(OrderResponseInfo info) {
        return info != null && isChinaExchangeNo(info.exchangeCode);
    }

    public static boolean isEnergyInfo(OrderStatusInfo info) {
        return info != null && isChinaExchangeNo(info.exchangeNo);
    }

    /**
     * 是否股票期权合约：合约代码在股票期权合约表中
     */
    public static boolean isStockOptionInfo(String contractNo) {
        if (CommonUtils.isEmpty(contractNo)) {
            return false;
        }
        // Cached codes skip the database query. The set is concurrent and never cleared, so a
        // confirmed code stays a stock option for the life of the process.
        if (stockOptionCodes.contains(contractNo)) {
            return true;
        }
        // The table may be filled later, so only found codes are remembered.
        if (AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(contractNo) != -1) {
            stockOptionCodes.add(contractNo);
            return true;
        }
        return false;
    }

    /**
     * 是否主力合约（代码以 0000 结尾的期货合约）
     */
    public static boolean isMainContractInfo(ContractInfo info) {
        return MarketUtils.isMainContract(info);
    }

    /**
     * 下单合约：主力合约换成其对应的具体合约；没有合约时取第一个国内期货主力合约
     */
    public static ContractInfo CheckMainContractInfo(Context context, ContractInfo info) {
        if (info == null) {
            // With no contract, the first entry of the main contract list for "01" is returned, or
            // null when that list is missing or empty.
            List<ContractInfo> list = AccessDbManager.create(MainContractDao.class).getMainContractList("01", null);
            return list == null || list.isEmpty() ? null : list.get(0);
        }
        if (isMainContractInfo(info)) {
            return MarketUtils.getMainContractInfo(info);
        }
        return info;
    }

    /**
     * 设为下单页当前合约
     */
    public static void setToContractInfoList(ContractInfo info) {
        // The whole list is replaced by this one contract and the index points at it, so the order
        // page sees exactly this contract.
        Global.gContractInfoList.clear();
        Global.gContractInfoList.add(info);
        Global.gContractInfoIndex = 0;
    }

    /**
     * 没有实时行情权限时，对手价、排队价、最新价下单需要行情，不能下单。
     *
     * @return true 时取消下单
     */
    public static boolean checkIsPermissionToOrder(Activity activity, String price) {
        // A null activity or price never cancels the order.
        if (activity == null || price == null) {
            return false;
        }
        int msg = 0;
        // The price text is compared with the localized labels for counterparty, queue and latest
        // price. Any other text, such as a typed number, lets the order go on.
        if (price.equals(activity.getString(R.string.orderpage_duipanjia2))) {
            msg = R.string.error_no_permissions_by_duipanxiadan;
        } else if (price.equals(activity.getString(R.string.orderpage_paiduijia2))) {
            msg = R.string.error_no_permissions_by_paiduijiaxiadan;
        } else if (price.equals(activity.getString(R.string.orderpage_zuixinjia2))) {
            msg = R.string.error_no_permissions_by_zuixinjiaxiadan;
        }
        if (msg != 0) {
            ToastUtil.showShort(activity.getString(msg));
            return true;
        }
        return false;
    }

    /**
     * 国际期货账户未选择自动换汇、自动配汇时，下单前先弹出选择框；选择后发送给服务器，再次下单时不再弹出。
     *
     * @return true 时已弹出选择框，本次下单不继续
     */
    public static boolean getNeedShowSwapDialog() {
        // No dialog is shown when logged out, on a simulated account, or once either choice is
        // non-empty.
        if (!Global.isLogin || Global.isMoniAccount
                || !CommonUtils.isEmpty(Global.gIsAutoSwap) || !CommonUtils.isEmpty(Global.gIsAutoAllocate)) {
            return false;
        }
        final Activity activity = AppManager.getInstance().currentActivity();
        // The dialog needs a live foreground activity to host it. Without one, the order goes on.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final LayoutSwapDialogBinding binding = LayoutSwapDialogBinding.inflate(LayoutInflater.from(activity));
        binding.layoutSwapDialogCheckboxTopCheck.setText(R.string.trade_swap_dialog_auto_swap);
        binding.layoutSwapDialogCheckboxBottomCheck.setText(R.string.trade_swap_dialog_auto_allocate);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.trade_swap_dialog_title)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_confirm, (dialog, which) -> {
                    // Choices are stored as "1" or "0", both non-empty, so the check above skips
                    // the dialog next time even if both boxes were unchecked. Cancel stores
                    // nothing, so the dialog appears again on the next order.
                    Global.gIsAutoSwap = binding.layoutSwapDialogCheckboxTopCheck.isChecked() ? "1" : "0";
                    Global.gIsAutoAllocate = binding.layoutSwapDialogCheckboxBottomCheck.isChecked() ? "1" : "0";
                    TraderDataFeedFactory.getInstances(activity).sendAutoExchange();
                })
                .show();
        // Returns true once the dialog is shown. Confirming only saves and sends the settings; the
        // order must be placed again.
        return true;
    }

    /**
     * 粉单市场股票需开通粉单交易权限（Global.gIsPinkSheet 为 1）后才能下单
     *
     * @return true 时取消下单
     */
    public static boolean getNeedShowPinkSheetDialog(ContractInfo info) {
        // Only contracts flagged "1" as pink sheet are checked, and only a Global value of "1"
        // lets them through.
        if (info == null || !"1".equals(info.isPinkSheet()) || "1".equals(Global.gIsPinkSheet)) {
            return false;
        }
        ToastUtil.showShort(GlobalBaseApp.getInstance().getString(R.string.trade_pink_sheet_no_permission));
        return true;
    }

    /**
     * 美股建议价：盘前取盘前价，盘后取盘后价，否则取最新价（无最新价取昨收）
     */
    public static String getProperPriceForStock(MarketContract marketContract) {
        if (marketContract == null) {
            return "";
        }
        // An empty session price falls through to the latest price and then to the previous close.
        if ("1".equals(marketContract.PriceType) && !CommonUtils.isCurrPriceEmpty(marketContract.prePrice)) {
            return marketContract.prePrice;
        } else if ("3".equals(marketContract.PriceType) && !CommonUtils.isCurrPriceEmpty(marketContract.afterPrice)) {
            return marketContract.afterPrice;
        }
        return CommonUtils.isCurrPriceEmpty(marketContract.currPrice) ? marketContract.oldClose : marketContract.currPrice;
    }

    /**
     * 股票持仓数量：买入总量 - 卖出总量
     */
    public static int getStockTradeHoldNum(HoldResponseInfoStock info) {
        if (info == null) {
            return 0;
        }
        // Example: total buys of 500 and total sells of 200 give a holding of 300. The result is
        // negative when sells exceed buys.
        return DataCastUtil.stringToInt(info.FTotalBuyVol) - DataCastUtil.stringToInt(info.FTotalSellVol);
    }

    /**
     * 条件单本地编号：当天的编号为 日期+三位序号，存于 conditionOrderLocalNo；返回已用的最大编号，调用方加一
     */
    public static long getConditionOrderLocalNo() {
        return getLocalNo("conditionOrderLocalNo");
    }

    /**
     * 止盈止损本地编号，规则同 getConditionOrderLocalNo，存于 yingsunLocalNo
     */
    public static long getZhiYingSunLocalNo() {
        return getLocalNo("yingsunLocalNo");
    }

    private static long getLocalNo(String key) {
        // A stored value counts only if it begins with today's date string. Example: with today D,
        // a stored D007 is returned and the caller uses D008.
        String today = DateUtils.getCurrentDate1();
        String stored = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), key, "");
        if (!CommonUtils.isEmpty(stored) && stored.startsWith(today)) {
            try {
                return Long.parseLong(stored.trim());
            } catch (NumberFormatException e) {
                // An unparsable stored value is logged and treated as if no number were stored for
                // today.
                e.printStackTrace();
            }
        }
        // On a new day, or with no stored value, the result is today followed by 000, so the first
        // number used ends in 001.
        return Long.parseLong(today + "000");
    }

    /**
     * 合约在某价位的最小变动价位。有分段价位表时取价格所在区间（向下跳动时，价格正好在区间起点则取下一个区间）。
     *
     * @param direction 1 向上，0 向下
     */
    public static double getUpperTick(ContractInfo info, double price, int direction) {
        if (info == null) {
            return 0;
        }
        // The contract's own band table is used first, then the shared table for its upper tick
        // code.
        List<ExcComUpperTick> list = info.getExcComUpperTickList();
        if (list == null || list.isEmpty()) {
            list = UpperTickUtil.getExcListByUpperTickCode(info.getUpperTickCode());
        }
        if (list != null && !list.isEmpty()) {
            // Example: with a band starting at 10, a price of exactly 10 moving down is looked up
            // as 9.999999999, so it gets the tick of the band below.
            double bandPrice = price;
            if (direction == 0) {
                // 向下跳动：区间起点处的价格属于下方区间
                bandPrice = price - 1e-9;
            }
            ExcComUpperTick tick = UpperTickUtil.getExcComUpperTickByList(list, bandPrice);
            if (tick != null && tick.getFUpperTick() > 0) {
                return tick.getFUpperTick();
            }
        }
        // With no band, or a band tick of zero or less, the contract's upper tick is used. After
        // that comes lower tick over 10^dotNum; for example, 5 at 2 decimals gives 0.05.
        if (info.getFUpperTick() > 0) {
            return info.getFUpperTick();
        }
        return info.getFLowerTick() / Math.pow(10, info.getFDotNum());
    }

    /**
     * 合约在某价位向上的最小变动价位
     */
    public static double getUpperTick(ContractInfo info, String price) {
        // The text price is parsed and always treated as a move upward.
        return getUpperTick(info, DataCastUtil.stringToDouble(price), 1);
    }

    /**
     * 期货最小变动价位；价格为空时按行情最新价（无则昨结算）
     */
    public static double getFuturesUpperTick(ContractInfo info, MarketInfo mi, int direction, String price) {
        double p;
        // The price comes from the first available source: the given text, then the quote's latest
        // price, then its previous close, and otherwise 0.
        if (!CommonUtils.isEmpty(price)) {
            p = DataCastUtil.stringToDouble(price);
        } else if (mi != null) {
            p = CommonUtils.isCurrPriceEmpty(mi.currPrice) ? DataCastUtil.stringToDouble(mi.oldClose)
                    : DataCastUtil.stringToDouble(mi.currPrice);
        } else {
            p = 0;
        }
        return getUpperTick(info, p, direction);
    }

    /**
     * 价格加（direction 为 1）或减（0）一个最小变动价位。不在价位上的价格先对齐到该方向的下一个价位。
     * 分数报价（lowerTick 为 32 的倍数，显示单位 lowerTick/10^dotNum）时小数部分满一个单位进位。
     *
     * @return 新价格，保留 dotNum 位小数
     */
    public static double getRealPrice(double price, double lowerTick, int dotNum, double upperTick, int direction) {
        // A tick of zero or less leaves the price unchanged.
        if (upperTick <= 0) {
            return price;
        }
        BigDecimal p = BigDecimal.valueOf(price);
        BigDecimal tick = BigDecimal.valueOf(upperTick);
        // The price is expressed in ticks to 10 decimals; a whole number means it lies on the
        // grid. Example: 100.07 with tick 0.05 gives 2001.4, off the grid, so up gives 100.10 and
        // down 100.05. An on-grid 100.05 moves to 100.10 or to 100.00.
        BigDecimal steps = p.divide(tick, 10, RoundingMode.HALF_UP);
        boolean onGrid = steps.stripTrailingZeros().scale() <= 0;
        BigDecimal result;
        if (direction == 1) {
            result = (onGrid ? steps.add(BigDecimal.ONE) : steps.setScale(0, RoundingMode.CEILING)).multiply(tick);
        } else {
            result = (onGrid ? steps.subtract(BigDecimal.ONE) : steps.setScale(0, RoundingMode.FLOOR)).multiply(tick);
        }
        if (lowerTick != 0 && lowerTick % 32 == 0) {
            // 分数报价（如 1/32，unit 为 0.32）：向上跳到 100.32 时进位为 101.00，向下从 101.00 跳到
            // 100.99 时借位为 100.31
            BigDecimal unit = BigDecimal.valueOf(lowerTick).movePointLeft(dotNum);
            BigDecimal integer = new BigDecimal(result.setScale(0, RoundingMode.FLOOR).toBigInteger());
            BigDecimal fraction = result.subtract(integer);
            // Only a fractional part that has reached the unit is carried or borrowed; below it
            // the plain result stands.
            if (fraction.compareTo(unit) >= 0) {
                if (direction == 1) {
                    result = integer.add(BigDecimal.ONE).add(fraction.subtract(unit));
                } else {
                    result = integer.add(unit).subtract(BigDecimal.ONE.subtract(fraction));
                }
            }
        }
        // Rounds half up to dotNum decimals, or to 0 when dotNum is negative, before converting to
        // double.
        return result.setScale(Math.max(dotNum, 0), RoundingMode.HALF_UP).doubleValue();
    }
}
