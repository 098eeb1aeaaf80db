/*
 * Binds each condition order that has already fired into a list row, showing the same contract,
 * trigger, order and stop settings as pending orders plus the trigger result and the actual
 * trigger time. convert records the holder in holdTable, styles the add button, attaches listeners
 * and then fills and collapses the row in initView. The row tap listener shares clickedItem and
 * isModifyShow across rows so only the tapped row's action panel stays open. The add button
 * resubmits the tapped order: it gives the item new local numbers, clears several of its fields,
 * sends it through the TraderDataFeed and saves the advanced counters.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.newmtrader.R;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudOrderTouchedAdapter extends CommonAdapter<ConditionResponseInfo> {

    private Context context;
    /**
     * Position of the last tapped row; -1 until any row is tapped, so the first tap always takes
     * the expand branch.
     */
    private int clickedItem = -1;
    /**
     * Open state of the clickedItem row's panel, one flag for all rows.
     */
    private boolean isModifyShow;
    private List<ConditionResponseInfo> infoList;
    private TraderDataFeed traderDataFeed;
    /**
     * Holders bound so far, keyed by position; the tap listener walks every entry to collapse rows
     * before expanding one.
     */
    private Hashtable<Integer, ViewHolder> holdTable;
    private int windowsWidth, buttonWidth;
    private int placeHolderViewWidth;
    /**
     * Decimal places for the row being bound, overwritten on each bind.
     */
    private int dotNum;

    public CloudOrderTouchedAdapter(Context context, int layoutId, List<ConditionResponseInfo> datas, TraderDataFeed traderDataFeed) {
        super(context, layoutId, datas);
        this.context = context;
        this.infoList = datas;
        this.traderDataFeed = traderDataFeed;
        holdTable = new Hashtable<>();
        windowsWidth = DensityUtil.getWindowWidth(context);
        buttonWidth = DensityUtil.dip2px(context, 100);
        // Here only one 100dp button is subtracted with the 40 px; a 1080 px window with a 300 px
        // button leaves 1080 - 300 - 40 = 740.
        placeHolderViewWidth = windowsWidth - buttonWidth - 40;
    }

    @Override
    protected void convert(final ViewHolder holder, ConditionResponseInfo conditionResponseInfo, final int position, List payloads) {
        // Stored first so taps on other rows can collapse this holder too.
        holdTable.put(position, holder);

        setViewsColor(holder);
        // viewListener attaches the row and re-add listeners for this position.
        viewListener(holder, position);
        // initView runs last and ends by collapsing the row, so every bind starts with the action
        // panel hidden.
        initView(holder, conditionResponseInfo);
    }

    private void initView(final ViewHolder holder, ConditionResponseInfo conditionResponseInfo) {
        // Precision lookup by exchange plus contract number; -1 means no match and falls back to 4
        // places.
        dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(conditionResponseInfo.exchangeNo + conditionResponseInfo.contractNo);
        if (dotNum==-1){
            dotNum = 4;
        }

        // Outside US language the contract name is shown as received, with no fallback to the
        // contract number.
        if (Global.appUseUSLanguage) {
            holder.setText(R.id.tv_content_info, DisplayNameUtil.getDisplayContractNameByKey(conditionResponseInfo.exchangeNo, conditionResponseInfo.contractNo));
        } else {
            holder.setText(R.id.tv_content_info, conditionResponseInfo.contractName);
        }

        // Codes 1, 2 and 3 select a method label; any other code leaves it empty.
        String tjTriggerMethod = "";
        if (conditionResponseInfo.tjTriggerMethod.equals("1")) {
            tjTriggerMethod = getString(R.string.conditionorder_show6);
        } else if (conditionResponseInfo.tjTriggerMethod.equals("2")) {
            tjTriggerMethod = getString(R.string.conditionorder_show7);
        } else if (conditionResponseInfo.tjTriggerMethod.equals("3")) {
            tjTriggerMethod = getString(R.string.conditionorder_show8);
        }

        // Condition 1 shows method, comparator (＞＝ for compare code 1, ＜＝ otherwise) and price;
        // condition 2 shows only the time; condition 3 prefixes the time to the price condition;
        // other codes leave both texts unchanged.
        if (conditionResponseInfo.tjTriggerCondition.equals("1")) {
            holder.setText(R.id.tv_content_type, getString(R.string.conditionorder_show9));

            holder.setText(R.id.tv_content_condition, tjTriggerMethod +
                    (conditionResponseInfo.tjTriggerCompare.equals("1") ? "＞＝" : "＜＝") +
                    ArithDecimal.formatDouNum(conditionResponseInfo.tjTriggerPrice,dotNum));

        } else if (conditionResponseInfo.tjTriggerCondition.equals("2")) {
            holder.setText(R.id.tv_content_type, getString(R.string.conditionorder_show10));

            holder.setText(R.id.tv_content_condition, conditionResponseInfo.tjTriggerTime);

        } else if (conditionResponseInfo.tjTriggerCondition.equals("3")) {
            holder.setText(R.id.tv_content_type, getString(R.string.conditionorder_show11));

            holder.setText(R.id.tv_content_condition, conditionResponseInfo.tjTriggerTime +
                    tjTriggerMethod +
                    (conditionResponseInfo.tjTriggerCompare.equals("1") ? "＞＝" : "＜＝") +
                    ArithDecimal.formatDouNum(conditionResponseInfo.tjTriggerPrice,dotNum));

        }

        // Comma-joined direction, price or other-type label, and quantity with unit; type 1
        // formats tjOrderPrice at dotNum places.
        holder.setText(R.id.tv_content_order, (conditionResponseInfo.tjOrderDirect.equals("1") ? getString(R.string.conditionorder_show12) : getString(R.string.conditionorder_show13)) + "," +
                (conditionResponseInfo.tjOrderType.equals("1") ?ArithDecimal.formatDouNum(conditionResponseInfo.tjOrderPrice,dotNum) : getString(R.string.conditionorder_show14)) + "," +
                conditionResponseInfo.tjOrderQuentity + getString(R.string.conditionorder_show15));

        holder.setText(R.id.tv_content_zhisun_triggerprice, conditionResponseInfo.stopLossPrice);
        holder.setText(R.id.tv_content_zhisun_validdot, conditionResponseInfo.stopLossDot);
        holder.setText(R.id.tv_content_zhiying_triggerprice, conditionResponseInfo.stopProfitPrice);
        holder.setText(R.id.tv_content_zhiying_validdot, conditionResponseInfo.stopProfitDot);

        // Validity 1 or 2 maps to a label; any other code shows IOC.
        String orderValidate = "IOC";
        if (conditionResponseInfo.tjOrderValidate.equals("1")) {
            orderValidate = getString(R.string.conditionorder_show16);
        } else if (conditionResponseInfo.tjOrderValidate.equals("2")) {
            orderValidate = getString(R.string.conditionorder_show17);
        }
        holder.setText(R.id.tv_content_validtime,orderValidate);

        holder.setText(R.id.tv_content_createtime, conditionResponseInfo.tjAcceptTime);

        // Status codes 0 to 6 each map to one result label; any other code leaves
        // tv_content_result with the text it already had.
        if (conditionResponseInfo.tjStatus.equals("0")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show20));
        }else if (conditionResponseInfo.tjStatus.equals("1")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show21));
        }else if (conditionResponseInfo.tjStatus.equals("2")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show22));
        }else if (conditionResponseInfo.tjStatus.equals("3")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show23));
        }else if (conditionResponseInfo.tjStatus.equals("4")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show24));
        }else if (conditionResponseInfo.tjStatus.equals("5")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show25));
        }else if (conditionResponseInfo.tjStatus.equals("6")){
            holder.setText(R.id.tv_content_result, getString(R.string.conditionorder_show26));
        }

        // Actual trigger time is shown as received.
        holder.setText(R.id.tv_content_touchedtime, conditionResponseInfo.tjRealTriggerTime);

        // Resetting selection and panel here keeps a recycled holder from showing an earlier row's
        // expanded state.
        holder.getView(R.id.ll_content).setSelected(false);
        holder.getView(R.id.ll_modify).setVisibility(View.GONE);

        View view_placeholder = holder.getView(R.id.view_placeholder);
        ViewGroup.LayoutParams layoutParams = view_placeholder.getLayoutParams();
        layoutParams.width = placeHolderViewWidth;
        view_placeholder.setLayoutParams(layoutParams);
    }

    private void viewListener(final ViewHolder holder, final int position) {
        // Collapses every recorded row, then opens, toggles or closes the tapped row depending on
        // whether it equals clickedItem.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Iterator<Map.Entry<Integer, ViewHolder>> iterator = holdTable.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, ViewHolder> entry = iterator.next();
                    ViewHolder viewHolder = entry.getValue();

                    ((LinearLayout) viewHolder.getView(R.id.ll_content)).setSelected(false);
                    ((LinearLayout) viewHolder.getView(R.id.ll_modify)).setVisibility(View.GONE);
                }

                LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
                LinearLayout ll_modify = (LinearLayout) holder.getView(R.id.ll_modify);

                // Repeat taps on the same row alternate the panel between hidden and shown; a
                // different row opens at once and becomes clickedItem.
                if (position == clickedItem) {

                    if (isModifyShow) {
                        ll_modify.setVisibility(View.GONE);
                        isModifyShow = false;
                    } else {
                        ll_modify.setVisibility(View.VISIBLE);
                        isModifyShow = true;
                        ll_content.setSelected(true);
                    }
                } else {
                    ll_modify.setVisibility(View.VISIBLE);
                    isModifyShow = true;
                    clickedItem = position;
                    ll_content.setSelected(true);
                }
            }
        });

        holder.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is the list entry itself, so the renumbering and cleared fields below
                // change it in place.
                ConditionResponseInfo conditionResponseInfo = infoList.get(position);

                // Resubmit the order under fresh local numbers
                long localNo = TradeUtil.getConditionOrderLocalNo() + 1;
                // With a condition counter of 41 the new number is 42 and the item's local number
                // becomes TJM42.
                conditionResponseInfo.tjLocalNo = "TJM" + localNo;

                long localNoYS = 0;
                // Only items that already have a localNo get a new YSM number from the second
                // counter; otherwise localNoYS stays 0 and is not saved.
                if (!CommonUtils.isEmpty(conditionResponseInfo.localNo)) {
                    localNoYS = TradeUtil.getZhiYingSunLocalNo() + 1;
                    conditionResponseInfo.localNo = "YSM" + localNoYS;
                }

                // These fields are blanked and both status fields set to 0, so the resubmitted
                // order goes out without the values of the earlier one.
                conditionResponseInfo.yingsunNo = "";
                conditionResponseInfo.status = "0";
                conditionResponseInfo.frontId = "";
                conditionResponseInfo.tjSequence = "";
                conditionResponseInfo.tjStatus = "0";
                conditionResponseInfo.tracePriceDiff = "";
                conditionResponseInfo.openPrice = "";

                // Counters are written only when a feed exists and only after the send call, so
                // with a null feed the saved values stay as they were.
                if (traderDataFeed != null) {
                    traderDataFeed.sendConditionOrderInfo(conditionResponseInfo, Global.userAccount);
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "conditionOrderLocalNo", localNo + "");
                    // localNo was given a YSM number above whenever it was non-empty, so this
                    // check matches that earlier branch.
                    if (!CommonUtils.isEmpty(conditionResponseInfo.localNo)) {
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "yingsunLocalNo", localNoYS + "");
                    }
                }

            }
        });
    }

    /**
     * Theme colours for the add button are reapplied on every bind.
     */
    private void setViewsColor(ViewHolder holder) {
        Button btn_add = holder.getView(R.id.btn_add);
        btn_add.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
        btn_add.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
    }

    public Hashtable<Integer, ViewHolder> getHoldTable() {
        return holdTable;
    }

    public int getPlaceHolderViewWidth() {
        // Fixed in the constructor and not changed afterwards.
        return placeHolderViewWidth;
    }

    private String getString(int resId){
        // Labels resolve through the adapter's context.
        return context.getString(resId);
    }
}
