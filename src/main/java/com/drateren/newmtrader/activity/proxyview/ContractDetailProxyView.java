/*
 * Reads quote state kept in Global and turns it into values the contract detail screen can show.
 * The two start methods schedule repeating AccessJobManager jobs whose call results go to the
 * caller's callback. The margin poll fills the caller's own period list in place, so the caller
 * and the job share that list. getDelayedMarketContract serves the delayed poll and can also be
 * called directly. The other methods map contract data or the global K-line cycle to strings and
 * drawables through the Context passed in. createPlateList builds order book rows level by level
 * through plateLabel and the four per-level field readers.
 */
package com.drateren.newmtrader.activity.proxyview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarginPeriodModel;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of ContractDetailActivity2 that do not touch its views: the timed quote and
 * securities-lending polls, the delayed quote of a contract, the K-line cycle label, drawables for
 * the exchange badge and the bottom tabs, and the lending order book rows.
 */
public class ContractDetailProxyView {

    /**
     * Names under which the two polls are handed to AccessJobManager; each start method always
     * uses its own fixed name.
     */
    private static final String JOB_MARKET = "timer_market";
    private static final String JOB_MARGIN_DETAIL_MARKET = "timer_margin_detail_market";

    /**
     * Used only to resolve strings and drawables.
     */
    private final Context context;

    public ContractDetailProxyView(Context context) {
        this.context = context;
    }

    /**
     * Polls every 500 ms: one model per lending period of Global.BorrowDays, each filled from the
     * securities quote map (key exchange + contract + "_<period>_D") once an entry exists. The
     * callback gets the list, or null without a contract.
     */
    public void startFetchMarginData(List<MarginPeriodModel> periodModelList, ContractInfo contractInfo,
                                     AccessJobManager.JobExecuteCallback callback) {
        // The list is cleared and rebuilt before scheduling, so it holds exactly one model per
        // entry of Global.BorrowDays, in that order, with no models left from an earlier contract.
        periodModelList.clear();
        for (String day : Global.BorrowDays) {
            MarginPeriodModel model = new MarginPeriodModel();
            model.period = day;
            // Each model starts with an empty contract, so marketContract is never null even when
            // no map entry ever exists.
            model.marketContract = new MarketContract();
            periodModelList.add(model);
        }
        AccessJobManager.executeScheduledJob(JOB_MARGIN_DETAIL_MARKET, new AccessSingleJob() {
            @Override
            public Object call() {
                // Checked on every tick; a null contract yields null to the callback and leaves
                // the models untouched.
                if (contractInfo == null) {
                    return null;
                }
                for (MarginPeriodModel model : periodModelList) {
                    // Example: exchange "E", contract "C" and period "7" give the key "EC_7_D";
                    // nothing separates the exchange from the contract.
                    String key = contractInfo.getExchangeNo() + contractInfo.getContractNo() + "_" + model.period + "_D";
                    MarketInfo info = Global.gSecuritiesMarketMap.get(key);
                    // A missing entry keeps whatever contract the model already had, so a quote
                    // once found stays until the list is rebuilt.
                    if (info != null) {
                        model.marketContract = (MarketContract) info;
                    }
                }
                // The same list instance is returned on each tick, so the callback receives the
                // models the job keeps updating.
                return periodModelList;
            }
        }, callback, 500, 500);
    }

    /**
     * Polls every 500 ms for the delayed quote of a contract without live-quote permission; with
     * permission the callback gets null and the pushed quotes are used.
     */
    public void startFetchMarketData(ContractInfo contractInfo, AccessJobManager.JobExecuteCallback callback) {
        AccessJobManager.executeScheduledJob(JOB_MARKET, new AccessSingleJob() {
            @Override
            public Object call() {
                // Permission is checked on each tick, so a change in permission takes effect by
                // the next poll without restarting the job.
                if (contractInfo == null || PermissionUtils.havePermission(contractInfo)) {
                    return null;
                }
                return getDelayedMarketContract(contractInfo);
            }
        }, callback, 500, 500);
    }

