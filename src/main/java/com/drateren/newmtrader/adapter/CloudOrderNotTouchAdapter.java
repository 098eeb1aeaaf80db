/*
 * Binds each pending condition order into a list row, showing contract, trigger, order, stop-loss
 * and stop-profit settings, and wires a tap-to-expand action panel with a modify button and a
 * two-step delete button. convert runs on each bind: it records the holder in holdTable, styles
 * the modify button, fills and collapses the row through initView, and then attaches listeners for
 * that position. The row tap listener uses holdTable together with the shared clickedItem and
 * isModifyShow fields so that only the tapped row is left expanded. Modify opens
 * CloudOrderAddActivity with the item, and a confirmed delete sends a delete request through the
 * TraderDataFeed.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.ConditionDelRequestInfo;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CloudOrderAddActivity;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CloudOrderNotTouchAdapter extends CommonAdapter<ConditionResponseInfo> {

    private Context context;
    /**
     * Position of the row last expanded by a tap; -1 means no row has been tapped yet, so the
     * first tap on any row takes the expand branch.
     */
    private int clickedItem = -1;
    /**
     * Whether the action panel of the clickedItem row is shown; one flag serves all rows, so it
     * only describes the last tapped row.
     */
    private boolean isModifyShow;
    private List<ConditionResponseInfo> infoList;
    private TraderDataFeed traderDataFeed;
    /**
     * Every holder bound so far, keyed by adapter position; a later bind at the same position
     * replaces the entry. The tap listener walks it to collapse all rows, and getHoldTable hands
     * it to callers.
     */
    private Hashtable<Integer, ViewHolder> holdTable;
    private int windowsWidth, buttonWidth;
    private int placeHolderViewWidth;
    /**
     * Decimal places used for prices, looked up again on every bind and shared across rows, so it
     * only holds for the row currently being bound.
     */
    private int dotNum;

    public CloudOrderNotTouchAdapter(Context context, int layoutId, List<ConditionResponseInfo> datas, TraderDataFeed traderDataFeed) {
        super(context, layoutId, datas);
        this.context = context;
        this.infoList = datas;
        this.traderDataFeed = traderDataFeed;
        holdTable = new Hashtable<>();
        windowsWidth = DensityUtil.getWindowWidth(context);
        buttonWidth = DensityUtil.dip2px(context, 100);
        // Placeholder width is the window width minus two 100dp buttons and 40 px; a 1080 px
        // window with 300 px buttons gives 1080 - 600 - 40 = 440.
        placeHolderViewWidth = windowsWidth - buttonWidth * 2 - 40;
    }

    @Override
    protected void convert(final ViewHolder holder, ConditionResponseInfo conditionResponseInfo, final int position, List payloads) {
        // Registered first so that a tap on any other row can reach this holder to collapse it.
        holdTable.put(position, holder);

        setViewsColor(holder);
        initView(holder, conditionResponseInfo);
        viewListener(holder, position);
    }

    private void initView(ViewHolder holder, ConditionResponseInfo conditionResponseInfo) {
        // Precision is keyed by exchange number followed by contract number; a -1 result means no
        // match and falls back to 4 places.
        dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(conditionResponseInfo.exchangeNo + conditionResponseInfo.contractNo);
        if (dotNum==-1){
            dotNum = 4;
        }

        // US language shows the display name built from exchange and contract; otherwise the
        // contract name, or the contract number when the name is empty.
        if (Global.appUseUSLanguage) {
            holder.setText(R.id.tv_content_info, DisplayNameUtil.getDisplayContractNameByKey(conditionResponseInfo.exchangeNo, conditionResponseInfo.contractNo));
        } else {
            if (CommonUtils.isEmpty(conditionResponseInfo.contractName)) {
                holder.setText(R.id.tv_content_info, conditionResponseInfo.contractNo);
            } else {
                holder.setText(R.id.tv_content_info, conditionResponseInfo.contractName);
            }
        }

        // Trigger method codes 1, 2 and 3 each pick a label; any other code leaves it empty, so
        // the condition text starts straight with the comparator.
        String tjTriggerMethod = "";
        if (conditionResponseInfo.tjTriggerMethod.equals("1")) {
            tjTriggerMethod = getString(R.string.conditionorder_show6);
        } else if (conditionResponseInfo.tjTriggerMethod.equals("2")) {
            tjTriggerMethod = getString(R.string.conditionorder_show7);
        } else if (conditionResponseInfo.tjTriggerMethod.equals("3")) {
            tjTriggerMethod = getString(R.string.conditionorder_show8);
        }

        // Condition 1 is price based: method label, then ＞＝ when the compare code is 1 and ＜＝ for
        // any other code, then the trigger price at dotNum places. Condition 2 shows only the
        // trigger time, condition 3 puts the time in front of the price condition, and other codes
        // leave both texts untouched.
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

        // Direction label, then the price when the order type is 1 or the other-type label, then
        // quantity with its unit, joined by commas; direction 1, type 1, price 3520 at 0 places
        // and quantity 2 give the first direction label, 3520, then 2 with the unit.
        holder.setText(R.id.tv_content_order, (conditionResponseInfo.tjOrderDirect.equals("1") ? getString(R.string.conditionorder_show12) : getString(R.string.conditionorder_show13)) + "," +
                (conditionResponseInfo.tjOrderType.equals("1") ? ArithDecimal.formatDouNum(conditionResponseInfo.tjOrderPrice,dotNum) : getString(R.string.conditionorder_show14)) + "," +
                conditionResponseInfo.tjOrderQuentity + getString(R.string.conditionorder_show15));

        // Stop-loss and stop-profit values are shown exactly as received, without dotNum
        // formatting.
        holder.setText(R.id.tv_content_zhisun_triggerprice, conditionResponseInfo.stopLossPrice);
        holder.setText(R.id.tv_content_zhisun_validdot, conditionResponseInfo.stopLossDot);
        holder.setText(R.id.tv_content_zhiying_triggerprice, conditionResponseInfo.stopProfitPrice);
        holder.setText(R.id.tv_content_zhiying_validdot, conditionResponseInfo.stopProfitDot);

        // Validity code 1 or 2 maps to a label; any other code shows IOC.
        String orderValidate = "IOC";
        if (conditionResponseInfo.tjOrderValidate.equals("1")) {
            orderValidate = getString(R.string.conditionorder_show16);
        } else if (conditionResponseInfo.tjOrderValidate.equals("2")) {
            orderValidate = getString(R.string.conditionorder_show17);
        }
        holder.setText(R.id.tv_content_validtime,orderValidate);

        holder.setText(R.id.tv_content_createtime, conditionResponseInfo.tjAcceptTime);

        // Each bind collapses the row and clears its selection, so a recycled holder never keeps
        // the expanded look of the item it showed before.
        holder.getView(R.id.ll_content).setSelected(false);
        holder.getView(R.id.ll_modify).setVisibility(View.GONE);

        View view_placeholder = holder.getView(R.id.view_placeholder);
        ViewGroup.LayoutParams layoutParams = view_placeholder.getLayoutParams();
        layoutParams.width = placeHolderViewWidth;
        view_placeholder.setLayoutParams(layoutParams);
    }

    private void viewListener(final ViewHolder holder, final int position) {
        // A tap first collapses every recorded row and then sets the tapped row's state; tapping
        // the same row again toggles its panel, and tapping another row expands it and makes it
        // clickedItem.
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

                if (position == clickedItem) {

                    // The loop above has already hidden the panel, so a repeat tap on an open row
                    // leaves it hidden and clears the flag, and the next tap opens it again.
                    if (isModifyShow) {
                        ll_modify.setVisibility(View.GONE);
                        isModifyShow = false;
                    } else {
                        ll_modify.setVisibility(View.VISIBLE);
                        isModifyShow = true;
                        ll_content.setSelected(true);

                        // Restoring the first-step text drops any pending delete confirmation
                        // whenever the panel is opened.
                        holder.setText(R.id.btn_delete, getString(R.string.conditionorder_show18));
                    }
                } else {
                    ll_modify.setVisibility(View.VISIBLE);
                    isModifyShow = true;
                    clickedItem = position;
                    ll_content.setSelected(true);

                    holder.setText(R.id.btn_delete, getString(R.string.conditionorder_show18));
                }
            }
        });

        holder.getView(R.id.btn_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CloudOrderAddActivity.class);
                intent.putExtra("pageType", 1);
                // infoList is read at tap time, so the item sent is whatever sits at this bound
                // position when the button is pressed.
                intent.putExtra("modifyInfo", infoList.get(position));
                ActivityUtils.navigateTo(intent);
            }
        });

        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn_delete = holder.getView(R.id.btn_delete);
                // The button's current text serves as its state and is compared with the
                // first-step string.
                String btnState = btn_delete.getText().toString();

                // First click switches the button to the confirm text, second click sends the delete
                if (btnState.equals(getString(R.string.conditionorder_show18))) {
                    if (Global.appUseUSLanguage){
                        // setTextSize with a plain number is in sp, so the confirm text is drawn
                        // at 12sp under US language.
                        btn_delete.setTextSize(12);
                    }
                    btn_delete.setText(getString(R.string.conditionorder_show19));
                } else {
                    ConditionDelRequestInfo delRequestInfo = new ConditionDelRequestInfo();
                    // The request carries only the order's tjSequence as condition number and goes
                    // out for the global user account; the row itself is not removed here.
                    delRequestInfo.conditionNo = infoList.get(position).tjSequence;
                    traderDataFeed.sendDelConditionOrderInfo(delRequestInfo,Global.userAccount);
                }
            }
        });

    }

    /**
     * Theme colours are applied on every bind, so a theme change shows up as rows are rebound.
     */
    private void setViewsColor(ViewHolder holder) {
        Button btn_modify = holder.getView(R.id.btn_modify);
        btn_modify.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
        btn_modify.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
    }

    public Hashtable<Integer, ViewHolder> getHoldTable() {
        return holdTable;
    }

    /**
     * Returns the width fixed in the constructor; it does not change afterwards.
     */
    public int getPlaceHolderViewWidth() {
        return placeHolderViewWidth;
    }

    /**
     * Strings resolve through the adapter's context, so labels follow that context's resources.
     */
    private String getString(int resId){
        return context.getString(resId);
    }
}
