/*
 * Binds search result rows, each a ContractInfo taken from the list given at construction, into a
 * recycler list. convert fills the exchange badge, a second badge, the name, the contract number
 * and a favourite icon, then viewListener attaches the row's touch, click and add-to-group
 * handlers. The badge style depends on commodity type and exchange suffix, the second badge on
 * isStockMarginAble, which reads a StockDao flag, and the favourite icon on the OptionalGroupDao
 * table or OptionalHttpAll. Tapping the add area hands the contract to WordUtils.addGroupChoose
 * and, once that reports back, re-queries the group table to refresh the same row's icon.
 */
package com.dalverix.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

public class SearchAdapter extends CommonAdapter {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Same list object passed to the superclass; convert and the add-to-group handler read rows
     * from it by position, so it must hold ContractInfo items.
     */
    private List<ContractInfo> list;
    private Context context;

    public SearchAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.list = datas;
        this.context = context;
    }

    public void SetRecyclerItemOnClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        onRecyclerViewItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position, List list) {
        ContractInfo contractInfo = this.list.get(position);
        if (contractInfo == null) return;

        String contractNo = contractInfo.getContractNo();
        // For contract type LX only, a trailing 0000 is cut for display: ABC0000 becomes ABC,
        // while ABC0000 of another type or ABC1234 stays as is. tv_number shows this value, but
        // the database lookups below still use the full contract number.
        if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
            contractNo = contractNo.substring(0, contractNo.length() - 4);
        }

        // For commodity type 10, the badge text comes from the contract number and its colours
        // from the exchange suffix, and the second badge is shown only when the contract passes
        // isStockMarginAble.
        if (this.list.get(position).getCommodityType().equals("10")) {
            String fullNo = contractInfo.getContractNo();
            if (MarketUtils.isHKStockOption(contractInfo)) {
                holder.setText(R.id.tv_exchange, "HK");
            } else {
                // The text after the first dot is shown, so X.Y shows Y; with no dot, indexOf
                // gives -1 and substring(0) shows the whole contract number.
                int pos = fullNo.indexOf(".");
                holder.setText(R.id.tv_exchange, fullNo.substring(pos + 1));
            }

            // Each of six exchange suffixes picks its own text colour and background drawable; the
            // checks run in order and the first match wins.
            String exchange = contractInfo.getExchangeNo();
            if (exchange.endsWith("HKEX")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorHK));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_hk_new));
            } else if (exchange.endsWith("NASD")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorUS));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_us_new));
            } else if (exchange.endsWith("KRX")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorKR));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_kr_new));
            } else if (exchange.endsWith("SGXQ")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorSG));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sg_new));
            } else if (exchange.endsWith("XSSC")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorSH));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sh_new));
            } else if (exchange.endsWith("XSEC")) {
                holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorSZ));
                holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_sz_new));
            }
            // tv_exchange2 is set both ways because recycled rows may still carry VISIBLE from an
            // earlier bind.
            if (isStockMarginAble(contractInfo)) {
                holder.getView(R.id.tv_exchange2).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_exchange2).setVisibility(View.GONE);
            }
        } else if (this.list.get(position).getCommodityType().equals("00")) {
            // Commodity types 00 and 01 share one look: the raw exchange number on a common colour
            // and background, with the second badge hidden.
            holder.getView(R.id.tv_exchange2).setVisibility(View.GONE);
            holder.setText(R.id.tv_exchange, this.list.get(position).getExchangeNo());
            holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorWaipan));
            holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
        } else if (this.list.get(position).getCommodityType().equals("01")) {
            holder.getView(R.id.tv_exchange2).setVisibility(View.GONE);
            holder.setText(R.id.tv_exchange, this.list.get(position).getExchangeNo());
            holder.setTextColor(R.id.tv_exchange, context.getResources().getColor(R.color.colorWaipan));
            holder.getView(R.id.tv_exchange).setBackground(context.getResources().getDrawable(R.drawable.bg_list_code_waipan_new));
        } else {
            // Any other commodity type only sets the exchange text and hides the second badge;
            // colour and background are not set in this branch.
            holder.setText(R.id.tv_exchange, this.list.get(position).getExchangeNo());
            holder.getView(R.id.tv_exchange2).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, DisplayNameUtil.getDisplayContractName(this.list.get(position)));
        holder.setText(R.id.tv_number, contractNo);
        // The favourite icon is enabled when the local group table holds at least one row for the
        // combined exchange and contract key, or when OptionalHttpAll reports the contract in its
        // local VIP data. A null result counts as empty.
        List<OptionalGroupBean> optionalGroupList = AccessDbManager.create(OptionalGroupDao.class)
                .selectBean(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        if ((optionalGroupList != null && optionalGroupList.size() > 0) || OptionalHttpAll
                .judgeIsLocalVipDataHasContract(contractInfo)) {
            holder.setImageResource(R.id.iv_choose, R.mipmap.icon_bottom_zx_enable);
        } else {
            holder.setImageResource(R.id.iv_choose, R.mipmap.icon_bottom_zx_disable);
        }
        // Listeners are attached on every bind so that the captured position matches the row now
        // shown.
        viewListener(holder, position);
    }

    /**
     * True only when the exchange number ends with HKEX or NASD and StockDao returns exactly "1"
     * for the combined exchange and contract key. Any other value or suffix gives false.
     */
    public static boolean isStockMarginAble(ContractInfo contractInfo) {
        String exchange = contractInfo.getExchangeNo();
        if (exchange.endsWith("HKEX") || exchange.endsWith("NASD")) {
            if (AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 监听事件
     *
     * @param holder
     * @param position
     */
    private void viewListener(ViewHolder holder, int position) {
        // Any touch on the row hides the soft keyboard. Returning false leaves the event
        // unconsumed, so the click listener below still fires. The cast requires context to be an
        // Activity.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CommonUtils.hideInputMethod((Activity) context);
                return false;
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClickListener != null)
                    onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            }
        });

        // Contracts whose market type resolves to DEFAUTE are refused with a toast; the others
        // hide the keyboard and open the group choice for this contract.
        holder.setOnClickListener(R.id.ll_choose, view -> {
            ContractInfo contractInfo = list.get(position);
            MarketTpye marketTpye = MarketUtils.getType(contractInfo);
            if (marketTpye == MarketTpye.DEFAUTE) {
                ToastUtil.showShort(context.getString(R.string.searchactivity_product_noopen));
            } else {
                CommonUtils.hideInputMethod((Activity) context);
                // Runs after the group choice finishes and re-queries the group table for this
                // contract, updating this holder's icon directly rather than rebinding the row.
                // Here only the local table decides the icon.
                WordUtils.addGroupChoose(mContext, contractInfo, v -> {
                    List<OptionalGroupBean> optionalGroupList = AccessDbManager.create(OptionalGroupDao.class)
                            .selectBean(StringUtils.combineString(contractInfo.getExchangeNo(),
                                    contractInfo.getContractNo()));
                    if (optionalGroupList != null && optionalGroupList.size() > 0) {
                        holder.setImageResource(R.id.iv_choose, R.mipmap.icon_bottom_zx_enable);
                    } else {
                        holder.setImageResource(R.id.iv_choose, R.mipmap.icon_bottom_zx_disable);
                    }
                });
            }
        });
    }
}
