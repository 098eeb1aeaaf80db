/*
 * Keeps one contract and its latest quote (mi) and builds the ticket from them.
 * afterGetContractInfo clears the inputs and works out, from the contract, the price types,
 * short-sell state, lot size and tick bands. showMarket uses the quote to pick the tick and
 * decimal count for its price band, fills the quote views and seeds an empty price field. The step
 * buttons rely on upperTick and gLotSize set there, and order passes all of it to
 * StockTraderOrder.traderOrderingCheck. setContractInfo and setMarketInfo may arrive before the
 * view exists; they then only store their values, and init applies them.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.FragmentStockTradeOneMarketBinding;

import java.util.List;

/**
 * Stock order ticket with the best bid and offer: the contract, a price (stepped by the
 * exchange's tick), a quantity (stepped by the lot size), the price type of the contract's market
 * and the buy and sell buttons, which go through StockTraderOrder with its checks and confirmation.
 * US stocks may also be ordered in the pre/after-hours session and sold short. The quote comes in
 * through setMarketInfo.
 */
public class StockTradeOneMarketFragment extends BaseFragment {

    // Price types of the order request: 1 limit, 2 market, 5 at-auction limit, 6 at-auction,
    // 7 enhanced limit.
    private static final int PRICE_TYPE_LIMIT = 1;
    private static final int PRICE_TYPE_MARKET = 2;
    private static final int PRICE_TYPE_AUCTION_LIMIT = 5;
    private static final int PRICE_TYPE_AUCTION = 6;
    private static final int PRICE_TYPE_ENHANCED_LIMIT = 7;
    // The order is at the price typed in the ticket.
    private static final int ORDER_TYPE_INPUT_PRICE = 4;

    private FragmentStockTradeOneMarketBinding binding;
    private ContractInfo contractInfo;
    /**
     * Null when there is no quote, when the quote belongs to another contract, or when there is no
     * permission. It drives the quote views, the tick choice and the price seeding.
     */
    private MarketContract mi;
    private StockTraderOrder stockTraderOrder;
    private StockTraderDataFeed traderDataFeed;
    /**
     * The tick bands for the contract's upper tick code; showMarket picks the band that fits the
     * quote's price.
     */
    private List<ExcComUpperTick> excList;
    /**
     * The count step and the smallest count allowed. It keeps this default of 100 until a contract
     * sets it, and afterGetContractInfo never lets it fall below 1.
     */
    private int gLotSize = 100;
    /**
     * Both of these defaults are replaced by showMarket; when there is no quote or no matching
     * band it uses 4 decimals and a tick of 0.0001.
     */
    private int stockDotNum = 2;
    private double upperTick = 0.01;
    private int priceType = PRICE_TYPE_LIMIT;
    /**
     * Maps spinner positions to price type codes, so each entry must line up with the string array
     * loaded for the same market.
     */
    private int[] priceTypes = {PRICE_TYPE_LIMIT};
    // Short-sell mode, in the values StockTraderOrder takes: -1 short holding (buy to cover /
    // sell short), 0 no holding (buy / sell short), 1 long holding (buy / sell).
    private int maiKongMode = 0;
    // Whether the US stock may be sold short, from the stock table.
    private boolean isCanSell = false;