    /**
     * The delayed quote of contractInfo, keyed by exchange and contract, or by the main contract's
     * code for a main contract; null when none has arrived.
     */
    public MarketContract getDelayedMarketContract(ContractInfo contractInfo) {
        if (contractInfo == null) {
            return null;
        }
        String contractNo = contractInfo.getContractNo();
        // For a main contract the key uses the code that MarketUtils.getMainContractCode returns
        // instead of the contract number.
        if (MarketUtils.isMainContract(contractInfo)) {
            contractNo = MarketUtils.getMainContractCode(contractInfo);
        }
        MarketInfo info = Global.contractDelayMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo));
        // instanceof is false both for a missing entry and for a value that is not a
        // MarketContract, so both give null.
        return info instanceof MarketContract ? (MarketContract) info : null;
    }

    /**
     * The label of the K-line cycle in use.
     */
    public String getKlineText() {
        // Read at call time, so the label follows the latest global cycle.
        String cycle = Global.gKlineCycle;
        int res;
        if (MarketConst.MIN01.equals(cycle)) {
            res = R.string.cycle_1_minute;
        } else if (MarketConst.MIN03.equals(cycle)) {
            res = R.string.cycle_3_minute;
        } else if (MarketConst.MIN05.equals(cycle)) {
            res = R.string.cycle_5_minute;
        } else if (MarketConst.MIN10.equals(cycle)) {
            res = R.string.cycle_10_minute;
        } else if (MarketConst.MIN15.equals(cycle)) {
            res = R.string.cycle_15_minute;
        } else if (MarketConst.MIN30.equals(cycle)) {
            res = R.string.cycle_30_minute;
        } else if (MarketConst.MIN60.equals(cycle)) {
            res = R.string.cycle_1_hour;
        } else if (MarketConst.MIN120.equals(cycle)) {
            res = R.string.cycle_2_hour;
        } else if (MarketConst.MIN180.equals(cycle)) {
            res = R.string.cycle_3_hour;
        } else if (MarketConst.MIN240.equals(cycle)) {
            res = R.string.cycle_4_hour;
        } else if (MarketConst.WEEK.equals(cycle)) {
            res = R.string.cycle_1_week;
        } else if (MarketConst.MONTH.equals(cycle)) {
            res = R.string.cycle_1_month;
        } else {
            // The day cycle and any unmatched value, including null, which the constants' equals
            // never matches, get the one-day label.
            res = R.string.cycle_1_day;
        }
        return context.getString(res);
    }

    /**
     * The badge background of the contract's market: HK, US, KR, SG, SH, SZ, or foreign futures.
     */
    public Drawable getExchangeDrawable(ContractInfo contractInfo) {
        // The foreign futures badge is the default when the contract is null or no rule below
        // matches.
        int res = R.drawable.bg_list_code_waipan;
        if (contractInfo != null) {
            // A null contract number becomes empty so endsWith cannot throw; the exchange number
            // may stay null because it is only passed to equals.
            String contractNo = contractInfo.getContractNo() == null ? "" : contractInfo.getContractNo();
            String exchangeNo = contractInfo.getExchangeNo();
            // Rules are checked in order and the first match wins; HK, US, KR and SG match by code
            // suffix or exchange code, SH and SZ only by suffix. Example: "600000.SH" gets the SH
            // badge unless its exchange is HKEX, NASD, KRX or SGXQ, in which case that exchange's
            // badge wins.
            if (contractNo.endsWith(".HK") || "HKEX".equals(exchangeNo)) {
                res = R.drawable.bg_list_code_hk;
            } else if (contractNo.endsWith(".US") || "NASD".equals(exchangeNo)) {
                res = R.drawable.bg_list_code_us;
            } else if (contractNo.endsWith(".KR") || "KRX".equals(exchangeNo)) {
                res = R.drawable.bg_list_code_kr;
            } else if (contractNo.endsWith(".SG") || "SGXQ".equals(exchangeNo)) {
                res = R.drawable.bg_list_code_sg;
            } else if (contractNo.endsWith(".SH")) {
                res = R.drawable.bg_list_code_sh;
            } else if (contractNo.endsWith(".SZ")) {
                res = R.drawable.bg_list_code_sz;
            }
        }
        // No bounds are set here, unlike getDrawable below.
        return context.getResources().getDrawable(res);
    }

    /**
     * The drawable of resId with its bounds set to its own size, as compound drawables need.
     */
    public Drawable getDrawable(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Without bounds, a drawable passed to TextView.setCompoundDrawables has zero size and
        // does not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Shows the view at index and hides the others, keeping their space.
     */
    public void showView(List<View> views, int index) {
        // Null entries are skipped; an index outside the list, such as -1, hides every view.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                // INVISIBLE rather than GONE, so switching the shown view does not shift the
                // surrounding layout.
                view.setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * The lending-in (isIn) or lending-out rows of a securities-lending quote: one row for grade 1,
     * five up to grade 5, ten above. Rates are shown per day or per year (isYearTab).
     */
    public List<PankouMsgBean> createPlateList(MarketContract marginContract, int grade, boolean isIn, boolean isYearTab) {
        List<PankouMsgBean> list = new ArrayList<>();
        // Example: grade 1, or any value below 1, gives 1 row; grades 2 to 5 give 5; 6 or more
        // give 10.
        int rows = grade > 5 ? 10 : grade > 1 ? 5 : 1;
        for (int level = 1; level <= rows; level++) {
            // Without a contract the rows still carry labels, with null price and number.
            String price = marginContract == null ? null : (isIn ? buyPrice(marginContract, level) : salePrice(marginContract, level));
            String number = marginContract == null ? null : (isIn ? buyNumber(marginContract, level) : saleNumber(marginContract, level));
            // Only the price goes through getResultByYearTab; the quantity is passed on unchanged.
            list.add(new PankouMsgBean(plateLabel(level, isIn), ArithDecimal.getResultByYearTab(price, isYearTab), number));
        }
        return list;
    }

    /**
     * The label is the in or out prefix followed by the level's suffix; level must be 1 to 10,
     * which createPlateList guarantees, or suffixes[level - 1] is out of range.
     */
    private String plateLabel(int level, boolean isIn) {
        int[] suffixes = {R.string.app_contract_detail_plate_one_suffix, R.string.app_contract_detail_plate_two_suffix,
                R.string.app_contract_detail_plate_three_suffix, R.string.app_contract_detail_plate_four_suffix,
                R.string.app_contract_detail_plate_five_suffix, R.string.app_contract_detail_plate_six_suffix,
                R.string.app_contract_detail_plate_seven_suffix, R.string.app_contract_detail_plate_eight_suffix,
                R.string.app_contract_detail_plate_nine_suffix, R.string.app_contract_detail_plate_ten_suffix};
        return context.getString(isIn ? R.string.app_contract_detail_margin_in : R.string.app_contract_detail_margin_out)
                + context.getString(suffixes[level - 1]);
    }

    /**
     * Maps levels 1 to 10 onto the numbered fields; default serves level 10 and any other value.
     * The three readers below follow the same mapping.
     */
    private static String buyPrice(MarketContract mc, int level) {
        switch (level) {
            case 1: return mc.buyPrice;
            case 2: return mc.buyPrice2;
            case 3: return mc.buyPrice3;
            case 4: return mc.buyPrice4;
            case 5: return mc.buyPrice5;
            case 6: return mc.buyPrice6;
            case 7: return mc.buyPrice7;
            case 8: return mc.buyPrice8;
            case 9: return mc.buyPrice9;
            default: return mc.buyPrice10;
        }
    }

    private static String salePrice(MarketContract mc, int level) {
        switch (level) {
            case 1: return mc.salePrice;
            case 2: return mc.salePrice2;
            case 3: return mc.salePrice3;
            case 4: return mc.salePrice4;
            case 5: return mc.salePrice5;
            case 6: return mc.salePrice6;
            case 7: return mc.salePrice7;
            case 8: return mc.salePrice8;
            case 9: return mc.salePrice9;
            default: return mc.salePrice10;
        }
    }

    private static String buyNumber(MarketContract mc, int level) {
        switch (level) {
            case 1: return mc.buyNumber;
            case 2: return mc.buyNumber2;
            case 3: return mc.buyNumber3;
            case 4: return mc.buyNumber4;
            case 5: return mc.buyNumber5;
            case 6: return mc.buyNumber6;
            case 7: return mc.buyNumber7;
            case 8: return mc.buyNumber8;
            case 9: return mc.buyNumber9;
            default: return mc.buyNumber10;
        }
    }

    private static String saleNumber(MarketContract mc, int level) {
        switch (level) {
            case 1: return mc.saleNumber;
            case 2: return mc.saleNumber2;
            case 3: return mc.saleNumber3;
            case 4: return mc.saleNumber4;
            case 5: return mc.saleNumber5;
            case 6: return mc.saleNumber6;
            case 7: return mc.saleNumber7;
            case 8: return mc.saleNumber8;
            case 9: return mc.saleNumber9;
            default: return mc.saleNumber10;
        }
    }
}
