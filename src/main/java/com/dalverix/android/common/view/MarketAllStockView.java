/*
 * Builds one market panel: a title row, an optional delay label and a vertical list of contracts
 * with a column header. Callers set the market with setStockType and the list kind with
 * setListType, then pass data through setInfoList. The first non-null list creates the adapter and
 * header, and later lists refill the same backing list. Tapping the title row opens either the IPO
 * screen or a ranking screen, based on the two type strings. isDelay shows or hides the delay
 * label from the market permission.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.MarketAllStockAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.beans.MarketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情模块:A股、港股、美股、新加坡股、沪深整体视图
 */
public class MarketAllStockView extends FrameLayout {

    /**
     * Set only by the two-argument constructor; the string lookups and the inflation below depend
     * on it.
     */
    private Context context;
    private TextView tvTitle, tvDelay;
    private ImageView ivInto;
    private View line;
    private RecyclerView rvAllstock;
    /**
     * 市场标识: KRX 韩国, HKEX 香港, NASD 美国(纳斯达克), SGXQ 新加坡, XSEC 深圳 ,XSSC 上海
     */
    private String stockType;
    /**
     * The kinds the code recognizes are "hot", "zhangfu", "zhenfu", "chinaConcept" and
     * "yishangshi". This value picks the title, the header columns and the click target, and it is
     * handed to the adapter.
     */
    private String listType;
    private MarketAllStockAdapter adapter;
    /**
     * One list instance lasts for the view's whole life. The adapter is built on it, so
     * setInfoList refills it in place instead of replacing the reference.
     */
    private List<ContractInfo> infoList = new ArrayList<>();
    private RelativeLayout rlAllstock;

    public MarketAllStockView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and inflates the layout. It is the one
     * LayoutInflater uses for XML. The setters below read views found here.
     */
    public MarketAllStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MarketAllStockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Header column labels, taken from the header's ViewHolder each time the adapter binds the
     * header.
     */
    private TextView tvTabCurrprice, tvTabCurrprice2, tvTabFall, tvTabNamecode, tvTabFill, tvTabFill2;