    public static StockTradeOneMarketFragment newInstance(ContractInfo contractInfo) {
        StockTradeOneMarketFragment fragment = new StockTradeOneMarketFragment();
        Bundle bundle = new Bundle();
        // The contract goes into the arguments so it survives recreation; init reads it back only
        // when no contract was set directly.
        bundle.putSerializable("contractInfo", contractInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView(ViewGroup container) {
        binding = FragmentStockTradeOneMarketBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        stockTraderOrder = new StockTraderOrder(getActivity());
        initClick();
        // A contract given through setContractInfo before the view existed takes priority over the
        // one in the arguments.
        if (contractInfo == null && getArguments() != null) {
            contractInfo = (ContractInfo) getArguments().getSerializable("contractInfo");
        }
        afterGetContractInfo();
    }

    private void initClick() {
        binding.tvPriceAddOnemarket.setOnClickListener(v -> stepPrice(1));
        binding.tvPriceMinusOnemarket.setOnClickListener(v -> stepPrice(-1));
        binding.tvCountAddOnemarket.setOnClickListener(v -> stepCount(1));
        binding.tvCountMinusOnemarket.setOnClickListener(v -> stepCount(-1));
        binding.ivClearPriceOnemarket.setOnClickListener(v -> binding.etPriceOnemarket.setText(""));
        binding.ivClearCountOnemarket.setOnClickListener(v -> binding.etCountOnemarket.setText(""));
        // The pre/after-hours choice is shared with the other stock order screens.
        binding.cbPanqianhou.setOnClickListener(v ->
                SharePrefUtil.put(getContext(), "stock_us_panqianhou", binding.cbPanqianhou.isChecked()));
        // "1" means buy and "2" means sell, the codes order passes on.
        binding.llBuyOnemarket.setOnClickListener(v -> order("1"));
        binding.llSaleOnemarket.setOnClickListener(v -> order("2"));
        // Tapping a side of the quote takes its price into the ticket.
        binding.tvBuyonePriceOnemarket.setOnClickListener(v -> takePrice(mi == null ? null : mi.buyPrice));
        binding.tvSaleonePriceOnemarket.setOnClickListener(v -> takePrice(mi == null ? null : mi.salePrice));
        binding.spPricetypeOnemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is capped at the last price type, so a spinner with more rows than
                // priceTypes cannot index past the end; for example, position 3 with three types
                // picks types[2].
                priceType = priceTypes[Math.min(position, priceTypes.length - 1)];
                // Market and at-auction orders carry no price of their own.
                boolean hasPrice = priceType != PRICE_TYPE_MARKET && priceType != PRICE_TYPE_AUCTION;
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when the price type changes.
                binding.llPriceparentOnemarket.setVisibility(hasPrice ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows another contract; the price and quantity are cleared.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        // The old quote belongs to the previous contract, so it is dropped; afterGetContractInfo
        // may then take a cached one.
        this.contractInfo = contractInfo;
        this.mi = null;
        // Before the view exists the contract is only stored, and init applies it later.
        if (binding != null) {
            afterGetContractInfo();
        }
    }

    /**
     * The quote of the contract shown; without quote permission it is not used.
     */
    public void setMarketInfo(MarketInfo marketInfo) {
        if (contractInfo == null || !(marketInfo instanceof MarketContract)
                || !PermissionUtils.havePermission(contractInfo, false)) {
            mi = null;
        } else {
            mi = (MarketContract) marketInfo;
        }
        if (binding != null) {
            showMarket();
        }
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    private void afterGetContractInfo() {
        // Both fields are cleared first. The count is then refilled with one lot, and showMarket
        // seeds the price.
        binding.etPriceOnemarket.setText("");
        binding.etCountOnemarket.setText("");
        // With no contract the short-sell state is reset and every quote view shows dashes.
        if (contractInfo == null) {
            binding.etSearchOnemarket.setText("");
            isCanSell = false;
            maiKongMode = 0;
            checkPanQianHou();
            setBuySaleText();
            showMarket();
            return;
        }
        // Written to the global so that StockTradOrderFragment starts from this contract the next
        // time it runs init.
        Global.gContractInfoForOrder_stock = contractInfo;
        binding.etSearchOnemarket.setText(contractInfo.getContractNo());

        boolean isUs = MarketUtils.isUSStock(contractInfo);
        String[] names;
        // HK stocks other than options get three price types, US stocks two, and every other
        // market only limit. priceType is reset to the first of them.
        if (MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
            names = getResources().getStringArray(R.array.trader_pricetype_hkstock);
            priceTypes = new int[]{PRICE_TYPE_ENHANCED_LIMIT, PRICE_TYPE_AUCTION_LIMIT, PRICE_TYPE_AUCTION};
        } else if (isUs) {
            names = getResources().getStringArray(R.array.trader_pricetype_usstock);
            priceTypes = new int[]{PRICE_TYPE_LIMIT, PRICE_TYPE_MARKET};
        } else {
            names = getResources().getStringArray(R.array.trader_pricetype_krstock);
            priceTypes = new int[]{PRICE_TYPE_LIMIT};
        }
        priceType = priceTypes[0];
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                Global.gThemeSelectValue == 0 ? R.layout.sp_cloudorder_add_new : R.layout.sp_cloudorder_add_black_new, names);
        adapter.setDropDownViewResource(Global.gThemeSelectValue == 0 ? R.layout.sp_tradelogin_item_new : R.layout.sp_tradelogin_item_black_new);
        binding.spPricetypeOnemarket.setAdapter(adapter);
        // Keeps the spinner on its first row so it matches the priceType just reset above.
        binding.spPricetypeOnemarket.setSelection(0);

        // Short selling follows the holding (checkMaiKong and the button labels), so the
        // separate short box is not used.
        binding.cbZuokong.setVisibility(View.GONE);
        binding.cbZuokong.setChecked(false);
        binding.llAmericaPriceHint.setVisibility(View.GONE);
        binding.llValidtimeOnemarket.setVisibility(View.GONE);

        // The exchange and contract numbers together form the key for the stock table, the lot
        // size and the quote cache.
        String key = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
        // A missing stock row counts as not sellable short.
        isCanSell = isUs && "1".equals(AccessDbManager.create(StockDao.class).getCanSellByKey(key));
        maiKongMode = 0;
        // Must run before setBuySaleText, which reads the mode; it changes the mode only for a US
        // stock that can be sold short.
        checkMaiKong();
        checkPanQianHou();
        setBuySaleText();
        // Contract type "1" takes its lot size from TurbineDao and every other type from StockDao;
        // checkMaiKong and setBuySaleText also leave type "1" out.
        if ("1".equals(contractInfo.getContractType())) {
            gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(TurbineDao.class), key);
        } else {
            gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class), key);
        }
        // A lot size of zero or less becomes 1, so the count steps always move and the lower bound
        // stays positive.
        if (gLotSize <= 0) {
            gLotSize = 1;
        }
        binding.etCountOnemarket.setText(String.valueOf(gLotSize));
        excList = UpperTickUtil.getExcListByUpperTickCode(contractInfo.getUpperTickCode());
        // When no fresh quote exists and the user has permission, the cached quote from
        // Global.contractMarketMap is used instead.
        if (mi == null && PermissionUtils.havePermission(contractInfo, false)) {
            MarketInfo cached = Global.contractMarketMap.get(key);
            if (cached instanceof MarketContract) {
                mi = (MarketContract) cached;
            }
        }
        showMarket();
    }

