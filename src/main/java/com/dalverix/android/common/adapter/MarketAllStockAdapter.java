/*
 * Binds rows of a stock quote list and updates single rows when live quotes arrive. convert fills
 * a row from its ContractInfo, shows dashes where the user lacks quote permission, picks extra
 * columns by listType, and sets a click that copies the whole list into Global before opening the
 * detail screen. convert also records in holderMap which holder shows which position.
 * updateItemMarket looks up that holder, writes the incoming quote into the row's ContractInfo,
 * and calls notifyItemChanged so convert redraws the row. A row has to have been bound before
 * updateItemMarket can change it.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ColorUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;

import java.util.HashMap;
import java.util.List;

public class MarketAllStockAdapter extends CommonAdapter<ContractInfo> {


    private Context context;

    /**
     * The same list object handed to the superclass. updateItemMarket indexes into it by position,
     * and each click copies all of it into Global.gContractInfoList.
     */
    private List<ContractInfo> infoList;//持有，用于点击详情
    /**
     * Exchange code that updateItemMarket checks against HKEX, NASD, KRX, SGXQ and ASX. It applies
     * to every row, whatever that row's own exchange is.
     */
    private String                   stockType;                     //股票类型
    /**
     * The handled values are "zhangfu", "hot", "chinaConcept", "zhenfu" and "yishangshi". Any
     * other value leaves the type-dependent cells and their visibility as the recycled holder had
     * them.
     */
    private String                   listType;                      //列表type
    /**
     * Maps a bind position to the last holder bound there. A recycled holder is filed under its
     * new position only.
     */
    private HashMap<Integer, ViewHolder> holderMap = new HashMap<>();

    public MarketAllStockAdapter(Context context, int layoutId, List<ContractInfo> lists,String stockType,String listType) {
        super(context, layoutId, lists);
        this.context = context;
        infoList=lists;
        this.stockType = stockType;
        this.listType = listType;
    }

    @Override
    protected void convert(final ViewHolder holder,final ContractInfo contractInfo, final int position, List list) {
        setViewsColor(holder);
        // First drops the holder's old entry, so a recycled holder is no longer found under the
        // row it showed before. values().remove drops only the first match, which is enough
        // because this remove-then-put keeps at most one entry per holder.
        holderMap.values().remove(holder);
        holderMap.put(position, holder);
        holder.setText(R.id.tv_name, contractInfo.getContractName());
        String exchangeNo = contractInfo.getExchangeNo();
        String contractNo = contractInfo.getContractNo();
        // Splits at the first dot: "00700.HK" gives code "00700" and flag "HK". With no dot (i is
        // -1) or a dot at the start (i is 0), the whole number is the code and the flag is hidden.
        int i = contractNo.indexOf(".");
        if (i > 0) {
            holder.setText(R.id.tv_code, contractNo.substring(0, i));
            holder.getView(R.id.tv_flag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_flag, contractNo.substring(i + 1));
        } else {
            holder.setText(R.id.tv_code,contractNo);
            holder.getView(R.id.tv_flag).setVisibility(View.GONE);
        }
        TextView tvTag = holder.getView(R.id.tvTag);
        tvTag.setText(R.string.mychoose_stock_content_rong);
        // The key is the exchange and contract number joined by StringUtils.combineString. Only
        // the exact stored value "1" shows the tag.
        String canSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        if (canSell.equals("1")) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // Picks the flag's text color and background by the exchange suffix, and the first match
        // wins. An exchange ending in none of these six gets neither set here.
        if (exchangeNo.endsWith("HKEX")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorHK));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
        } else if (exchangeNo.endsWith("NASD")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorUS));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
        } else if (exchangeNo.endsWith("KRX")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorKR));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
        } else if (exchangeNo.endsWith("SGXQ")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorSG));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
        } else if (exchangeNo.endsWith("XSSC")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorSH));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
        } else if (exchangeNo.endsWith("XSEC")) {
            holder.setTextColor(R.id.tv_flag, context.getResources().getColor(R.color.colorSZ));
            holder.getView(R.id.tv_flag).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
        }

        // && binds tighter than ||, so the XSEC test also needs
        // AccessConfig.hsStockNotUseDelayMarket, while the XSSC test holds whatever that flag is.
        // For example, XSSC without XSSC permission always shows dashes. Both tests compare
        // exchangeNo exactly, unlike the suffix tests above.
        if ((AccessConfig.hsStockNotUseDelayMarket && "XSEC".equals(exchangeNo) && !PermissionUtils.havePermission("XSEC", false)) ||
                ("XSSC".equals(exchangeNo) && !PermissionUtils.havePermission("XSSC", false))) {
            holder.setText(R.id.tv_currprice, "--");
            holder.setText(R.id.tv_fall, "--");
            holder.setText(R.id.tv_fill, "--");
            // Passing 0.0 gives the dashes the color a zero change would get.
            holder.setTextColor(R.id.tv_currprice, ColorUtil.getFallRoseColor(context, 0.0));
            holder.setTextColor(R.id.tv_fill, ColorUtil.getFallRoseColor(context, 0.0));
            holder.setTextColor(R.id.tv_fall, ColorUtil.getFallRoseColor(context, 0.0));
        } else {
            holder.setText(R.id.tv_currprice, CommonUtils.isCurrPriceEmpty(contractInfo.getCurrPrice()) ? "--" : contractInfo.getCurrPrice());
            holder.setText(R.id.tv_fall, CommonUtils.isCurrPriceEmpty(contractInfo.getFall()) ? "--" : contractInfo.getFall());
            // tv_fill shows issue price for "yishangshi", getRose for "zhangfu", "hot" and
            // "chinaConcept", and getZhengFu for "zhenfu". Only "yishangshi" also fills tv_fill2
            // and tv_currprice2.
            switch (listType){
                case "yishangshi":
                    holder.setText(R.id.tv_fill, !CommonUtils.isCurrPriceEmpty(contractInfo.getIssuePrice()) ? contractInfo.getIssuePrice() : "--");
                    holder.setText(R.id.tv_fill2, ArithDecimal.changeToPercent(contractInfo.getTotalRose(), 2));
                    holder.setText(R.id.tv_currprice2, ArithDecimal.changeToPercent(contractInfo.getRose(), 2));
                    break;
                case "zhangfu":
                case "hot":
                case "chinaConcept":
                    holder.setText(R.id.tv_fill, ArithDecimal.changeToPercent(contractInfo.getRose(), 2));
                    break;
                case "zhenfu":
                    holder.setText(R.id.tv_fill, ArithDecimal.changeToPercent(contractInfo.getZhengFu(), 2));
                    break;
            }
            // Every price cell is colored by the value of getRose, falling back to getZhengFu only
            // when getRose returns null. A non-null rose is used whatever its content.
            holder.setTextColor(R.id.tv_currprice, ColorUtil.getFallRoseColor(context,DataCastUtil.stringToDouble(contractInfo.getRose()!=null?contractInfo.getRose():contractInfo.getZhengFu())));
            holder.setTextColor(R.id.tv_fill, ColorUtil.getFallRoseColor(context,DataCastUtil.stringToDouble(contractInfo.getRose()!=null?contractInfo.getRose():contractInfo.getZhengFu())));
            holder.setTextColor(R.id.tv_fall, ColorUtil.getFallRoseColor(context,DataCastUtil.stringToDouble(contractInfo.getRose()!=null?contractInfo.getRose():contractInfo.getZhengFu())));
            holder.setTextColor(R.id.tv_currprice2, ColorUtil.getFallRoseColor(context,DataCastUtil.stringToDouble(contractInfo.getRose()!=null?contractInfo.getRose():contractInfo.getZhengFu())));
            holder.setTextColor(R.id.tv_fill2, ColorUtil.getFallRoseColor(context,DataCastUtil.stringToDouble(contractInfo.getRose()!=null?contractInfo.getRose():contractInfo.getZhengFu())));
        }

        //按列表类型显示或隐藏附加列
        switch (listType){
            case "zhangfu":
                holder.getView(R.id.tv_fall).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_fill2).setVisibility(View.GONE);
                holder.getView(R.id.tv_currprice2).setVisibility(View.GONE);
                break;
            case "yishangshi":
                holder.getView(R.id.tv_fall).setVisibility(View.GONE);
                holder.getView(R.id.tv_fill2).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_currprice2).setVisibility(View.VISIBLE);
                break;
            case "zhenfu":
            case "hot":
            case "chinaConcept":
                holder.getView(R.id.tv_fall).setVisibility(View.GONE);
                holder.getView(R.id.tv_fill2).setVisibility(View.GONE);
                holder.getView(R.id.tv_currprice2).setVisibility(View.GONE);
                break;
            // Other list types keep the visibility these three views already had.
            default:
                break;
        }

            // The listener is replaced on every bind, so it always refers to the contractInfo and
            // holder of the latest bind.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Contracts of type MarketTpye.DEFAUTE only get a toast; they never touch
                    // Global or open the detail screen.
                    if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                        ToastUtil.showShort(R.string.error_shangpinweikaifang);
                        return;
                    }
                    // Global.gContractInfoList is cleared and then refilled with the whole list.
                    // The index comes from holder.getAdapterPosition() at click time, not from the
                    // position captured at bind.
                    Global.OUT_FUTURES = 2;
                    Global.gContractInfoList.clear();
                    Global.gContractInfoList.addAll(infoList);
                    Global.gContractInfoIndex = holder.getAdapterPosition();
                    ArrayMap map = new ArrayMap<>();
                    map.put("PARA_NO_LOGIN", true);
                    // Opens the detail route with PARA_NO_LOGIN set to true.
                    RouterKt.launchActivity(this,"/shell/ContractDetail3Activity",map,postcard -> null);
                }
            });

    }

    /**
     * position must be a valid index into infoList, because the ContractInfo is fetched before the
     * holder check. A position with no recorded holder returns early, and its ContractInfo is not
     * updated.
     */
    public void updateItemMarket(int position, MarketInfo marketInfo) {
        ViewHolder viewHolder = holderMap.get(position);
        ContractInfo contractInfo = infoList.get(position);
        if (viewHolder == null) {
            return;
        }
        setViewsColor(viewHolder);

        // The decision rests on the adapter-wide stockType. An exchange outside these five, or one
        // without permission, takes the dash branch.
        if (stockType.equals("HKEX") && PermissionUtils.havePermission("HKEX", false)||
                stockType.equals("NASD") && PermissionUtils.havePermission("NASD", false) ||
                stockType.equals("KRX") && PermissionUtils.havePermission("KRX", false) ||
                stockType.equals("SGXQ") && PermissionUtils.havePermission("SGXQ", false) ||
                stockType.equals("ASX") && PermissionUtils.havePermission("ASX", false)) {

            // marketInfo has to be a MarketContract, or this cast throws ClassCastException.
            MarketContract stockPrice = (MarketContract) marketInfo;
            // The row's ContractInfo takes the new price and rose (a ratio, as convert reads it),
            // so the rebind below shows them.
            contractInfo.setCurrPrice(stockPrice.currPrice);
            // Strips "%" and divides by 100: "2.5%" becomes 2.5, then 0.025.
            contractInfo.setRose(String.valueOf(ArithDecimal.div(DataCastUtil.stringToDouble(stockPrice.getStockRose().replace("%", "")), 100.0)));

            //最新价
            viewHolder.setText(R.id.tv_currprice, CommonUtils.isCurrPriceEmpty(stockPrice.currPrice) ? "--" : stockPrice.currPrice);
            //涨幅
            viewHolder.setText(R.id.tv_fill, ArithDecimal.formatDouNum(ArithDecimal.mul(DataCastUtil.stringToDouble(stockPrice.getStockRose()), 100.0)
                    , 2) + "%");
            viewHolder.setTextColor(R.id.tv_currprice, stockPrice.getColorByPrice(context, stockPrice.currPrice));
            viewHolder.setTextColor(R.id.tv_fill, stockPrice.getColorByPrice(context, stockPrice.currPrice));

        }else{
            // In this branch contractInfo is not written, so its price and rose keep their earlier
            // values.
            viewHolder.setText(R.id.tv_currprice, "--");
            viewHolder.setText(R.id.tv_fill, "--");
            viewHolder.setTextColor(R.id.tv_currprice, ThemeChangeUtil.getColor("colorBlack3", true));
            viewHolder.setTextColor(R.id.tv_fill, ThemeChangeUtil.getColor("colorBlack3", true));
        }

        // Redraws the row, which calls convert again, and convert rewrites these same cells from
        // the row's ContractInfo, which holds the quote written above.
        notifyItemChanged(position);
    }

    private void setViewsColor(ViewHolder viewHolder) {

    }

}