    private void initView() {
        inflate(context, R.layout.market_part_allstock, this);

        tvTitle = findViewById(R.id.tv_title);
        tvDelay = findViewById(R.id.tv_delay);
        ivInto = findViewById(R.id.iv_into);
        line = findViewById(R.id.line);
        rvAllstock = findViewById(R.id.rv_allstock);
        rlAllstock = findViewById(R.id.rl_allstock);
        ActivityUtils.setRecyclerViewVertical(context, rvAllstock);
        // Nested scrolling is turned off, so the list does not send nested-scroll events to a
        // scrolling parent.
        rvAllstock.setNestedScrollingEnabled(false);
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
        // A null stockType throws in this string switch. Codes not listed, such as "XSEC" or
        // "XSSC", leave the current title unchanged. Because setListType also writes tvTitle,
        // whichever setter runs last decides the title.
        switch (stockType) {
            case "KRX":
                tvTitle.setText(context.getString(R.string.tab1fragment_stock_kr));
                break;
            case "NASD":
                tvTitle.setText(context.getString(R.string.tab1fragment_stock_us));
                break;
            case "SGXQ":
                tvTitle.setText(context.getString(R.string.tab1fragment_stock_sg));
                break;
            case "HKEX":
                tvTitle.setText(context.getString(R.string.tab1fragment_stock_hk));
                break;
            default:

                break;
        }
        // The listener reads listType and stockType when the click happens, not when it is
        // attached. setListType must have run first, because listType is dereferenced here.
        rlAllstock.setOnClickListener(view -> {
            if (listType.equals("yishangshi")) {
                ARouter.getInstance().build("/shell/IPOActivity")
                        .withString("from", "yishangshi")
                        .withInt("selection", 3)
                        .navigation();
                return;
            }
            // If this condition holds and the user is logged in to neither account, a login toast
            // is shown and navigation stops. If the user is logged in, a contact toast is shown
            // and the code still falls through to the ranking screen.
            if (AccessConfig.hsStockNotUseDelayMarket && ("XSEC".equals(stockType) && !PermissionUtils.havePermission("XSEC", false))
                    || ("XSSC".equals(stockType) && !PermissionUtils.havePermission("XSSC", false))) {
                if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                    ToastUtil.showShort(context.getString(R.string.toast_no_data_access_login));
                    return;
                } else {
                    ToastUtil.showShort(context.getString(R.string.toast_no_data_access_contact));
                }
            }

            // Reached for every list type except "yishangshi".
            ARouter.getInstance().build("/shell/StockMarketRankListActivity").withString("listType", listType)
                    .withString("stockType", stockType).navigation();

        });
    }

    /**
     * Unrecognized values still get stored but leave the title as it was.
     */
    public void setListType(String listType) {
        this.listType = listType;
        switch (listType) {
            case "hot":
                tvTitle.setText(context.getString(R.string.tab1fragment_market_listtype_hotstock));
                break;
            case "zhangfu":
                tvTitle.setText(context.getString(R.string.tab1fragment_market_listtype_zhangfu));
                break;
            case "zhenfu":
                tvTitle.setText(context.getString(R.string.tab1fragment_market_listtype_zhenfu));
                break;
            case "chinaConcept":
                tvTitle.setText(context.getString(R.string.tab1fragment_market_listtype_conceptstock));
                break;
            case "yishangshi":
                tvTitle.setText(context.getString(R.string.tab1fragment_market_listtype_newstock));
                break;
        }
    }

    /**
     * A null list is ignored, and the rows already shown stay.
     */
    public void setInfoList(List<ContractInfo> infoList) {
        if (infoList == null) {
            return;
        }
        this.infoList.clear();
        this.infoList.addAll(infoList);

        if (adapter == null) {
            // The adapter captures stockType and listType at this moment. Both setters must run
            // before the first non-null setInfoList, because later changes never reach the
            // adapter.
            adapter = new MarketAllStockAdapter(context, R.layout.item_market_part_allstock,
                    this.infoList, stockType, listType);
            rvAllstock.setAdapter(adapter);
            // The header is added once, together with the adapter. Later refreshes only notify.
            addHeadView();
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Does nothing until setInfoList has created the adapter. The position and data are passed
     * straight to the adapter's own update.
     */
    public void notifyItemChanged(int position, MarketInfo marketInfo) {
        if (adapter != null) {
            adapter.updateItemMarket(position, marketInfo);
        }
    }

    public void notifyListChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void addHeadView() {
        if (adapter != null) {
            // The Object passed in is only a placeholder data item. The Convert callback fills the
            // header views each time the header row is bound.
            adapter.addHeaderView(new Object(), R.layout.allstock_tab_headview,
                    new CommonAdapter.Convert() {
                        @Override
                        public void convert(ViewHolder holder, Object data, int position, List payloads) {
                            tvTabCurrprice = (TextView) holder.getView(R.id.tv_tab_currprice);
                            tvTabCurrprice2 = (TextView) holder.getView(R.id.tv_tab_currprice2);
                            tvTabFall = (TextView) holder.getView(R.id.tv_tab_fall);
                            tvTabFill = (TextView) holder.getView(R.id.tv_tab_fill);
                            tvTabFill2 = (TextView) holder.getView(R.id.tv_tab_fill2);
                            // A listType outside these five cases leaves the header with its
                            // layout defaults. For example, "zhangfu" shows latest price, the fill
                            // column and change percent. "yishangshi" shows two extra columns.
                            switch (listType) {
                                case "hot":
                                    tvTabCurrprice.setText(context.getString(R.string.orderpage_zuixinjia));
                                    tvTabCurrprice2.setVisibility(View.GONE);
                                    tvTabFall.setVisibility(View.GONE);
                                    tvTabFill.setText(context.getString(R.string.fenshi_zhangdiefu));
                                    tvTabFill2.setVisibility(View.GONE);
                                    break;
                                case "zhangfu":
                                    tvTabCurrprice.setText(context.getString(R.string.orderpage_zuixinjia));
                                    tvTabCurrprice2.setVisibility(View.GONE);
                                    tvTabFall.setVisibility(View.VISIBLE);
                                    tvTabFall.setText(context.getString(R.string.pankou_fill));
                                    tvTabFill.setText(context.getString(R.string.fenshi_zhangdiefu));
                                    tvTabFill2.setVisibility(View.GONE);
                                    break;
                                case "zhenfu":
                                    tvTabCurrprice.setText(context.getString(R.string.orderpage_zuixinjia));
                                    tvTabCurrprice2.setVisibility(View.GONE);
                                    tvTabFall.setVisibility(View.GONE);
                                    tvTabFill.setText(context.getString(R.string.tab1fragment_zhenfu));
                                    tvTabFill2.setVisibility(View.GONE);
                                    break;
                                case "chinaConcept":
                                    tvTabCurrprice.setText(context.getString(R.string.orderpage_zuixinjia));
                                    tvTabCurrprice2.setVisibility(View.GONE);
                                    tvTabFall.setVisibility(View.GONE);
                                    tvTabFill.setText(context.getString(R.string.fenshi_zhangdiefu));
                                    tvTabFill2.setVisibility(View.GONE);
                                    break;
                                case "yishangshi":
                                    tvTabCurrprice.setText(context.getString(R.string.stockmarket_text11));
                                    tvTabCurrprice2.setVisibility(View.VISIBLE);
                                    tvTabCurrprice2.setText(context.getString(R.string.fenshi_zhangdiefu));
                                    tvTabFall.setVisibility(View.GONE);
                                    tvTabFill.setText(context.getString(R.string.tab1fragment_faxingjia));
                                    tvTabFill2.setVisibility(View.VISIBLE);
                                    tvTabFill2.setText(context.getString(R.string.tab1fragment_total_fillrose));
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * If the market permission exists, the label is hidden. Without it, "XSEC" or "XSSC" still
     * hide the label when AccessConfig.hsStockNotUseDelayMarket is set. Every other market without
     * permission, for example "HKEX", shows the label.
     */
    public void isDelay(String marketType) {
        if (PermissionUtils.havePermission(marketType, false)) {
            tvDelay.setVisibility(View.GONE);
        } else {
            if (AccessConfig.hsStockNotUseDelayMarket && ("XSEC".equals(marketType) || "XSSC".equals(marketType))) {
                tvDelay.setVisibility(View.GONE);
            } else {
                tvDelay.setVisibility(View.VISIBLE);
            }
        }
    }

}