    /**
     * The best bid and offer, the last price, and the tick of the current price band.
     */
    private void showMarket() {
        // The tick comes from the band the quote falls in. For example, a band with a tick of 0.05
        // and 2 decimals shows 10 as 10.00, and the plus button then moves it to 10.05.
        ExcComUpperTick tick = mi == null ? null : UpperTickUtil.getExcComUpperTickByList(excList, mi);
        if (tick == null) {
            stockDotNum = 4;
            upperTick = 0.0001;
        } else {
            stockDotNum = tick.getFDotNum();
            upperTick = tick.getFUpperTick();
        }
        if (mi == null) {
            binding.tvBuyonePriceOnemarket.setText("--");
            binding.tvBuyoneNumOnemarket.setText("--");
            binding.tvSaleonePriceOnemarket.setText("--");
            binding.tvSaleoneNumOnemarket.setText("--");
            binding.tvCurrpriceOnemarket.setText("--");
            binding.tvBuypriceOnemarket.setText("--");
            binding.tvSalepriceOnemarket.setText("--");
            return;
        }
        // Volumes are shown through changeUnit and prices with the decimal count of the band.
        binding.tvBuyonePriceOnemarket.setText(ArithDecimal.getShowString(mi.buyPrice, stockDotNum));
        binding.tvBuyoneNumOnemarket.setText(ArithDecimal.changeUnit(mi.buyNumber, getContext()));
        binding.tvSaleonePriceOnemarket.setText(ArithDecimal.getShowString(mi.salePrice, stockDotNum));
        binding.tvSaleoneNumOnemarket.setText(ArithDecimal.changeUnit(mi.saleNumber, getContext()));
        binding.tvCurrpriceOnemarket.setText(ArithDecimal.getShowString(mi.currPrice, stockDotNum));
        binding.tvCurrpriceOnemarket.setTextColor(mi.getColorByPrice(getContext(), mi.currPrice));
        // A buy pays the offer and a sell gets the bid.
        binding.tvBuypriceOnemarket.setText(ArithDecimal.getShowString(mi.salePrice, stockDotNum));
        binding.tvSalepriceOnemarket.setText(ArithDecimal.getShowString(mi.buyPrice, stockDotNum));
        // The last price is written in only when the field is empty, so a price the user typed is
        // never overwritten by later quotes. After a change of contract the field is empty again,
        // so the next quote seeds it.
        if (TextUtils.isEmpty(binding.etPriceOnemarket.getText())) {
            takePrice(mi.currPrice);
        }
    }

    private void takePrice(String price) {
        // Empty prices are skipped, so the field keeps whatever it already held.
        if (!CommonUtils.isCurrPriceEmpty(price)) {
            binding.etPriceOnemarket.setText(ArithDecimal.getShowString(price, stockDotNum));
        }
    }

    private void stepPrice(int direction) {
        EditText et = binding.etPriceOnemarket;
        double price = DataCastUtil.stringToDouble(et.getText().toString().trim());
        // If the typed price is not positive and a quote exists, stepping starts from the last
        // price.
        if (price <= 0 && mi != null) {
            price = DataCastUtil.stringToDouble(mi.currPrice);
        }
        double next = direction > 0 ? ArithDecimal.add(price, upperTick) : ArithDecimal.sub(price, upperTick);
        // The price never goes to zero or below. For example, with a tick of 0.01, minus turns
        // 10.00 into 9.99, but from 0.01 the result 0 is refused.
        if (next <= 0) {
            return;
        }
        et.setText(ArithDecimal.getShowString(String.valueOf(next), stockDotNum));
    }

    private void stepCount(int direction) {
        EditText et = binding.etCountOnemarket;
        int count = DataCastUtil.stringToInt(et.getText().toString().trim());
        // Moves by one lot and never goes below one lot. With a lot of 100, plus turns 300 into
        // 400; minus on 100 gives 0, which is raised back to 100. A count of 150 plus gives 250.
        int next = count + direction * gLotSize;
        et.setText(String.valueOf(Math.max(next, gLotSize)));
    }

    /**
     * buySale "1" buy, "2" sell. Needs a connected stock trade link and a contract; without
     * real-time quote permission the permission check may stop the order.
     */
    private void order(String buySale) {
        // Checks run in this order: link connected, contract present, then permission. The first
        // failure shows its message and stops.
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        String price = binding.etPriceOnemarket.getText().toString().trim();
        // With real-time quote permission the check is skipped; without it,
        // checkIsPermissionToOrder decides, and a true result stops the order.
        if (!PermissionUtils.havePermission(contractInfo, false)
                && TradeUtil.checkIsPermissionToOrder(getActivity(), price)) {
            return;
        }
        // The pre/after-hours choice counts only while its row is visible, which is for US stocks
        // only, so a saved tick in the box does not apply to other markets.
        boolean panQianHou = binding.llPanqianhou.getVisibility() == View.VISIBLE && binding.cbPanqianhou.isChecked();
        // The quantity is passed as the raw text, together with the lot size, so the checks in
        // traderOrderingCheck read and check it.
        stockTraderOrder.traderOrderingCheck(false, 0, buySale, contractInfo,
                binding.etCountOnemarket.getText().toString().trim(), gLotSize, price,
                ORDER_TYPE_INPUT_PRICE, priceType, excList, mi, maiKongMode, panQianHou, Global.gNeedOrderComfirm);
    }

    /**
     * Works out the short-sell mode from the stock holdings: for a US stock that may be sold
     * short, the net bought volume of its holding gives 1 (long), -1 (short) or 0 (none). With no
     * holdings list at all the mode is kept.
     */
    public void checkMaiKong() {
        // For no contract, a stock that cannot be sold short, or contract type "1", the current
        // mode stays as it is.
        if (contractInfo == null || !isCanSell || "1".equals(contractInfo.getContractType())) {
            return;
        }
        if (traderDataFeed == null || traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        List<UnifiedResponseInfoHold> stockHoldList = traderDataFeed.getFloatingProfit().getChicangList2();
        if (stockHoldList == null || stockHoldList.isEmpty()) {
            return;
        }
        for (UnifiedResponseInfoHold hold : stockHoldList) {
            // Options, and holdings that are not stock holdings, are skipped.
            if (TradeUtil.isStockOptionInfo(hold.contractNo) || !(hold instanceof HoldResponseInfoStock)) {
                continue;
            }
            HoldResponseInfoStock holdStock = (HoldResponseInfoStock) hold;
            // Matched by commodity number alone; the first matching holding decides the mode.
            if (contractInfo.getContractNo().equals(holdStock.FCommodityNo)) {
                // The sign of the net volume gives the mode. For example, 500 bought and 700 sold
                // gives -200, so the mode is -1; equal volumes give 0.
                int mount = DataCastUtil.stringToInt(holdStock.FTotalBuyVol) - DataCastUtil.stringToInt(holdStock.FTotalSellVol);
                maiKongMode = Integer.compare(mount, 0);
                return;
            }
        }
        // When holdings exist but none of them is this contract, the mode becomes 0.
        maiKongMode = 0;
    }

    /**
     * Pre/after-hours orders exist for US stocks only; the box takes the saved choice.
     */
    public void checkPanQianHou() {
        // It can be called when the fragment has no view or is not attached; in that case it does
        // nothing.
        if (binding == null || !isAdded()) {
            return;
        }
        // The stored value is cast to boolean, with false when nothing has been saved yet.
        binding.cbPanqianhou.setChecked((boolean) SharePrefUtil.get(getContext(), "stock_us_panqianhou", false));
        boolean isUs = contractInfo != null && MarketUtils.isUSStock(contractInfo);
        binding.llPanqianhou.setVisibility(isUs ? View.VISIBLE : View.GONE);
    }

    /**
     * Labels of the buy and sell buttons: for a US stock that may be sold short they follow the
     * short-sell mode, otherwise plain buy and sell.
     */
    public void setBuySaleText() {
        if (binding == null || !isAdded()) {
            return;
        }
        String buyText = getString(R.string.orderpage_maijin);
        String saleText = getString(R.string.orderpage_maichu);
        // Type "1" is left out here as well, so its labels stay plain buy and sell.
        if (contractInfo != null && isCanSell && !"1".equals(contractInfo.getContractType())) {
            // Mode 1, and every other value except -1 and 0, leaves the plain labels in place.
            if (maiKongMode == -1) {
                buyText = getString(R.string.orderpage_maikongpingcang);
                saleText = getString(R.string.orderpage_maikong);
            } else if (maiKongMode == 0) {
                saleText = getString(R.string.orderpage_maikong);
            }
        }
        binding.tvBuytextOnemarket.setText(buyText);
        binding.tvSaletextOnemarket.setText(saleText);
    }
}
